// Stand-in for the advertising-id service of Google Play services (not on Robolectric's device),
// as a Robolectric shadow: with Play services' package on the device, the id is a random one made
// on first use and kept, with ad tracking not limited; without it, the client's own error.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = AdvertisingIdClient.class, isInAndroidSdk = false)
public class ShadowAdvertisingIdClient {
  private static String id;

  @Resetter
  public static synchronized void reset() {
    id = null;
  }

  @Implementation
  protected static synchronized AdvertisingIdClient.Info getAdvertisingIdInfo(Context context)
      throws GooglePlayServicesNotAvailableException {
    try {
      context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new GooglePlayServicesNotAvailableException(9);
    }
    if (id == null) {
      id = UUID.randomUUID().toString();
    }
    return new AdvertisingIdClient.Info(id, false);
  }
}
