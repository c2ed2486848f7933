package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrovio.docs.App;

import util.Logger2;

/** Recognizes that an upgrade occurred. */
public abstract class UpgradeReceiver extends BroadcastReceiver {
  private static final String logTag = Logger2.makeTag(UpgradeReceiver.class);

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger2.debug(logTag, "Received a broadcast in UpgradeReceiver");
    // Register for push if no token is stored yet.
    PushRegistration.register(App.getInstance());
  }
}
