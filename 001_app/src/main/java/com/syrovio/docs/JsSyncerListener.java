/*
 * Forwards syncer change notifications to the JavaScript side of a document view. onDataChanged
 * copies the change lists into a new ChangesData, trims the attached payload to the objects whose
 * ids were listed, wraps the result in a bridge.ToJs message of op UPDATE_FROM_HANDLER and hands
 * it to JsNativeBridge.invoke. No message is sent while the bridge reports it is notifying syncer
 * delegates of handler changes, when data is null, or when every copied list is empty.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Types;
import com.syrovio.docview.JsNativeBridge;
import com.syrovio.model.Database;
import com.syrovio.model.Syncer;
import com.syrovio.proto.bridge;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;

import java.util.HashSet;
import java.util.Set;

public class JsSyncerListener {
    private static final String TAG = Logging.tag(JsSyncerListener.class);
    private final JsNativeBridge _jsBridge;

    public JsSyncerListener(JsNativeBridge jsBridge) {
        _jsBridge = jsBridge;
    }

    /**
     * changedSyncer and db are not read here; only data shapes the outgoing message.
     */
    public void onDataChanged(Syncer changedSyncer, syncer.ChangesData data, Database db) {
        if (_jsBridge.isNotifyingSyncerDelegatesOfHandlerChanges()) return;

        if (data == null) return;

        syncer.ChangesData.Builder filtered = syncer.ChangesData.newBuilder();
        // Stays true only if all five lists (temp ids, index temp ids, ids, indexes, cell
        // sections) are empty, and then nothing is sent.
        boolean empty = true;
        for (syncer.ChangesData.TempId tempId : data.getTempIdsList()) {
            filtered.addTempIds(tempId);
            empty = false;
        }

        for (syncer.ChangesData.TempId tempId : data.getIndexTempIdsList()) {
            filtered.addIndexTempIds(tempId);
            empty = false;
        }

        // Ids from the ids list, kept so that the payload below carries only objects named in that
        // list.
        final Set<ByteString> changedObjectIds = new HashSet<>();
        for (int i = 0; i < data.getIdsCount(); i++) {
            ByteString id = data.getIdsBytes(i);
            filtered.addIdsBytes(id);
            changedObjectIds.add(id);
            empty = false;
        }
        for (syncer.ChangesData.Index index : data.getIndexesList()) {
            filtered.addIndexes(index);
            empty = false;
        }
        for (syncer.ChangesData.CellSections cellSections : data.getCellSectionsList()) {
            filtered.addCellSections(cellSections);
            empty = false;
        }
        if (empty) {
            // Nothing to send to JS.
            return;
        }

        final syncer.Payload.Builder filteredPayload = syncer.Payload.newBuilder();
        // Only typed messages whose id is in changedObjectIds are copied, and blobs are dropped
        // because applyBlob does nothing; for example, a payload holding objects A, B and C with
        // ids listing A and C yields a payload with only A and C.
        Types.enumerate(data.getData(), new Types.Action() {
            @Override
            public void apply(id.Type type, ByteString id, MessageLite message) {
                if (changedObjectIds.contains(id)) Types.add(filteredPayload, type, message);
            }

            @Override
            public void applyBlob(ByteString id, ByteString blob) {}
        });
        filtered.setData(filteredPayload);

        // The trimmed changes travel inside an UpdateFromHandler sub-message, which must be set to
        // match the UPDATE_FROM_HANDLER op.
        bridge.ToJs.Builder toJsBuilder = bridge.ToJs.newBuilder();
        toJsBuilder.setOp(bridge.ToJs.Op.UPDATE_FROM_HANDLER);
        bridge.ToJs.UpdateFromHandler.Builder updateFromHandlerBuilder = bridge.ToJs.UpdateFromHandler.newBuilder();
        updateFromHandlerBuilder.setChanges(filtered.build());
        toJsBuilder.setUpdateFromHandler(updateFromHandlerBuilder);
        _jsBridge.invoke(toJsBuilder.build());
    }
}
