package com.syrovio.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.syrovio.docs.Localization;
import com.syrovio.docs.Quip;

public final class PackageUtils {

  public static final String CLOUD_PRINT = "com.google.android.apps.cloudprint";

  public static boolean isInstalled(String packageName) {
    try {
      // Flag 0 asks for no extra package details. Only the lookup's success matters.
      packageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static boolean canHandleIntent(Intent intent) {
    // A null result means no activity matches the intent.
    return packageManager().resolveActivity(intent, 0) != null;
  }

  /**
   * Install a package from the market.
   *
   * This will open the market app to show details about the given package. The user must interact
   * with the market app to install any applications.
   */
  public static void installPackage(Activity activity, String packageName) {
    try {
      // This needs an app that handles the market scheme. Without one, startActivity throws
      // ActivityNotFoundException, and the user is shown a dialog instead.
      activity.startActivity(
          new Intent(Intent.ACTION_VIEW,
                     Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      // Show an alert to let the user know that the google play app is not installed
      Dialogs.showGenericDialog(activity, Localization.__("Error"),
          Localization.__("Google Play is not installed"));
    }
  }

  private static PackageManager packageManager() {
    // The application context is used so that no activity is needed to query packages.
    return Quip.getAppContext().getPackageManager();
  }
}
