/*
 * Wraps the runtime-permission calls so callers on versions below Android M get fixed answers
 * (granted, no rationale) instead of calling methods that only exist from M onward. It also builds
 * the "permission denied" alert dialogs. The fullest showPermissionDeniedDialog overload does the
 * real work, and the shorter overloads fill in the cancel listener, the closing question and the
 * button labels. showPermissionHardDeniedDialog layers on top of them: its positive button opens
 * this app's system settings page, and declining reports back through Listener.
 */
package com.syrovio.core.android;

import static com.syrovio.core.text.Localization.__;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.syrovio.docs.App;

public class Permissions {
    /**
     * The messages are resolved through __ once, when the class is initialized, so they keep
     * whatever translation was active at that moment.
     */
    private static final String IMPORT_ACCOUNTS_RATIONALE_MESSAGE = __("Want to import your accounts from your phone\u2019s contacts? It\u2019ll make logging in to Quip even easier.");
    private static final String GET_ACCOUNTS_ERROR_MESSAGE = __("Quip needs to view the accounts on your phone in order to log in.");
    public static final String CAPTURE_IMAGE_ERROR_MESSAGE = __("Quip needs to write to external storage and use the camera to attach a photo.");
    public static final String PICK_IMAGE_ERROR_MESSAGE = __("Quip needs to read external storage to attach an image.");
    public static final String SAVE_IMAGE_ERROR_MESSAGE = __("Quip needs to write external storage to save an image.");
    public static final String SHARE_IMAGE_ERROR_MESSAGE = __("Quip needs to write external storage to share an image.");
    public static final String CAPTURE_VIDEO_ERROR_MESSAGE = __("Quip needs to write to external storage and use the camera to attach a video.");
    public static final String PICK_VIDEO_ERROR_MESSAGE = __("Quip needs to read external storage to attach a video.");
    public static final String SAVE_FILE_ERROR_MESSAGE = __("Quip needs to write external storage to save this file.");
    public static final String EXPORT_ERROR_MESSAGE = __("Quip needs to write external storage to perform this action.");
    public static final String SHARE_FILE_ERROR_MESSAGE = __("Quip needs to read external storage to share this file.");

    /**
     * Called by showPermissionHardDeniedDialog when the user declines, either with the negative
     * button or by cancelling the dialog.
     */
    public interface Listener {
        void onReject();
    }

    /**
     * Before M, permissions are granted at install time, so every permission is reported as
     * granted without asking the Context.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PackageManager.PERMISSION_GRANTED;
        }

        return context.checkSelfPermission(permission);
    }

    /**
     * Before M there is no rationale flow, so the answer is always false.
     */
    public static boolean shouldShowRequestPermissionRationale(
            Activity activity,
            String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Precondition: only call this on M or later. Below M, checkSelfPermission already reports
     * granted, so a caller that checks first never gets here.
     */
    public static final void requestPermissions(
            Activity activity,
            String[] permissions,
            int resultId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new IllegalStateException();
        }

        // The outcome is delivered to the activity's onRequestPermissionsResult, with resultId as
        // the request code.
        activity.requestPermissions(permissions, resultId);
    }

    public static void showPermissionHardDeniedDialog(
            final Context context,
            String message,
            final Listener listener) {
        // One listener serves both buttons and tells them apart by which. Any button other than
        // positive counts as a rejection, and a null listener is simply skipped.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The intent carries FLAG_ACTIVITY_NEW_TASK, so this works even when context
                    // is not an Activity.
                    context.startActivity(newApplicationDetailsIntent());
                } else if (listener != null) {
                    listener.onReject();
                }
            }
        };

        showPermissionDeniedDialog(
                context,
                message,
                dialogClickListener,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onReject();
                        }
                    }
                });
    }

    public static void showPermissionDeniedDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener clickListener) {
        // With a null cancel listener, dismissing by back or outside touch notifies nobody.
        showPermissionDeniedDialog(context, message, clickListener, null);
    }

    public static void showPermissionDeniedDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener clickListener,
            DialogInterface.OnCancelListener cancelListener) {
        // The question is placed after a blank line, so a message "A" becomes "A", an empty line,
        // then the question.
        message = message + "\n\n" +
                __("Would you like to grant Quip this permission?");

        showPermissionDeniedDialog(
                context,
                message,
                clickListener,
                cancelListener,
                __("Ok"),
                __("Cancel"));
    }

    public static void showPermissionDeniedDialog(
            Context context,
            String message,
            DialogInterface.OnClickListener clickListener,
            DialogInterface.OnCancelListener cancelListener,
            String positiveString,
            String negativeString) {
        // Both buttons share clickListener; the dialog passes BUTTON_POSITIVE or BUTTON_NEGATIVE
        // as which to tell them apart.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveString, clickListener)
                .setNegativeButton(negativeString, clickListener)
                .create();

        // Cancelling (back or outside touch) does not go through clickListener, so it needs its
        // own listener.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    private static Intent newApplicationDetailsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name points the details screen at this app.
        intent.setData(Uri.fromParts("package", App.get().getPackageName(), null));

        // NEW_TASK is needed when starting from a non-Activity context. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        return intent;
    }
}
