/*
 * Tells the user how a document import ended. A progress dialog shows while the import runs. A
 * failure, or a result flagged as an error, swaps it for an error dialog, and a good result loads
 * the new document into the local store, then opens its thread and finishes the activity. If the
 * activity was already finishing at construction, there is no progress dialog and the callbacks do
 * nothing beyond logging.
 */
package com.syrovio.docs;

import com.syrovio.model.ModelStore;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.fetch.Logger2;
import app.fetch.Callback;
import app.proto.SettingsProto;
import app.proto.TransferCommand;
import app.config.AttrIds;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;

public class DocImportHandler implements Callback {
    private static final String logTag = Logger2.tag(DocImportHandler.class);
    private final Activity activity;
    private final boolean finishOnDismiss;
    private final ProgressDialog progressDialog;

    public DocImportHandler(Activity activity) {
        this(activity, false);
    }

    /**
     * With finishOnDismiss set, the activity finishes once the error dialog is dismissed.
     */
    public static void showImportError(Activity activity, boolean finishOnDismiss) {
        showErrorDialog(activity, LocalizedStrings.localize("Import Error"), LocalizedStrings.localize("We could not import your document into Quip. There may be a problem with your network connection, or there may be a temporary error with the service."), finishOnDismiss);
    }

    private static void showErrorDialog(final Activity activity, String title, String message, boolean finishOnDismiss) {
        Dialog mBuilder = DialogUtils.showSimpleDialog(activity, title, message);
        // showSimpleDialog can return null, in which case no listener is attached and the activity
        // is not finished.
        if (finishOnDismiss && mBuilder != null) {
            mBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                public void onDismiss(DialogInterface dialogInterface) {
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void onFailure(Exception exc) {
        Logger2.e(logTag, "Doc import failed", exc);
        if (this.progressDialog != null) {
            DialogUtils.dismissSafely(this.progressDialog);
            showImportError(this.activity, this.finishOnDismiss);
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleImportResult((SettingsProto.Config2) result);
    }

    public void handleImportResult(final SettingsProto.Config2 importResult) {
        if (this.progressDialog != null) {
            // A result with the visible flag set counts as an error: its own message is shown, and
            // the progress dialog closes after the error dialog opens.
            if (importResult.getVisible()) {
                showErrorDialog(this.activity, LocalizedStrings.localize("Import Error"), importResult.getErrorMessage(), this.finishOnDismiss);
                DialogUtils.dismissSafely(this.progressDialog);
                return;
            }
            // The imported document is loaded into the store first, then the thread opens.
            final Runnable openThread = new Runnable() {

                public void run() {
                    // Runs on the main thread. It finishes, starts the thread screen for the
                    // result's name, and sets the transition, which must follow startActivity to
                    // apply. Only then does it close the progress dialog.
                    DocImportHandler.this.activity.finish();
                    DocImportHandler.this.activity.startActivity(IntentFactory.threadIntent(importResult.getName(), DocImportHandler.this.activity));
                    DocImportHandler.this.activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
                    DialogUtils.dismissSafely(DocImportHandler.this.progressDialog);
                }
            };
            // The document id is loaded as UTF-8 bytes. The load callback posts openThread to the
            // main thread whatever its success flag says.
            ModelStore.getSyncerForContext(this.activity).loadObject(
                com.google.protobuf.ByteString.copyFromUtf8(importResult.getChild().getDocumentId()),
                new com.syrovio.model.LocalDataStore.ResultCallback() {
                    @Override
                    public void onResult(boolean success, com.google.protobuf.MessageLite response) {
                        app.fetch.ThreadUtils.postToMain(openThread);
                    }
                });
        }
    }

    /**
     * The progress dialog appears as soon as the handler is built, so create it just when the
     * import starts.
     */
    public DocImportHandler(Activity activity, boolean finishOnDismiss) {
        this.activity = activity;
        this.progressDialog = activity.isFinishing() ? null : DialogUtils.showProgressDialog(activity, LocalizedStrings.localize("Importing your document..."));
        this.finishOnDismiss = finishOnDismiss;
    }
}
