package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrovio.docs.App;

import app.fetch.Logger2;

/** Recognizes that an upgrade occurred. */
public abstract class UpgradeReceiver extends BroadcastReceiver {
  private static final String logTag = Logger2.tag(UpgradeReceiver.class);

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger2.d(logTag, "Received a broadcast in UpgradeReceiver");
    // Register for push if no token is stored yet.
    PushRegistration.register(App.getInstance());
  }
}
