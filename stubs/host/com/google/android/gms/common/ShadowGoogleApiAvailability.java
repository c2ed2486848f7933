// Stand-in for Google Play services on the device (Robolectric's device has none, and the real
// check wants Google's signing certificate), as a Robolectric shadow: Play services count as
// available when the device's package manager holds their package, com.google.android.gms.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
public class ShadowGoogleApiAvailability {
  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    return isGooglePlayServicesAvailable(context, 0);
  }

  @Implementation
  protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
    try {
      context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
      return ConnectionResult.SUCCESS;
    } catch (PackageManager.NameNotFoundException e) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }
}
