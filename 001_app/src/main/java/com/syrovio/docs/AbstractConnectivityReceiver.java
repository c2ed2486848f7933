package com.syrovio.docs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.syrovio.core.Syncer;

/**
 * Broadcast receiver that notifies the Syncer of connectivity changes, and provides static utility
 * methods to query for the current status.
 */
public abstract class AbstractConnectivityReceiver extends BroadcastReceiver {
  /* Name used for Log tags. */
  public static final String TAG = "ConnectivityReceiver";

  /** Broadcast receiver for connect and disconnect actions. */
  @Override
  public void onReceive(final Context context, final Intent intent) {
    Log.i(TAG, "Connectivity changed.");
    final Syncer syncer = Syncer.get();
    // Syncer.get() can return null, and then the change is not passed on.
    if (syncer != null) {
      Syncer.get().networkStateChanged();
    }
  }

  /** Returns whether the device is currently online. */
  public static boolean isOnline() {
    ConnectivityManager cm =
        (ConnectivityManager)
            App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing ConnectivityManager is reported as offline.
    if (cm != null) {
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      // No active network means offline.
      if (netInfo != null) {
        // A connection still being set up already counts as online.
        return netInfo.isConnectedOrConnecting();
      }
    }
    return false;
  }
}
