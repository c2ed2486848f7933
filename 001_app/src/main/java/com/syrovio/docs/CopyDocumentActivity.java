/*
 * Copies an existing document into a folder and then opens the copy. The source id is read from
 * the intent as a document or thread id. The source's lock state, share level and theme carry over
 * to the new document, and a progress dialog that cannot be cancelled covers the wait. When
 * creation completes, the dialog closes, an intent carrying the new and old ids starts, and this
 * activity finishes.
 */
package com.syrovio.docs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import app.fetch.ValueRunnable;
import app.proto.SyncModel;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;
import com.google.common.collect.ImmutableList;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;

public class CopyDocumentActivity extends BaseActivity {
    public static final String TAG = Logger2.tag(CopyDocumentActivity.class);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFinishing()) {
            return;
        }
        final Intent intent = getIntent();
        // Either a document or a thread id is accepted; the model loaded for it is then cast to
        // DocumentModel.
        final ByteString findEmbeddedId = IntentFactory.findEmbeddedId(intent, ImmutableList.of(SyncModel.ObjectType.DOCUMENT, SyncModel.ObjectType.THREAD));
        String title = intent.getStringExtra("copy_doc_title");
        final String folderId = intent.getStringExtra("folder_id");
        DocumentModel documentModel = (DocumentModel) getThread(findEmbeddedId);
        final ProgressDialog showProgressDialog = DialogUtils.showProgressDialog(this, LocalizedStrings.localize("Copying document…"));
        // Not cancelable, so the dialog stays up until done cancels it.
        showProgressDialog.setCancelable(false);
        DocumentModel.createDocument(folderId, title, documentModel.isLocked(), documentModel.getItemId().toStringUtf8(), documentModel.getShareLevel(), documentModel.getThemeId(), new ValueRunnable() {
            @Override
            public void onValue(Object value) {
                done((ThreadItem) value);
            }

            // Receives the new thread; the new document's id is taken from the thread's parent
            // document.
            public void done(ThreadItem threadItem) {
                ModelItem document = threadItem.getParentDocument();
                FolderModel2 folder = (FolderModel2) CopyDocumentActivity.this.getThread(ByteString.copyFromUtf8(folderId));
                Logger2.i(CopyDocumentActivity.TAG, "Made copy of existing doc " + findEmbeddedId.toStringUtf8() + " into new doc " + document.getItemId().toStringUtf8() + " in folder " + folderId);
                showProgressDialog.cancel();
                Intent copyToIntent = IntentFactory.copyToIntent(document.getItemId().toStringUtf8(), findEmbeddedId.toStringUtf8(), CopyDocumentActivity.this);
                CopyDocumentActivity.this.startActivity(copyToIntent);
                CopyDocumentActivity.this.finish();
            }
        }, ModelStore.getSyncerForContext(this));
    }
}
