// Stands in for Android's delivery of broadcasts to the receivers that the app's manifest declares:
// Robolectric registers them only from a manifest file it reads itself, and here the manifest comes
// from the resource apk (the package manager's parse). Each declared receiver gets an explicit
// broadcast named to its class whatever the action, and an implicit one whose action its
// intent filters declare, as on a device (Robolectric's own matching would also hand a broadcast
// named to one receiver to every other receiver of the same action).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import java.util.Iterator;

final class ManifestReceivers {
  private ManifestReceivers() {}

  static void register(Application app) {
    PackageManager pm = app.getPackageManager();
    ActivityInfo[] receivers;
    try {
      receivers = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    if (receivers == null) return;
    for (ActivityInfo info : receivers) {
      BroadcastReceiver receiver;
      try {
        receiver = (BroadcastReceiver) Class.forName(info.name).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      // No action: Robolectric hands it only the broadcasts named to its class.
      app.registerReceiver(receiver, new IntentFilter(), Context.RECEIVER_EXPORTED);
      IntentFilter actions = new IntentFilter();
      for (IntentFilter filter :
          shadowOf(pm).getIntentFiltersForReceiver(new ComponentName(app, info.name))) {
        for (Iterator<String> it = filter.actionsIterator(); it != null && it.hasNext(); ) {
          actions.addAction(it.next());
        }
      }
      if (actions.countActions() > 0) {
        app.registerReceiver(new Implicit(receiver), actions,
            info.exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
      }
    }
  }

  /** Passes on the broadcasts that name no receiver. */
  private static final class Implicit extends BroadcastReceiver {
    private final BroadcastReceiver receiver;

    Implicit(BroadcastReceiver receiver) {
      this.receiver = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getComponent() == null) {
        receiver.setPendingResult(getPendingResult()); // so an ordered broadcast's result can be set
        receiver.onReceive(context, intent);
      }
    }
  }
}
