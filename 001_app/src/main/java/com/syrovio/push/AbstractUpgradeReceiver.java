/*
 * Handles any broadcast this receiver is registered for by logging it and re-running push
 * registration with the application object, without looking at the intent's contents.
 */
package com.syrovio.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrovio.boot.Logging;
import com.syrovio.docs.App;

public abstract class AbstractUpgradeReceiver extends BroadcastReceiver {
    private static final String TAG = Logging.tag(AbstractUpgradeReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        Logging.d(TAG, "Received a broadcast in UpgradeReceiver");
        PushRegistrar.register(App.get());
    }
}
