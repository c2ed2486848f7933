package com.syrovio.core.util;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.syrovio.docs.App;

/**
 * Package utility methods.
 */
public final class PackageUtil {

  /**
   * Returns true if the package corresponding to the given name is installed on the device.
   */
  public static boolean isInstalled(String packageName) {
    try {
      // Flags 0 only check presence; NameNotFoundException is the not-installed signal.
      packageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Returns true if the given intent can be handled by some app installed on the device.
   */
  public static boolean canHandleIntent(Intent intent) {
    // A null result means no activity matches the intent.
    return packageManager().resolveActivity(intent, 0) != null;
  }

  private static PackageManager packageManager() {
    return App.get().getPackageManager();
  }
}
