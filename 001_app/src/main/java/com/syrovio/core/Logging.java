package com.syrovio.core;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.syrovio.boot.Config;

/**
 * Wrapper around Crashlytics to conditionally log to it depending
 * on whether we're running a release build
 * and whether we are in the chrome process (in which case we never want to log to crashalytics).
 */
public final class Logging {

  private static final boolean kTrace = false;
  private static void trace(String message) { }

  private static final String TAG = "Logging";

  private static boolean sIsCrashlyticsEnabled;

  private Logging() { }

  public static void init(android.content.Context context) {
    trace(">init");
    // Crashlytics starts only in release builds outside the chrome process. Until init runs, the
    // flag stays false and exceptions go to logcat.
    sIsCrashlyticsEnabled = !Config.isManifestDebuggable() && !Config.isChromeProcess();
    trace("init.sIsCrashlyticsEnabled:" + sIsCrashlyticsEnabled);

    if (sIsCrashlyticsEnabled) {
      Crashlytics.start(context);
    }
    trace("<init");
  }

  /**
   * When Crashlytics is off, the exception is logged under the caller's tag, which shadows the
   * class TAG.
   */
  public static void logException(String TAG, Throwable e) {
    if (sIsCrashlyticsEnabled) {
      Crashlytics.logException(e);
    } else {
      Log.e(TAG, "Exception:", e);
    }
  }
}
