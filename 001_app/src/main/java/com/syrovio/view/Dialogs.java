package com.syrovio.view;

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

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Protos;
import com.syrovio.proto.api;
import com.syrovio.quip.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Utilities related to dialogs. */
public final class Dialogs {
    static {
        Logging.tag(Dialogs.class);
    }

    private Dialogs() {
    }

    /** Conditionally dismisses the dialog. */
    public static void dismiss(Dialog dialog) {
        // A null dialog, or one that is not showing, is skipped.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Ignore dialogs that are no longer attached to a window.
                if (!e.getMessage().contains("not attached to window manager")) {
                    // Any other IllegalArgumentException is rethrown wrapped in an unchecked
                    // exception.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Shows an error message dialog in the given context for the given error. */
    public static void showServiceError(Activity activity, Exception e) {
        // A null exception still shows the dialog; only the log entry is skipped.
        if (e != null) {
            Logging.w(activity.getClass().getSimpleName(), "Error", e);
        }
        showGenericDialog(activity,
                Localization.__("Error"),
                Localization.__("We could not connect to Quip. There may be a problem with your network connection, "
                        + "or there may be a temporary error with the service."));
    }

    /** Creates a view with a message and a vertical stack of buttons. */
    public static View createStackedContentView(final Context context,
            final AtomicReference<Dialog> dialog,
            String message,
            List<Pair<String, View.OnClickListener>> actions) {
        // Both checks throw IllegalStateException: the message must be non-empty and at least one
        // action is required. The dialog is read from the reference only on click, so it can be
        // set after this view is built.
        Preconditions.checkState(!TextUtils.isEmpty(message));
        Preconditions.checkState(actions.size() > 0);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup content = (ViewGroup)inflater.inflate(R.layout.stacked_dialog_content, null);
        ((TextView)content.findViewById(R.id.message)).setText(message);

        for (int i = 0; i < actions.size(); i++) {
            inflater.inflate(R.layout.stacked_dialog_button, content);
            // Inflating with a root attaches the button and returns the root, so the new button is
            // fetched as the last child.
            TextView actionView = (TextView)content.getChildAt(content.getChildCount() - 1);
            actionView.setText(actions.get(i).first);
            // Final variable necessary for usage in closure
            final View.OnClickListener listener = actions.get(i).second;
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every button dismisses the dialog first; a null listener makes the button
                    // only dismiss.
                    dialog.get().dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
        return content;
    }

    /** Shows an error message dialog in the given context for the given api error. */
    public static void showApiError(Activity activity, api.Error error) {
        Logging.e(activity.getClass().getSimpleName(), "Error: " + Protos.toDebugString(error));
        showGenericDialog(activity, Localization.__("Error"), error.getMessage());
    }

    /**
     * Shows a generic dialog in the given context with the given title and message.
     */
    public static Dialog showGenericDialog(Activity activity, String title, String message) {
        return showGenericDialog(activity, title, message, null);
    }

    public static Dialog showGenericDialog(
            Activity activity, String title, String message, DialogInterface.OnClickListener click) {
        // NOTE: the activity may have started to finish already, in which
        // case don't show a dialog; the dialog will leak.
        if (activity.isFinishing()) {
            // Callers get null here and must handle it.
            return null;
        }

        return showGenericDialog((Context)activity, title, message, click);
    }


    public static Dialog showGenericDialog(
            final Context context, String title, String message, final DialogInterface.OnClickListener click) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(Localization.__("OK"), null);
        // With no listener, OK just closes the dialog.
        if (click != null) {
            // The listener also runs whenever the dialog is dismissed.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface d) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, so back or an outside touch reaches
                    // the listener as if OK was pressed. OK has no listener of its own, so pressing
                    // it reaches the listener once, through the dismissal.
                    click.onClick(d, -1);
                }
            });
        }
        return dialog.show();
    }

    /** Shows a progress dialog with a spinner and the given label. Dismiss when finished. */
    public static ProgressDialog showProgressDialog(Context context, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Shows a spinner rather than a progress value; the caller owns the dialog and must
        // dismiss it.
        dialog.setIndeterminate(true);
        dialog.show();
        return dialog;
    }
}
