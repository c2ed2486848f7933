/*
 * Activity setup that applies only when an optional library is present. canUse checks for the
 * library's classes and a settings asset, and onCreate calls a static initializer by reflection
 * and then sets a user-agent suffix.
 */
package com.syrovio.docs;

import android.app.Activity;

import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Activity creation strategy that initializes BlackBerry Dynamics.
 */
public class BlackBerryDynamicsCreationStrategy implements ActivityCreationStrategy {
  private static final String TAG = Logging.tag(BlackBerryDynamicsCreationStrategy.class, "BBDCreationStrategy");
  private Activity _activity;
  public BlackBerryDynamicsCreationStrategy(Activity activity) {
    _activity = activity;
  }

  @Override
  public boolean canUse() {
    // True only when both classes can be loaded and the root of the app's assets lists a file
    // named settings.json. A missing class or an asset listing error gives false.
    try {
      Class.forName("com.syrovio.docs.BBDInitializer");
      Class.forName("com.good.gd.GDAndroid");
      String[] assets = _activity.getResources().getAssets().list("");
      return Arrays.asList(assets).contains("settings.json");
    } catch (ClassNotFoundException | IOException e) {
      return false;
    }
  }

  @Override
  public void onCreate() {
    try {
      // The initializer is looked up by name, so this class does not link against BBDInitializer
      // directly.
      Class<?> initializer = Class.forName("com.syrovio.docs.BBDInitializer");
      Method activityInitMethod =
          initializer.getDeclaredMethod("activityInit", Activity.class);

      // A null receiver is passed because activityInit is called as a static method taking the
      // activity.
      activityInitMethod.invoke(null, _activity);
      Config.setUserAgentSuffix("BBDExampleCo");
    } catch (Exception e) {
      Logging.logException(TAG, e);
      _activity.finish();
    }
  }
}
