/*
 * Reports whether Google Play services is available and supplies the advertising ID from a stored
 * preference. When no ID is stored and the services are present, getAdvertisingId returns null at
 * once and posts a fetch to the main looper. The fetch queries the ID on the HTTP executor, and
 * its callback stores the result in preferences for later calls.
 */
package com.syrovio.docs;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.Loopers;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class PlayServices {
  private static final String TAG = Logging.tag(PlayServices.class);

  private PlayServices() {
  }

  public static boolean hasGoogleServices() {
    if (Holder.HAS_GOOGLE_SERVICES) {
      Logging.d(TAG, "Google play services is installed");
      return true;
    } else {
      Logging.d(TAG, "Google play services is not installed");
      return false;
    }
  }

  public static String getAdvertisingId() {
    String advertisingId = Prefs.getAdvertisingId();

    // Until a non-null ID has been stored, every call that gets here posts a new fetch.
    if (advertisingId == null && hasGoogleServices()) {
      Loopers.postMain(new Runnable() {
        @Override
        public void run() {
          fetchAdvertisingId();
        }
      });
    }

    return advertisingId;
  }

  private static void fetchAdvertisingId() {
    Preconditions.checkState(hasGoogleServices());

    Callable<String> command = new Callable<String>() {
      @Override
      public String call() throws Exception {
        AdvertisingIdClient.Info info = null;
        try {
          info = AdvertisingIdClient.getAdvertisingIdInfo(App.get());
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException ex) {
          Logging.e(TAG, "Failed to obtain advertising ID");
        }

        // Stays null when the query throws or the user has limited ad tracking, and that null is
        // what the callback stores.
        String advertisingId = null;
        if (info != null) {
          if (!info.isLimitAdTrackingEnabled()) {
            Logging.d(TAG, "Advertising ID fetched");
            advertisingId = info.getId();
          } else {
            Logging.d(TAG, "Limited ad tracking enable, skipping advertising ID");
          }
        }

        return advertisingId;
      }
    };

    Callback<String> callback = new Callback<String>() {
      @Override
      public void onResult(String advertisingId) {
        Prefs.setAdvertisingId(advertisingId);
      }

      @Override
      public void onException(Exception e) {
        Logging.logException(TAG, e);
      }
    };

    // The command runs on the HTTP executor, and its result or exception goes to the callback.
    Exec.invokeAsync(Exec.HTTP_EXECUTOR, command, callback);
  }

  /**
   * Holding the flag in a nested class delays the availability check until hasGoogleServices first
   * reads it; class initialization then computes it once and the result is reused.
   */
  static class Holder {
    static final boolean HAS_GOOGLE_SERVICES =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App.get())
          == ConnectionResult.SUCCESS;
  }
}
