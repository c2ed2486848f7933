package com.syrovio.push;

import android.app.Application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.PlayServices;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;

/**
 * The PushRegistrar class handles registration and unregistration with the Quip push notification
 * service.
 */
public class PushRegistrar {
    private static final String TAG = Logging.tag(PushRegistrar.class);

    /**
     * If not already register for push notifications, calls registerGcm to initiate a registration
     * flow that includes registering with the Quip server.
     */
    public static void register(Application application) {
        // A non-null stored registration id is the only marker checked here, so once it is set
        // this does nothing until unregister clears it. Re-sending the id to the server goes
        // through registerWithQuipServer instead.
        if (isRegisteredForPushNotifications()) {
            return;
        }
        registerGcm(application);
    }

    /**
     * Unregisters for push notifications. It doesn't unregister from the Quip server.
     */
    public static void unregister(Application application) {
        // Only the local FCM state is cleared. The server keeps whatever id it last received.
        unregisterGcm(application);
    }

    /**
     * Registers with Quip server, but does not trigger a GCM refresh.
     */
    public static void registerWithQuipServer() {
        // Reads the current installation id but never writes it to Prefs, so whether register()
        // treats the app as registered stays unchanged.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Logging.w(TAG, "Firebase getInstanceId failed", task.getException());
                    return;
                }
                String instanceId = task.getResult();
                registerFcmInstanceIdWithQuipServer(instanceId);
            }
        });
    }

    /**
     * Registers with Quip server using given instance id.
     */
    public static void registerFcmInstanceIdWithQuipServer(String fcm) {
        // With nobody logged in the id is dropped and not retried here. Accounts without a Syncer
        // are skipped, and each remaining account gets its own async request.
        if (MultiAccount.instance().loggedIn()) {
            for (ByteString userId : MultiAccount.instance().getAllAccountUserIds()) {
                Syncer syncer = SyncerManager.get(userId);
                if (syncer == null) {
                    continue;
                }

                syncer.getUserApi().registerForNotificationsAsync(fcm, new Callback<Void>() {
                    @Override
                    public void onResult(Void result) {
                        Logging.i(TAG, "API registration successful.");
                    }

                    @Override
                    public void onException(Exception e) {
                        Logging.i(TAG, "API registration failed, will complete with next API call.");
                    }
                });
            }
        }
    }

    private static boolean isRegisteredForPushNotifications() {
        return Prefs.getGcmOrFcmRegistrationId() != null;
    }

    /**
     * Registers for push notifications with FCM. On success the installation id is stored as the
     * registration id and registered with the Quip server.
     */
    private static void registerGcm(Application application) {
        if (isRegisteredForPushNotifications()) {
            return;
        }

        // Without Google Play services nothing is requested and the stored id stays null, so every
        // later register() call tries again.
        if (!isRegisteredForPushNotifications() && PlayServices.hasGoogleServices()) {
            Task<String> task;
            try {
                // getId() can throw when called out of order
                task = FirebaseInstallations.getInstance().getId();
            } catch (java.lang.IllegalStateException e) {
                Logging.w(TAG, "Order of operations error while registering FCM", e);
                return;
            }

            // The id is stored before the server call, so the app counts as registered even if the
            // server registration then fails.
            task.addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String fcm) {
                        Prefs.setGcmOrFcmRegistrationId(fcm);
                        registerWithQuipServer();
                    }
                });
            // On failure the stored id stays null, so the next register() call starts over.
            task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Logging.w(TAG, "Unable to register FCM.", e);
                    }
                });
        }
    }

    /**
     * Unregisters for push notifications. Does not unregister with the Quip web server.
     */
    private static void unregisterGcm(Application application) {
        // Prefs is cleared right after posting, before the delete runs. A failed delete is only
        // logged and does not restore the id.
        if (Prefs.getGcmOrFcmRegistrationId() != null) {
            // Delete the Firebase installation on a background thread.
            Loopers.BACKGROUND_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    FirebaseInstallations.getInstance().delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (!task.isSuccessful()) {
                                    Logging.e(TAG, "Unable to unregister FCM.");
                                }
                            }
                        });
                }
            });

            // Clear the registration ID since we're no longer registered with GCM.
            Prefs.setGcmOrFcmRegistrationId(null);
        }
    }

}
