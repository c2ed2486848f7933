/*
 * Decides when to ask a logged-in user to rate the app, and opens the matching store page. A
 * static initializer registers a foreground listener, so once the class is loaded each return to
 * the foreground bumps a persisted open count in Prefs. maybePrompt runs the gates in
 * shouldPrompt, which reads that count, the rated flag, and the install and update times from
 * Prefs. showPrompt sets the rated flag before showing the dialog, so later calls find it set and
 * return without prompting. openRatingStore picks a store URI by platform and starts it only if
 * some activity resolves the intent.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Preconditions;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import com.syrovio.model.MultiAccount;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.text3.LocalizedStrings;
import app.ui3.AppLifecycle;

import java.util.concurrent.TimeUnit;

/**
 * Helper class for prompting the user to rate Quip on the app store
 */
public abstract class RatePrompt {
    private static final String TAG = Logger2.tag(RatePrompt.class);

    // Open count listener. Callback happens every time the app comes to the foreground.
    private static final AppLifecycle.StateListener OPEN_COUNT_LISTENER =
            new AppLifecycle.StateListener() {
                @Override
                public void onForeground() {
                    onAppOpened();
                }

                @Override
                public void onBackground() {
                }
            };

    // Minimum age after app install before prompting.
    private static final long MIN_INSTALL_AGE_MILLIS = TimeUnit.DAYS.toMillis(3);

    // Minimum age after app update before prompting.
    private static final long MIN_UPDATE_AGE_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Lets the anonymous click listener inside showPrompt log under the same tag.
     */
    static String getTag() {
        return TAG;
    }

    // Install the open count listener
    static {
        // Runs when the class is initialized, not at app start, so foregrounds before the first
        // use of RatePrompt are not counted.
        AppLifecycle.addListener(OPEN_COUNT_LISTENER);
    }

    /** Called whenever the app comes to the foreground. */
    static void onAppOpened() {
        incrementOpenCount();
    }

    /** @return true if we support showing a ratings prompt, false otherwise */
    public static boolean isRatingSupported() {
        // True when Play services are installed or Config.isKindle() holds; openRatingStore checks
        // the same two conditions in the same order to choose a URI.
        return AdvertisingIdFetcher.isPlayServicesInstalled() || Config.isKindle();
    }

    private static void incrementOpenCount() {
        Prefs.incrementRatingsOpenCount();
        Logger2.i(TAG, "Incremented open count to " + Prefs.getRatingsOpenCount());
    }

    public static void maybePrompt(Activity activity) {
        // The login check comes first, so shouldPrompt and its logging run only for a logged-in
        // account.
        if (MultiAccount.instance().loggedIn() && shouldPrompt()) {
            showPrompt(activity);
        }
    }

    private static void showPrompt(final Activity activity) {
        final DialogInterface.OnClickListener clickListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the two buttons set below are expected; any other value is logged
                        // as an error without crashing.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                openRatingStore(activity);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                            default:
                                Logger2.e(getTag(), new RuntimeException("Unexpected click on dialog: " + which));
                                break;
                        }
                    }
                };
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        builder.setTitle(LocalizedStrings.localize("Rate Quip"));
        builder.setMessage(
                LocalizedStrings.localize(
                        "If you enjoy using Quip, would you mind taking a moment to rate it? Thanks for your support!"));
        builder.setNegativeButton(LocalizedStrings.localize("No Thanks"), clickListener);
        builder.setPositiveButton(LocalizedStrings.localize("Rate"), clickListener);
        // Nothing is recorded or shown for a finishing activity, so the prompt can still appear on
        // a later call.
        if (!activity.isFinishing()) {
            // Setting the flag here, before any button is pressed, means declining also stops
            // future prompts, since shouldPrompt returns false once it is set.
            Prefs.setRatingsRated();
            builder.create().show();
            DocumentSyncer mgr = ModelStore.getSyncerForContext(activity);
            MetricsHub.forAccount(mgr.getRootObjectIdValue()).recordEvent("prompt_playstore_rate");
        }
    }

    public static void openRatingStore(Context context) {
        // Throws IllegalStateException when neither store is available, so call this only where
        // isRatingSupported holds.
        Preconditions.checkState(isRatingSupported());

        final Uri uri;
        if (AdvertisingIdFetcher.isPlayServicesInstalled()) {
            uri = Uri.parse("market://details?id=com.syrovio.quip");
        } else if (Config.isKindle()) {
            uri = Uri.parse("amzn://apps/android?p=com.syrovio.quip");
        } else {
            Logger2.e(TAG, new IllegalStateException());
            return;
        }

        final Intent ratingIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Only launch the store if some activity can handle the link.
        if (context.getPackageManager().queryIntentActivities(ratingIntent, 0).size() > 0) {
            context.startActivity(ratingIntent);
        } else {
            Logger2.e(TAG, new RuntimeException("Error finding ratings app: " + ratingIntent));
        }
    }

    /** Determine whether to show a popup asking the user if they want to rate Quip. */
    private static boolean shouldPrompt() {
        // Each check logs its reason and returns early. The later checks read install and update
        // times from Prefs.
        if (!isRatingSupported()) {
            Logger2.i(TAG, "No Google services or Kindle, not prompting to rate.");
            return false;
        }

        if (Prefs.getRatingsRated()) {
            Logger2.i(TAG, "Not prompting to rate, already rated.");
            return false;
        }

        // Needs at least five counted foregrounds; with a count of 4 it logs and returns false.
        if (Prefs.getRatingsOpenCount() < 5) {
            Logger2.i(TAG, "Not prompting to rate, only opened " + Prefs.getRatingsOpenCount() + " times.");
            return false;
        }

        // If the app was updated at time T, the prompt is blocked until T plus 3,600,000 ms; the
        // logged wait is that deadline minus now.
        if (System.currentTimeMillis() < Prefs.getAppUpdateMillis() + MIN_UPDATE_AGE_MILLIS) {
            Logger2.i(
                    TAG,
                    "App updated too recently, not prompting to rate for another "
                            + ((Prefs.getAppUpdateMillis() + MIN_UPDATE_AGE_MILLIS)
                            - System.currentTimeMillis())
                            + " ms.");
            return false;
        }

        // The install gate ends three days, 259,200,000 ms, after Prefs.getAppInstallMillis();
        // both time gates must pass.
        if (System.currentTimeMillis() < Prefs.getAppInstallMillis() + MIN_INSTALL_AGE_MILLIS) {
            Logger2.i(
                    TAG,
                    "App installed too recently, not prompting to rate for another "
                            + ((Prefs.getAppInstallMillis() + MIN_INSTALL_AGE_MILLIS)
                            - System.currentTimeMillis())
                            + " ms.");
            return false;
        }

        return true;
    }
}
