// Stand-in for the Firebase Crashlytics service (the library is in the build; its service is not
// reachable here and needs a FirebaseApp configured by the Google services build step), as a
// Robolectric shadow: the app's log lines, keys and reports go to the device log and are kept.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = FirebaseCrashlytics.class, isInAndroidSdk = false)
public class ShadowFirebaseCrashlytics {
  private static final String TAG = "Crashlytics";
  private static FirebaseCrashlytics instance;
  private static final Map<String, String> keys = new HashMap<>();

  @Resetter
  public static synchronized void reset() {
    instance = null;
    keys.clear();
  }

  /** The custom keys and the user id set so far. */
  public static synchronized Map<String, String> keys() {
    return new HashMap<>(keys);
  }

  @Implementation
  protected static synchronized FirebaseCrashlytics getInstance() {
    if (instance == null) {
      instance = ReflectionHelpers.callConstructor(FirebaseCrashlytics.class,
          ClassParameter.from(
              com.google.firebase.crashlytics.internal.common.CrashlyticsCore.class, null));
    }
    return instance;
  }

  @Implementation
  protected void log(String message) {
    Log.i(TAG, message);
  }

  @Implementation
  protected void recordException(Throwable throwable) {
    Log.e(TAG, "non-fatal", throwable);
  }

  @Implementation
  protected void setUserId(String identifier) {
    synchronized (ShadowFirebaseCrashlytics.class) {
      keys.put("user_id", identifier);
    }
  }

  @Implementation
  protected void setCustomKey(String key, String value) {
    synchronized (ShadowFirebaseCrashlytics.class) {
      keys.put(key, value);
    }
  }

  @Implementation
  protected void setCrashlyticsCollectionEnabled(boolean enabled) {
  }
}
