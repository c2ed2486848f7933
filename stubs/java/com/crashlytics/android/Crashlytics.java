/*
 * Stand-in for com.crashlytics.android.Crashlytics (the Fabric-era crash reporter, not served by
 * any registry): no crash service here, so what it is given goes to the device log.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {
  private static final String TAG = "Crashlytics";

  public static void start(Context context) {
    Log.i(TAG, "started");
  }

  public static void log(String message) {
    Log.i(TAG, message);
  }

  public static void logException(Throwable throwable) {
    Log.e(TAG, "non-fatal", throwable);
  }
}
