package app.ui3;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.syrovio.docs.App;

import app.text3.LocalizedStrings;

/**
 * Utility class for showing permission dialogs on Android 6.0.
 */
public abstract class PermissionUtils {
    // Rationales. Need to be localized since we're showing them in dialogs.
    public static final String CONTACTS_RATIONALE = LocalizedStrings.localize("Want to import your accounts from your phone’s contacts? It’ll make logging in to Quip even easier.");
    public static final String ACCOUNTS_RATIONALE = LocalizedStrings.localize("Quip needs to view the accounts on your phone in order to log in.");
    public static final String CAMERA_STORAGE_RATIONALE = LocalizedStrings.localize("Quip needs to write to external storage and use the camera to attach a photo.");
    public static final String READ_STORAGE_IMAGE_RATIONALE = LocalizedStrings.localize("Quip needs read external storage to attach an image.");
    public static final String PHOTOS_RATIONALE = LocalizedStrings.localize("Quip needs access to your device’s photos to attach an image.");
    public static final String WRITE_STORAGE_SAVE_IMAGE_RATIONALE = LocalizedStrings.localize("Quip needs to write external storage to save an image.");
    public static final String WRITE_STORAGE_SHARE_IMAGE_RATIONALE = LocalizedStrings.localize("Quip needs to write external storage to share an image.");
    public static final String CAMERA_VIDEO_RATIONALE = LocalizedStrings.localize("Quip needs to write to external storage and use the camera to attach a video.");
    public static final String READ_STORAGE_VIDEO_RATIONALE = LocalizedStrings.localize("Quip needs read external storage to attach a video.");
    public static final String VIDEOS_RATIONALE = LocalizedStrings.localize("Quip needs access to your device’s videos to attach a video.");
    public static final String WRITE_STORAGE_SAVE_FILE_RATIONALE = LocalizedStrings.localize("Quip needs to write external storage to save this file.");
    public static final String WRITE_STORAGE_ACTION_RATIONALE = LocalizedStrings.localize("Quip needs to write external storage to perform this action.");
    public static final String READ_STORAGE_SHARE_FILE_RATIONALE = LocalizedStrings.localize("Quip needs to read external storage to share this file.");

    /**
     * Returns {@link PackageManager#PERMISSION_GRANTED} on pre-M devices. Returns
     * {@link Context#checkSelfPermission(String)} on M or newer devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int checkPermission(Context context, String permission) {
        // Runtime permissions start at API 23; earlier versions grant at install, so this reports
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PackageManager.PERMISSION_GRANTED;
        } else {
            return context.checkSelfPermission(permission);
        }
    }

    /**
     * Callers must check the SDK level first, since below API 23 this throws instead of returning.
     * The outcome comes back through the activity's permission result callback with requestCode.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static final void requestPermissionsOrThrow(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new IllegalStateException();
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Returns whether the given activity should show rationale for getting the given {@link String} permission.
     * Pre-M this always returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Without runtime prompts there is never a rationale to show.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * Shows the permission dialog to some {@param context} mentioning the specified {@param permissionRationale}.
     * Both buttons report to the given listener.
     */
    public static void showPermissionDialog(Context context, String permissionRationale, OnClickListener listener) {
        // No cancel listener, so dismissing with back or an outside touch notifies nobody.
        showPermissionDialogWithCancel(context, permissionRationale, listener, null);
    }

    public static void showPermissionDialogWithCancel(Context context,
                                                      String permissionRationale,
                                                      OnClickListener listener,
                                                      OnCancelListener cancelListener) {
        // The rationale is followed by a blank line and a separately localized question.
        permissionRationale += "\n\n";
        permissionRationale += LocalizedStrings.localize("Would you like to grant Quip this permission?");
        showDialog(context, permissionRationale, listener, cancelListener, LocalizedStrings.localize("Ok"), LocalizedStrings.localize("Cancel"));
    }

    public static void showDialog(Context context, String permissionRationale, OnClickListener listener, OnCancelListener cancelListener, String okText, String cancelText) {
        // Both buttons share one listener, which must tell them apart by the which argument.
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage(permissionRationale)
                .setPositiveButton(okText, listener)
                .setNegativeButton(cancelText, listener)
                .create();
        // The cancel listener runs on back or outside touch, not on button clicks.
        dialog.setOnCancelListener(cancelListener);

        dialog.show();
    }

    /**
     * Interface for when we deny or cancel a dialog and so know that they definitely didn't get the requested permission.
     */
    public interface PermissionDeniedCallback {
        public void onDenied();
    }

    /**
     * Show the dialog with the specified `permissionRationale`. There are several possible outcomes:
     * 1. If the user chooses 'Ok':
     *      We go to the settings page
     * 2. If the user chooses 'Cancel':
     *      We call the `callback`
     * 3. If the user cancels out of the dialog, which is possible by hitting the back button on Android or something:
     *      We call the `callback`
     */
    public static void showPermissionRationale(final Context context, String permissionRationale, final PermissionDeniedCallback callback) {
        showPermissionDialogWithCancel(context, permissionRationale, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button opens the app details settings; the callback is not called
                // on this path, whatever the user does there.
                if (which == Dialog.BUTTON_POSITIVE) {
                    context.startActivity(getAppSettingsIntent());
                } else {
                    if (callback != null) {
                        callback.onDenied();
                    }
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A negative click dismisses rather than cancels, so onDenied runs once whichever
                // way the dialog is refused.
                if (callback != null) {
                    callback.onDenied();
                }
            }
        });
    }

    /**
     * Returns an {@link Intent} to open the settings for {@link App}.
     */
    static Intent getAppSettingsIntent() {
        return buildAppSettingsIntent();
    }

    private static Intent buildAppSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", App.getInstance().getPackageName(), null));
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With these two flags the settings screen stays out of the back stack and recents once
        // the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
