/*
 * Turns a change set from the syncer into an update for the JavaScript editor. It copies the
 * page's added and removed items, ids, folder changes and chat changes into a fresh ChangeSet. It
 * then walks page.getChanges() through SyncDispatcher, keeps only the records whose item id is
 * among the copied ids and attaches them as the update snapshot. The result is wrapped in a ToJs
 * message and sent over the JsNativeBridge passed to the constructor.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.LocalDataStore;
import app.fetch.Logger2;
import app.editor3.JsNativeBridge;
import app.proto.ChangeLog;
import app.proto.ExportProto;
import com.syrovio.proto.bridge;
import app.proto.SyncModel;
import app.fetch.SyncDispatcher;

import java.util.HashSet;
import java.util.Set;

public class DocumentUpdater {

    private static final String TAG = Logger2.tag(DocumentUpdater.class);

    private final JsNativeBridge sender;
    
    public DocumentUpdater(JsNativeBridge messageChannel) {
        sender = messageChannel;
    }

    /**
     * Copies the parts of the given change set into a new one and sends it to the editor
     * as an update, unless there is nothing to send.
     */
    public void sendDocumentUpdate(DocumentSyncer syncer, ChangeLog.ChangeSet page, LocalDataStore model) {
        if (sender.isEnabled()) {
            return;
        }

        if (page == null) {
            return;
        }

        // Any entry in the five copied lists sets this to false. A page whose only content is its
        // changes snapshot counts as empty and is not sent.
        boolean changesEmpty = true;
        ChangeLog.ChangeSet.Builder changeSetBuilder = ChangeLog.ChangeSet.newBuilder();
        for (ChangeLog.ChangeSet.ObjectChange change : page.getAddedItemList()) {
            changeSetBuilder.addAddedItem(change);
            changesEmpty = false;
        }

        for (ChangeLog.ChangeSet.ObjectChange change : page.getRemovedItemList()) {
            changeSetBuilder.addRemovedItem(change);
            changesEmpty = false;
        }

        // Kept alongside the builder so the record filter below can test membership quickly.
        // Duplicate ids collapse here, but every copy still goes into the builder.
        final Set<ByteString> ids = new HashSet<>();
        for (int i = 0; i < page.getIdCount(); i++) {
            ByteString id = page.getIdAt(i);
            changeSetBuilder.addId(id);
            ids.add(id);
            changesEmpty = false;
        }

        for (ChangeLog.ChangeSet.FolderListener change : page.getFolderChangeList()) {
            changeSetBuilder.addFolderChange(change);
            changesEmpty = false;
        } 

        for (ChangeLog.ChangeSet.ChatChange schange : page.getChatChangeList()) {
            changeSetBuilder.addChatChange(schange);
            changesEmpty = false;
        }

        if (changesEmpty) {
            return;
        }
        
        // Only records whose ids are part of this change set go into the update.
        final ChangeLog.Snapshot.Builder updateBuilder = ChangeLog.Snapshot.newBuilder();
        // Entity callbacks are ignored. A record is applied only when its item id is in ids, so a
        // page with no ids yields an empty update snapshot.
        SyncDispatcher.dispatchChanges(page.getChanges(),
                new SyncDispatcher.ChangeListener() {
                    @Override
                    public void onEntity(ByteString fromId, ByteString id) {
                    }

                    @Override
                    public void onRecord(SyncModel.ObjectType type, ByteString itemId, MessageLite proto) {
                        if (ids.contains(itemId)) {
                            SyncDispatcher.applyToBuilder(updateBuilder, type, proto);
                        }
                    }
                });
        changeSetBuilder.setUpdate(updateBuilder);

        // The change set reaches the editor in an UPDATE_FROM_HANDLER message, as its
        // update_from_handler.change_set.
        bridge.ToJs.Builder builder = bridge.ToJs.newBuilder()
                .setOp(bridge.ToJs.Op.UPDATE_FROM_HANDLER)
                .setUpdateFromHandler(bridge.ToJs.UpdateFromHandler.newBuilder()
                        .setChangeSet(changeSetBuilder.build()));
        
        sender.sendToJs(builder.build());
    }
}
