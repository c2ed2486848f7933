/*
 * Builds and shows the app's alert, text-input and progress dialogs. showServiceError and
 * showApiError log the error under the activity's class name and then go through
 * showGenericDialog. showGenericDialog builds its dialog with buildDialog, which adds a single OK
 * button. A text-input dialog's EditText is read back with getTextInput, which looks up the same
 * R.id.text view that the inflated layout supplies.
 */
package com.syrovio.core;

import static com.syrovio.docs.Localization.__;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.syrovio.proto.api;
import com.syrovio.quip.R;

public final class Dialogs {

    private Dialogs() {}

    /**
     * A null error only skips the log. The dialog text is always the same fixed connectivity
     * message, whatever the error is.
     */
    public static void showServiceError(Activity activity, Throwable error) {
        if (error != null) {
            Log.e(activity.getClass().getSimpleName(), "Error", error);
        }
        String title = __("Error");
        String message = __("We could not connect to Quip. There may be a problem with your network connection, or there may be a temporary error with the service.");
        showGenericDialog(activity, title, message);
    }

    /**
     * Shows the message carried in the API error itself, while the full proto is logged in debug
     * form.
     */
    public static void showApiError(Activity activity, api.Error error) {
        Log.e(activity.getClass().getSimpleName(), "Error: " + Protos.toDebugString(error));
        showGenericDialog(activity, __("Error"), error.getMessage());
    }

    /**
     * Nothing is shown once the activity is finishing, so no dialog window gets attached to an
     * activity that is going away.
     */
    public static void showGenericDialog(Activity activity, String title, String message) {
        if (!activity.isFinishing()) {
            buildDialog(activity, title, message).create().show();
        }
    }

    public static AlertDialog.Builder buildDialog(Context context, String title) {
        return buildDialog(context, title, "");
    }

    public static AlertDialog.Builder buildDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(__("OK"), null);
    }

    /**
     * The inflated layout must contain a view with id R.id.text for getTextInput to find the
     * field. The OK and Cancel buttons both have null listeners, so callers replace them to act on
     * the input.
     */
    public static AlertDialog.Builder buildTextInputDialog(Activity activity, String title, String message) {
        return Dialogs.buildDialog(activity, title, message)
                .setView(activity.getLayoutInflater().inflate(R.layout.text_input_dialog, null))
                .setNegativeButton(R.string.cancel, null);
    }

    /**
     * The interface must come from a Dialog whose content view includes R.id.text, such as one
     * built by buildTextInputDialog after it has been shown.
     */
    public static EditText getTextInput(DialogInterface dialog) {
        return (EditText)((Dialog)dialog).findViewById(R.id.text);
    }

    /**
     * Shown immediately with an indeterminate spinner. The caller keeps the returned dialog and
     * must dismiss it.
     */
    public static ProgressDialog showProgressDialog(Context context, CharSequence message) {
        ProgressDialog result = new ProgressDialog(context);
        result.setMessage(message);
        result.setIndeterminate(true);
        result.show();
        return result;
    }
}
