/*
 * Registers and unregisters the device for Firebase push and sends the resulting ID to the server
 * for every logged-in account. A non-null registration ID in Prefs is the only registered flag.
 * registerFcm stores the Firebase installation ID there on success and then calls fetchToken,
 * which looks the ID up again and passes it to uploadToken. unregisterFcm clears the flag at once
 * and deletes the installation on the background handler.
 */
package app.push;

import app.fetch.Callback;
import app.fetch.ThreadUtils;
import com.syrovio.model.MultiAccount;

import com.syrovio.docs.AdvertisingIdFetcher;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;

import com.google.protobuf.ByteString;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

import android.app.Application;

/**
 * Registers the device for push notifications through FCM.
 */
public abstract class PushRegistration {

  private static final String logTag = Logger2.tag(PushRegistration.class);

  static String getTag() {
    return logTag;
  }

  private static boolean isRegistered() {
    // Registration state lives only in Prefs, so clearing the stored ID makes register start over
    // on its next call.
    return Prefs.getGcmOrFcmRegistrationId() != null;
  }

  public static void register(Application context) {
    if (isRegistered()) {
      // Already registered.
      return;
    }
    registerFcm(context);
  }

  public static void uploadToken(String token) {
    // Does nothing when no account is logged in, and uploadToken keeps no copy of the token, so a
    // skipped upload is not repeated by this method.
    if (MultiAccount.instance().loggedIn()) {
      // Upload push token to all the logged-in accounts.
      for (ByteString accountId : MultiAccount.instance().getAllAccountUserIds()) {
        DocumentSyncer syncer = ModelStore.getSyncer(accountId);
        // Accounts without a syncer are skipped instead of stopping the loop.
        if (syncer == null) {
          continue;
        }

        syncer.getObjectLoader().registerForNotifications(token, new Callback<Void>() {
          @Override
          public void onFailure(Exception exception) {
            // A failed upload is only logged and nothing here retries it.
            Logger2.i(getTag(), "API registration failed, will complete with next API call.");
          }

          @Override
          public void onSuccess(Void result) {
            Logger2.i(getTag(), "API registration successful.");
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
      Task<String> task;
      // If the Firebase instance cannot be obtained, nothing is stored, so isRegistered stays
      // false and a later register call tries again.
      try {
        task = com.google.firebase.installations.FirebaseInstallations.getInstance().getId();
      } catch (IllegalStateException ex) {
        Logger2.w(logTag, "Order of operations error while registering FCM", ex);
        return;
      }
      task.addOnSuccessListener(new OnSuccessListener<String>() {
        @Override
        public void onSuccess(String token) {
          // The ID is stored before the upload, so the device counts as registered even if
          // fetchToken or the upload later fails.
          Prefs.setGcmOrFcmRegistrationId(token);
          fetchToken();
        }
      });
      task.addOnFailureListener(
          new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
              Logger2.w(getTag(), "Unable to register FCM.", e);
            }
          }
      );
    }
  }

  /**
   * Fetches the FCM token and uploads it to the logged-in accounts.
   */
  public static void fetchToken() {
    com.google.firebase.installations.FirebaseInstallations.getInstance().getId().addOnCompleteListener(
        new OnCompleteListener<String>() {
          @Override
          public void onComplete(Task<String> task) {
            // A failed lookup is logged and nothing is uploaded.
            if (!task.isSuccessful()) {
              Logger2.w(getTag(), "Firebase getInstanceId failed", task.getException());
              return;
            }

            String token = task.getResult();
            uploadToken(token);
          }
        }
    );
  }

  public static void unregister(Application application) {
    unregisterFcm(application);
  }

  private static void unregisterFcm(Application application) {
    if (Prefs.getGcmOrFcmRegistrationId() != null) {
      // Deletion runs on the background handler while the stored ID is cleared right away on the
      // calling thread, so isRegistered turns false before deletion finishes and even if it fails.
      ThreadUtils.BACKGROUND_HANDLER.post(new Runnable() {
        @Override
        public void run() {
          com.google.firebase.installations.FirebaseInstallations.getInstance().delete().addOnCompleteListener(
              new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                  if (!task.isSuccessful()) {
                    Logger2.e(getTag(), "Unable to unregister FCM.");
                  }
                }
              }
          );
        }
      });
      Prefs.setGcmOrFcmRegistrationId(null);
    }
  }
}
