package com.syrovio.boot;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import com.syrovio.docs.App;
import app.ui3.ConnectivityMonitor;

public final class Config {

  static { Logging.tag(Config.class); }

  // Hide constructor.
  private Config() {}

  public static String getPackageName() {
      return App.get().getPackageName();
  }

  public static int getVersionCode() {
    try {
      return App.get()
          .getPackageManager()
          .getPackageInfo(getPackageName(), 0)
          .versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package is expected to be found. Failing that, the caller gets an unchecked
      // exception.
      throw new RuntimeException();
    }
  }

  /** No network connection (ConnectivityMonitor's state). */
  public static boolean isOffline() {
    return !ConnectivityMonitor.isOnline();
  }

  public static String getVersionName() {
    try {
      return App.get()
          .getPackageManager()
          .getPackageInfo(getPackageName(), 0)
          .versionName;
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException();
    }
  }

  /**
   * The host of the local development server (Server.kLocal): this machine.
   */
  public static String getLocalhost() {
    return "localhost";
  }

  public static boolean isKindle() {
    return Build.MANUFACTURER.equals("Amazon")
        && (Build.MODEL.equals("Kindle Fire")
            || Build.MODEL.startsWith("KF"));
  }

  public static boolean isGenymotion() {
    return Build.MANUFACTURER.equals("Genymotion");
  }

  /** An emulator (Genymotion or the SDK's), where the local development server is used. */
  public static boolean isVirtualDevice() {
    return isGenymotion() || Build.FINGERPRINT.startsWith("generic")
        || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
  }

  /** The process that Chromium's content shell runs its sandboxed renderers in. */
  public static boolean isChromeProcess() {
    return android.app.Application.getProcessName().contains(":sandboxed_process");
  }

  /** Developer switch: makes the Chromium service look hung at startup, to test the recovery. Off. */
  public static boolean forceChromeServiceStartupHang() {
    return false;
  }

  public static boolean isTablet() {
    // Large and xlarge layouts both count as tablets.
    return (App.get().getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  public enum ScreenSize {
    small, medium, large
  }

  public static ScreenSize getScreenSize() {
    int size = App.get().getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK;
    // Size constants are ordered, so xlarge must be tested before large. Xlarge maps to large,
    // large to medium, and anything smaller to small.
    if (size >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
      return ScreenSize.large;
    } else if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
      return ScreenSize.medium;
    } else {
      return ScreenSize.small;
    }
  }

  public static boolean hasHardwareKeyboard() {
    return App.get().getResources().getConfiguration().keyboard ==
        Configuration.KEYBOARD_QWERTY;
  }

  /**
   * These values are computed once, on the first call to isDev() or isManifestDebuggable().
   * App.get() must be usable by then, and later package changes are not seen.
   */
  static class Holder {
    static final boolean DEV_VALUE = getPackageName().contains("quip_dev");
    static final boolean MANIFEST_DEBUGGABLE_VALUE = (App.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  public static boolean isDev() {
      return Holder.DEV_VALUE;
  }

  public static boolean isManifestDebuggable() {
    return Holder.MANIFEST_DEBUGGABLE_VALUE;
  }

  /** Appended to the HTTP user agent (set by an activity creation strategy such as BlackBerry Dynamics). */
  private static volatile String sUserAgentSuffix;

  public static void setUserAgentSuffix(String suffix) {
    sUserAgentSuffix = suffix;
  }

  public static String getUserAgentSuffix() {
    return sUserAgentSuffix;
  }

  /** Whether the app may install packages itself (granted to system builds only). */
  public static boolean canInstallPackages() {
    return App.get().checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES")
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Only builds that are neither dev nor debuggable, used by non-employees, count as end users.
   */
  public static boolean isEndUser() {
    if (Config.isDev()) {
      return false;
    }
    if (Config.isManifestDebuggable()) {
      return false;
    }
    if (Prefs.isEmployee()) {
      return false;
    }
    return true;
  }
}
