/*
 * Wraps the runtime permission calls added in Android M so callers can use them on any version,
 * and offers a dialog that sends the user to this app's system settings page after a denial.
 * Before M, checks report granted and no rationale, but a request throws, so callers must check
 * the version before requesting.
 */
package com.syrovio.docs;

import static com.syrovio.core.text.Localization.__;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.syrovio.docs.App;

/** Permission-related stuff. */
public class Permissions {
    // Messages explaining why a permission is needed.
    public static final String kContactsErrorMessage = __("Quip needs to view the accounts on your phone in order " +
            "to log in.");
    public static final String kCaptureImageErrorMessage = __("Quip needs to write to external storage and use the " +
            "camera to attach a photo.");
    public static final String kPickImageErrorMessage = __("Quip needs read external storage to attach an image.");

    // In Android M we can check our new runtime permissions.
    public static int checkSelfPermission(Context context, String permission) {
        // Before M, permissions are granted at install time, so every check reports granted.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) return PackageManager.PERMISSION_GRANTED;
        return context.checkSelfPermission(permission);
    }

    public static boolean shouldShowRequestPermissionRationale(
            Activity activity, String permission) {
        // Before M nothing can be denied at runtime, so no rationale is ever shown.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) return false;
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static final void requestPermissions(Activity a, String[] permissions, int requestCode) {
        // There is no fallback below M; callers must not reach this there.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            throw new IllegalStateException();
        }

        a.requestPermissions(permissions, requestCode);
    }

    /** Show a dialog about why the permission is needed. */
    public static void showPermissionDeniedDialog(final Activity activity, String msg) {
        // The question is added after a blank line. OK opens the app's settings page, and Cancel
        // only dismisses.
        msg += "\n\n" + __("Would you like to grant Quip this permission?");
        new AlertDialog.Builder(activity)
            .setMessage(msg)
            .setPositiveButton(__("OK"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int button) {
                    if (button == DialogInterface.BUTTON_POSITIVE) {
                        activity.startActivity(newApplicationDetailsIntent());
                    }
                }
            })
            .setNegativeButton(__("Cancel"), null)
            .create()
            .show();
    }

    private static Intent newApplicationDetailsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        // A package URI naming this app selects its own details page.
        Uri uri = Uri.fromParts("package", App.get().getPackageName(), null);
        intent.setData(uri);

        // The settings screen starts in its own task and is kept out of history and the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        return intent;
    }
}
