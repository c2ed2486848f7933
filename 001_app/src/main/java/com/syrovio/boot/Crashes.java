/*
 * Turns on Firebase Crashlytics collection when Config.isDev() is false, then tags crash reports
 * with user ids, e-mails, ABIs and the Firebase installation id. The ids and e-mails are read from
 * Prefs. updateCrashMetadata returns early when reporting is off, so it can be called again after
 * init. logState forwards the breadcrumb lines that Logging.logState produces.
 */
package com.syrovio.boot;

import android.app.Application;
import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.List;

public class Crashes {
    private static final String TAG = Logging.tag(Crashes.class);
    /**
     * Fixed when the class loads, so a dev package never reports; Logging.logState reads this too.
     */
    public static final boolean IS_CRASH_REPORTING_ENABLED = !Config.isDev();

    public static void init(Application application) {
        Logging.d(TAG, ">init");

        Logging.d(TAG, "init.IS_CRASH_REPORTING_ENABLED:" + IS_CRASH_REPORTING_ENABLED);
        if (IS_CRASH_REPORTING_ENABLED) {
            // Crash collection is only turned on for non-dev builds.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            updateCrashMetadata();
        }
        Logging.d(TAG, "<init");
        // When reporting is enabled, this breadcrumb is routed back through Crashes.logState.
        Logging.logState(TAG, "init()");
    }

    public static void updateCrashMetadata() {
        if (!IS_CRASH_REPORTING_ENABLED) {
            return;
        }
        final FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // Attach the known user ids and e-mails to crash reports.
        List<String> userIdStrings = Prefs.getDebugInfoByKey("debug_user_ids");
        if (userIdStrings.size() > 0) {
            // The first stored id becomes the user id, and remove shifts the rest down so the loop
            // numbers them from 0: [a, b, c] gives user a, previous_user_id_0=b,
            // previous_user_id_1=c.
            instance.setUserId(userIdStrings.remove(0));
        }
        for (int i = 0; i < userIdStrings.size(); i++) {
            instance.setCustomKey("previous_user_id_" + i, userIdStrings.get(i));
        }
        List<String> emailStrings = Prefs.getDebugInfoByKey("debug_user_emails");
        for (int i = 0; i < emailStrings.size(); i++) {
            instance.setCustomKey("registered_user_emails_" + i, emailStrings.get(i));
        }
        // Attach the device's supported ABIs.
        String[] supportedABIs = Build.SUPPORTED_ABIS;
        // Android lists SUPPORTED_ABIS in order of preference, so index 0 is the primary ABI.
        instance.setCustomKey("Build.CPU_ABI", supportedABIs[0]);
        if (supportedABIs.length > 1) {
            instance.setCustomKey("Build.CPU_ABI2", supportedABIs[1]);
        }
        // The installation id arrives asynchronously, so device_id is set after this method
        // returns; a failure only logs a warning and leaves the key unset.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Logging.w(TAG, "Firebase getInstanceId failed", task.getException());
                }
                else {
                  instance.setCustomKey("device_id", task.getResult());
                }
            }
        });
    }

    public static void logState(String stateMessage) {
        // Unlike updateCrashMetadata, this does not check the flag; Logging.logState guards the
        // call.
        FirebaseCrashlytics.getInstance().log(stateMessage);
    }
}
