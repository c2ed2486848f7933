package app.push;

import app.fetch.Callback;
import app.fetch.ThreadUtils;
import com.syrovio.model.MultiAccount;

import com.syrovio.docs.AdvertisingIdFetcher;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;

import e2.g_2;

import util.Logger2;
import util.TabPrefs;

import X0.d_2;
import X0.e_2;
import X0.h_2;
import X0.c_2;

import android.app.Application;

/**
 * Registers the device for push notifications through FCM.
 */
public abstract class PushRegistration {

  private static final String logTag = Logger2.makeTag(PushRegistration.class);

  static String getTag() {
    return logTag;
  }

  /**
   * A stored push token is the only sign of registration; unregisterFcm clears it, so register
   * will run again afterwards.
   */
  private static boolean isRegistered() {
    return TabPrefs.getPushToken() != null;
  }

  public static void register(Application context) {
    if (isRegistered()) {
      // Already registered.
      return;
    }
    registerFcm(context);
  }

  /**
   * Uploads only while someone is logged in. Accounts without a syncer are skipped, and a failed
   * upload is only logged.
   */
  public static void uploadToken(String token) {
    if (MultiAccount.instance().loggedIn()) {
      // Upload push token to all the logged-in accounts.
      for (g_2 accountId : MultiAccount.instance().getAllAccountUserIds()) {
        DocumentSyncer syncer = ModelStore.getSyncer(accountId);
        if (syncer == null) {
          continue;
        }

        syncer.getApiClient().registerPushToken(token, new Callback<Void>() {
          @Override
          public void onFailure(Exception exception) {
            Logger2.info(getTag(), "API registration failed, will complete with next API call.");
          }

          @Override
          public void onSuccess(Void result) {
            Logger2.info(getTag(), "API registration successful.");
          }
        });
      }
    }
  }

  private static void registerFcm(Application application) {
    if (isRegistered()) {
      // Already registered.
      return;
    }

    // Only register with FCM if Google Play Services is installed.
    if (!isRegistered() && AdvertisingIdFetcher.isPlayServicesInstalled()) {
      // Register with FCM
      h_2<String> task;
      // An IllegalStateException here is logged and swallowed, leaving no token stored, so a later
      // register call retries.
      try {
        task = com.google.firebase.installations.g_2.o().a();
      } catch (IllegalStateException ex) {
        Logger2.warn(logTag, "Order of operations error while registering FCM", ex);
        return;
      }
      // The token is stored before fetchToken runs, so isRegistered turns true before the
      // asynchronous upload finishes.
      task.f(new e_2<String>() {
        @Override
        public void c(String token) {
          TabPrefs.setPushToken(token);
          fetchToken();
        }
      });
      task.d(
          new d_2() {
            @Override
            public void d(Exception e) {
              Logger2.warn(getTag(), "Unable to register FCM.", e);
            }
          }
      );
    }
  }

  /**
   * Fetches the FCM token and uploads it to the logged-in accounts.
   */
  public static void fetchToken() {
    com.google.firebase.installations.g_2.o().a().b(
        new c_2<String>() {
          @Override
          public void a(h_2<String> task) {
            if (!task.p()) {
              Logger2.warn(getTag(), "Firebase getInstanceId failed", task.k());
              return;
            }

            String token = task.l();
            uploadToken(token);
          }
        }
    );
  }

  public static void unregister(Application application) {
    unregisterFcm(application);
  }

  /**
   * The token is cleared right after the background work is posted, not when it succeeds, so a
   * failed unregister is only logged.
   */
  private static void unregisterFcm(Application application) {
    if (TabPrefs.getPushToken() != null) {
      ThreadUtils.BACKGROUND_HANDLER.post(new Runnable() {
        @Override
        public void run() {
          com.google.firebase.installations.g_2.o().g().b(
              new c_2<Void>() {
                @Override
                public void a(h_2<Void> task) {
                  if (!task.p()) {
                    Logger2.error(getTag(), "Unable to unregister FCM.");
                  }
                }
              }
          );
        }
      });
      TabPrefs.setPushToken(null);
    }
  }
}
