/*
 * A dialog button handler that asks for access to one document. On click it sends the document id,
 * decoded as UTF-8, through the activity's user API. On success the activity shows its
 * access-requested dialog. On failure an error dialog appears, and if finishOnCancel is set,
 * dismissing it finishes the activity.
 */
package com.syrovio.docs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.syrovio.proto.api;
import com.syrovio.quip.R;

class RequestAccessClickListener implements android.content.DialogInterface.OnClickListener {
    final DocumentActivity activity;
    final ByteString id;
    /**
     * Passed to showAccessRequestedDialog and checked again when the error dialog is dismissed.
     */
    final boolean finishOnCancel;

    RequestAccessClickListener(final DocumentActivity activity, final ByteString id,
        final boolean finishOnCancel) {
        this.activity = activity;
        this.id = id;
        this.finishOnCancel = finishOnCancel;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored, so any button wired to this listener sends the request.
        activity.userApi().requestAccessAsync(id.toStringUtf8(),
            new Callback<api.GenericResponse>() {
                @Override
                public void onResult(api.GenericResponse result) {
                    activity.showAccessRequestedDialog(finishOnCancel);
                }

                @Override
                public void onException(Exception e) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle(Localization.__("Access Error"));
                    dialog.setMessage(R.string.request_permissions_document_error);
                    dialog.setPositiveButton(Localization.__("OK"), null);
                    AlertDialog alertDialog = dialog.show();
                    // This listens for dismissal rather than the OK click, so closing the dialog
                    // by any means also finishes the activity when the flag is set.
                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (finishOnCancel) activity.finish();
                        }
                    });
                }
            });
    }
}
