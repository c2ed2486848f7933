package com.syrovio.docs;

import static com.google.common.base.Preconditions.checkState;
import static com.syrovio.core.text.Localization.__;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.AppState;
import com.syrovio.model.Metrics;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.SyncerManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Helper for showing a "rate this app" dialog.
 */
public class Ratings {
    private static final String TAG = Logging.tag(Ratings.class);

    static {
        // Count each time the user opens the app.
        AppState.addImmediateListener(new AppState.Listener() {
            // Registered in the static initializer, so opens are only counted once this class has
            // been loaded.
            public void appForegrounded() {
                incrementOpenCount();
            }

            public void appBackgrounded() {
            }
        });
    }

    private static final long MIN_INSTALL_TIME_MILLIS = TimeUnit.DAYS.toMillis(3);
    private static final long MIN_UPDATE_TIME_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Maybe show a dialog asking the user to rate our app in the app store.
     *
     * @param activity the activity to show the dialog from.
     */
    public static void maybePromptToRateApplication(final Activity activity) {
        // Logged-out users are never prompted.
        if (!MultiAccount.instance().loggedIn()) {
            return;
        }

        if (shouldPromptToRate()) {
            promptToRate(activity);
        }
    }

    /** Shows a dialog that prompts the user to rate us in the app store. */
    private static void promptToRate(final Activity activity) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Redirect.
                        Ratings.rateApplication(activity);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // Don't ever prompt again.
                        break;

                    default:
                        Logging.logException(TAG,
                                new RuntimeException("Unexpected click on dialog: " + which));
                }
            }
        };

        AlertDialog.Builder expireDlg = new AlertDialog.Builder(activity);
        expireDlg.setTitle(__("Rate Quip"));
        expireDlg.setMessage(__("If you enjoy using Quip, would you mind taking a moment to "
                + "rate it? Thanks for your support!"));
        expireDlg.setNegativeButton(__("No Thanks"), listener);
        expireDlg.setPositiveButton(__("Rate"), listener);
        // The rated flag is set as soon as the dialog is shown, whatever the user picks. This is
        // why the prompt appears at most once and the negative button needs no handling.
        if (!activity.isFinishing()) {
            Prefs.setRatingsRated();
            expireDlg.create().show();
            Metrics.get(SyncerManager.get(activity).getUserId()).recordMetric("prompt_playstore_rate");
        }
    }

    /** Launches the rating screen in the Play Store or Amazon app store application. */
    public static void rateApplication(Context context) {
        // Throws IllegalStateException when neither store is available. Callers should check
        // canRateApplication first.
        checkState(canRateApplication());
        // Set up the url to view our application page
        Uri appURI;
        // When both checks pass, the Play Store is preferred over Amazon.
        if (PlayServices.hasGoogleServices()) {
            appURI = Uri.parse("market://details?id=com.syrovio.quip");
        } else if (Config.isKindle()) {
            appURI = Uri.parse("amzn://apps/android?p=com.syrovio.quip");
        } else {
            Logging.logException(TAG, new IllegalStateException());
            return;
        }

        // Check that the user has a market app that can process this request
        Intent intent = new Intent(Intent.ACTION_VIEW, appURI);
        // Starting an intent with no matching activity would throw, so that case is only logged.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfos.size() > 0) {
            context.startActivity(intent);
        } else {
            Logging.logException(TAG,
                    new RuntimeException("Error finding ratings app: " + intent));
        }

    }

    /** Quick check to see if the user would be able to launch the rating screen in an app store. */
    public static boolean canRateApplication() {
        return PlayServices.hasGoogleServices() || Config.isKindle();
    }

    /** Increment the count of times the user has opened the application. */
    private static void incrementOpenCount() {
        Prefs.incrementRatingsOpenCount();
        Logging.d(TAG, "Incremented open count to " + Prefs.getRatingsOpenCount());
    }

    /** Returns true if we should prompt the user for a rating of our app. */
    private static boolean shouldPromptToRate() {
        if (!canRateApplication()) {
            Logging.d(TAG, "No Google services or Kindle, not prompting to rate.");
            return false;
        }

        if (Prefs.getRatingsRated()) {
            Logging.d(TAG, "Not prompting to rate, already rated.");
            return false;
        }

        // Requires at least 5 foreground opens.
        if (Prefs.getRatingsOpenCount() < 5) {
            Logging.d(TAG, "Not prompting to rate, only opened " + Prefs.getRatingsOpenCount()
                + " times.");
            return false;
        }

        // Both waits must pass. With an install at time T, the earliest prompt is T + 3 days, and
        // also at least 1 hour after the latest update.
        if (System.currentTimeMillis() < Prefs.getAppUpdateMillis() + MIN_UPDATE_TIME_MILLIS) {
            Logging.d(TAG, "App updated too recently, not prompting to rate for another "
                + (Prefs.getAppUpdateMillis() + MIN_UPDATE_TIME_MILLIS - System.currentTimeMillis())
                + " ms.");
            return false;
        }

        if (System.currentTimeMillis() < Prefs.getAppInstallMillis() + MIN_INSTALL_TIME_MILLIS) {
            Logging.d(TAG, "App installed too recently, not prompting to rate for another "
                + (Prefs.getAppInstallMillis() + MIN_INSTALL_TIME_MILLIS - System.currentTimeMillis())
                + " ms.");
            return false;
        }

        return true;
    }
}
