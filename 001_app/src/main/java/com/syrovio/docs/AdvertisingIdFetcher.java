/*
 * Returns the advertising id cached in Prefs. When nothing is cached and Play services are
 * present, it also schedules a background fetch that fills Prefs for later calls. getAdvertisingId
 * posts fetchAdId to the main thread. requestAdvertisingId then runs the Play services lookup on
 * Tasks.httpExecutor, and its callback writes the result into Prefs. The current call returns the
 * value Prefs held before any fetch, so it is null while nothing is cached. Play services
 * availability is computed once, on the first access to PlayServicesAvailability.AVAILABLE, and
 * later checks reuse it.
 */
package com.syrovio.docs;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.base.Preconditions;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.fetch.Callback;
import app.fetch.Tasks;
import app.fetch.ThreadUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Keeps the advertising id in Prefs and fetches it in the background when it is absent.
 */
public abstract class AdvertisingIdFetcher {

  private static final String logTag = Logger2.tag(AdvertisingIdFetcher.class);

  static String getTag() {
    return logTag;
  }

  static void fetchAdId() {
    requestAdvertisingId();
  }

  private static void requestAdvertisingId() {
    // Throws IllegalStateException when Play services are missing. getAdvertisingId checks this
    // before posting, so only direct callers of fetchAdId can reach the throw.
    Preconditions.checkState(isPlayServicesInstalled());
    Callable<String> callable = new Callable<String>() {
      @Override
      public String call() {
        AdvertisingIdClient.Info adInfo = null;
        try {
          adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.getInstance());
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
          Logger2.w(getTag(), "Failed to obtain advertising ID");
        }
        if (adInfo != null) {
          boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
          // When the user has limited ad tracking, the id is not read and null is returned.
          if (!isLimitAdTrackingEnabled) {
            Logger2.d(getTag(), "Advertising ID fetched");
            return adInfo.getId();
          }
          Logger2.d(getTag(), "Limited ad tracking enable, skipping advertising ID");
        }
        return null;
      }
    };
    Callback<String> callback = new Callback<String>() {
      @Override
      public void onFailure(Exception exception) {
        Logger2.logException(getTag(), exception);
      }

      void storeAdvertisingId(String advertisingId) {
        Prefs.setAdvertisingId(advertisingId);
      }

      @Override
      public void onSuccess(String adId) {
        storeAdvertisingId(adId);
      }
    };
    Tasks.executeWithCallback(Tasks.httpExecutor, callable, callback);
  }

  public static String getAdvertisingId() {
    String advertisingId = Prefs.getAdvertisingId();
    // Prefs stays null until a callback stores a value, so every call in that window posts another
    // fetch.
    if (advertisingId == null && isPlayServicesInstalled()) {
      ThreadUtils.postToMain(new Runnable() {
        @Override
        public void run() {
          fetchAdId();
        }
      });
    }
    return advertisingId;
  }

  public static boolean isPlayServicesInstalled() {
    if (PlayServicesAvailability.AVAILABLE) {
      Logger2.d(logTag, "Google play services is installed");
      return true;
    }

    Logger2.d(logTag, "Google play services is not installed");
    return false;
  }

  /**
   * As a nested holder, this class is initialized only on first access, so the availability query
   * runs once and lazily.
   */
  abstract static class PlayServicesAvailability {
    // A result of 0 means the services are available.
    static final boolean AVAILABLE =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App.getInstance()) == 0;
  }
}
