/*
 * Builds and shows the app's dialogs: an action sheet view whose rows close a caller-held dialog
 * before running their action, plain message dialogs with one OK button, an indeterminate progress
 * dialog, and error dialogs for server errors and connection failures. The error helpers log first
 * and then call showSimpleDialog, which calls showDialog; showDialog skips finishing activities
 * and hands off to buildDialog. dismissSafely is the matching way to close any of these dialogs.
 */
package app.ui.util;

import app.config.IdResources;
import app.config.ResourceIds;
import com.syrovio.core.util.Protos;
import com.syrovio.proto.api;
import app.text3.LocalizedStrings;

import app.fetch.Logger2;

import com.google.common.base.Preconditions;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DialogUtils {
    private static final String TAG = Logger2.tag(DialogUtils.class);

    /**
     * Returns only the view. The caller wraps it in a dialog and must store that dialog in
     * dialogRef before any row can be tapped, since each row reads the reference at click time. An
     * empty title or an empty list fails the checks with IllegalArgumentException.
     */
    public static View createActionSheet(final Context context, final AtomicReference<Dialog> dialogRef, String title, List<Pair<String, View.OnClickListener>> actionList) {
        Preconditions.checkArgument(!TextUtils.isEmpty(title));
        Preconditions.checkArgument(actionList.size() > 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        ViewGroup actionSheet = (ViewGroup) inflater.inflate(IdResources.actionSheetLayout, null);
        ((TextView) actionSheet.findViewById(ResourceIds.actionSheetTitle)).setText(title);
        for (int i = 0; i < actionList.size(); i++) {
            final View.OnClickListener clickListener = actionList.get(i).second;
            // Inflating with the sheet as root attaches the new row and returns the sheet itself,
            // so the row is found as the last child. The row layout's root must be a TextView for
            // the cast below.
            inflater.inflate(IdResources.actionSheetItemLayout, actionSheet);
            TextView actionTextView = (TextView) actionSheet.getChildAt(actionSheet.getChildCount() - 1);
            actionTextView.setText((CharSequence) actionList.get(i).first);
            actionTextView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The sheet is dismissed before the action runs, and a null listener gives a
                    // row that only closes it.
                    dialogRef.get().dismiss();
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
        }
        return actionSheet;
    }

    /**
     * Does nothing for a null or hidden dialog. Only the window-manager detach error is swallowed,
     * which arises when the dialog's window is already gone; any other IllegalArgumentException is
     * rethrown wrapped in a RuntimeException.
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                if (!e.getMessage().contains("not attached to window manager")) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public static void showError(Activity activity, api.Error error) {
        Logger2.d(activity.getClass().getSimpleName(), "Error: " + Protos.toDebugString(error));
        showSimpleDialog(activity, LocalizedStrings.localize("Error"), error.getMessage());
    }

    public static Dialog showSimpleDialog(Activity activity, String title, String body) {
        return showDialog(activity, title, body, null);
    }

    /**
     * Returns null without showing anything once the activity is finishing, so callers must accept
     * a null result.
     */
    public static Dialog showDialog(Activity activity, String title, String body, DialogInterface.OnClickListener dismissClickListener) {
        if (activity.isFinishing()) {
            return null;
        }
        return buildDialog(activity, title, body, dismissClickListener);
    }

    public static Dialog buildDialog(Context activity, String title, String body, DialogInterface.OnClickListener dismissClickListener) {
        // OK has no click handler of its own, so pressing it just closes the dialog, which then
        // reaches the dismiss listener below. Every close, including one through dismissSafely,
        // therefore calls dismissClickListener once with BUTTON_POSITIVE.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(body).setPositiveButton(LocalizedStrings.localize("OK"), null);
        if (dismissClickListener != null) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override // android.content.DialogInterface.OnDismissListener
                public void onDismiss(DialogInterface dialog) {
                    // Closing by back or an outside tap reaches the listener as if OK had been
                    // pressed.
                    dismissClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        return builder.show();
    }

    /**
     * The dialog is shown at once and never ends by itself; the caller owns it and must dismiss
     * it, for example through dismissSafely.
     */
    public static ProgressDialog showProgressDialog(Context context, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.show();
        return dialog;
    }

    /**
     * A null exception is allowed: nothing is logged, and the dialog still appears with the fixed
     * connection message.
     */
    public static void showNetworkError(Activity activity, Exception exception) {
        if (exception != null) {
            Logger2.w(activity.getClass().getSimpleName(), "Error", exception);
        }
        showSimpleDialog(activity, LocalizedStrings.localize("Error"), LocalizedStrings.localize("We could not connect to Quip. There may be a problem with your network connection, or there may be a temporary error with the service."));
    }
}
