package com.syrovio.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrovio.boot.Logging;

/**
 * A receiver for GCM messages. This does nothing except hand the received intent to the
 * push notification service.
 */
public abstract class AbstractGcmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Logging.d(AbstractPushNotificationService.TAG, "Received a broadcast in GcmReceiver.");
    // The receiver does no work itself; the service handles the intent.
    AbstractPushNotificationService.runIntentInService(context, intent);
    // Success is reported to the broadcast sender once the intent is handed off.
    setResult(Activity.RESULT_OK, null, null);
  }
}
