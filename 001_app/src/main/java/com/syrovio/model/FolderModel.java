/*
 * Wraps a folder record (ChangeLog.Folder) and exposes its member list and, for open folders of
 * the account's own organization, the room's list as well. Both getItemLists and
 * getCollaboratorIds return empty collections while the record is loading. Once it has loaded,
 * they read the folder policy and compare the folder's organization id with the account's from the
 * parent syncer. The room is looked up and read only when the folder is OPEN and the ids match.
 */
package com.syrovio.model;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;

import app.proto.PrivacyLevel;
import app.proto.ChangeLog;
import app.proto.SyncModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FolderModel extends ModelItem {

    FolderModel(ByteString syncIdValue, ByteString parentSyncIdValue) {
        super(syncIdValue, parentSyncIdValue);
    }

    @Override
    public Parser getDescriptor() {
        return ChangeLog.Folder.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        // The folder id is the storage key.
        return getTargetId((ChangeLog.Folder) proto);
    }

    ByteString getTargetId(ChangeLog.Folder object) {
        return object.getId();
    }

    public ByteString getOwnerId() {
        return ((ChangeLog.Folder) getProto2()).getOwnerId();
    }

    public List getItemLists() {
        // A fresh empty list while loading, so callers need not check isLoading first.
        if (isLoading()) return new ArrayList();

        List result = new ArrayList();
        // The member list always comes first; the room's view is appended second only under the
        // condition below.
        result.add(getItems());
        if (((ChangeLog.Folder) getProto2()).getPolicy().getVisibility() == PrivacyLevel.OPEN &&
                ((ChangeLog.Folder) getProto2()).getOrganizationId().equals(
                    ModelStore.getSyncer(getParentKey()).getAccount().getOrganizationId())) {
            result.add(((RoomModel) ModelStore.getSyncer(getParentKey())
                .getObjectWrapper(((ChangeLog.Folder) getProto2()).getRoomId())).getParentView());
        }
        return result;
    }

    /** Ids of the models listed in the room of an open folder of the account. */
    public Set getCollaboratorIds() {
        if (isLoading()) return new HashSet();

        Set result = new HashSet();
        // For any visibility other than OPEN the result stays empty, whether or not the folder has
        // members.
        if (((ChangeLog.Folder) getProto2()).getPolicy().getVisibility() != PrivacyLevel.OPEN) {
            Iterator iterator = getItems().iterator();
            if (iterator.hasNext()) {
                // A folder that is not open has no collaborator ids
                java.util.Objects.requireNonNull(iterator.next());
                return result;
            }
        } else if (((ChangeLog.Folder) getProto2()).getOrganizationId().equals(
                ModelStore.getSyncer(getParentKey()).getAccount().getOrganizationId())) {
            RoomModel room = (RoomModel) ModelStore.getSyncer(getParentKey())
                .getObjectWrapper(((ChangeLog.Folder) getProto2()).getRoomId());
            // pushIndex posts the room view's ids to the connection before the loop reads entries
            // from that view.
            room.getParentView().pushIndex();
            for (Object entry : room.getParentView()) {
                ModelItem model = ((DocumentEntry) entry).getOwner();
                // Entries without an owner are skipped, and the set keeps one id when several
                // entries share an owner.
                if (model!=null) {
                    result.add(model.getItemId());
                }
            }
        }
        return result;
    }

    public ItemList getItems() {
        // A new builder is made on each call, so the list is fetched from the syncer every time,
        // keyed by this folder's id.
        return ModelStore.getSyncer(getParentKey()).createObjectBuilder()
            .getWorkgroupMembers(getItemId());
    }

}
