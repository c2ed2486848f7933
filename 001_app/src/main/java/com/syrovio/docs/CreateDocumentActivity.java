/*
 * Creates a new blank document, or a spreadsheet, in an optional folder and then opens its thread.
 * A progress dialog that cannot be cancelled covers creation. It is dismissed when creation
 * completes or when the activity is destroyed, whichever comes first. dismissProgressDialog clears
 * the field, so the second call does nothing.
 */
package com.syrovio.docs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import app.config.AttrIds;
import app.fetch.ValueRunnable;
import app.proto.ProtoDescriptors;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;

public class CreateDocumentActivity extends BaseActivity {
    public static final String TAG = Logger2.tag(CreateDocumentActivity.class);
    /**
     * Null once dismissed, or before onCreate shows it.
     */
    private Dialog progressDialog;

    /**
     * Idempotent: the second call finds null and returns.
     */
    private void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFinishing()) {
            return;
        }
        Intent intent = getIntent();
        // Without is_spreadsheet the type is null, leaving the kind of document to createDocument.
        ProtoDescriptors.Document.DocumentType documentType = intent.getBooleanExtra("is_spreadsheet", false) ? ProtoDescriptors.Document.DocumentType.SPREADSHEET : null;
        String folderId = intent.getStringExtra("folder_id");
        if (folderId != null) {
            FolderModel2 folder = (FolderModel2) getThread(ByteString.copyFromUtf8(folderId));
        }
        final boolean starred = intent.getBooleanExtra("is_starred", false);
        this.progressDialog = DialogUtils.showProgressDialog(this, LocalizedStrings.localize("Creating new document..."));
        this.progressDialog.setCancelable(false);
        // folderId may be null here. The subscription type of the syncer's root object is passed
        // along.
        DocumentModel.createDocument(folderId, null, true, null, documentType, ModelStore.getSyncerForContext(this).getRootObject().getSubscriptionType(), new ValueRunnable() {
            @Override
            public void onValue(Object value) {
                done((ThreadItem) value);
            }

            public void done(ThreadItem threadItem) {
                // The document id comes from the new thread's parent document; both ids go into
                // the open intent.
                ByteString itemId = threadItem.getParentDocument().getItemId();
                CreateDocumentActivity.this.dismissProgressDialog();
                // With is_starred set, threadItem.star() runs before the document opens.
                if (starred) {
                    threadItem.star();
                }
                Intent documentThreadIntent = IntentFactory.documentThreadIntent(itemId.toStringUtf8(), threadItem.getItemId().toStringUtf8(), CreateDocumentActivity.this);
                CreateDocumentActivity.this.startActivity(documentThreadIntent);
                // The open animation is set right after the document screen starts, before this
                // activity finishes.
                CreateDocumentActivity.this.overridePendingTransition(AttrIds.openEnterAnim, AttrIds.openExitAnim);
                CreateDocumentActivity.this.finish();
            }
        }, ModelStore.getSyncerForContext(this));
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if creation has not yet completed, so it does not outlive the
        // activity.
        super.onDestroy();
        dismissProgressDialog();
    }
}
