/*
 * Moves protobuf sync records between ChangeLog messages and the rest of the app. applyToBuilder
 * places one record into the Snapshot builder field chosen by its object type. dispatchChanges
 * walks a Changes message and reports every typed record, then every supported item, to a
 * ChangeListener. syncTypes marks the subset of object types that isSynced treats as synced.
 */
package app.fetch;

import app.proto.SyncModel;
import app.proto.ChangeLog;

import com.google.common.collect.Sets;

import com.syrovio.model.ObjectFactory;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import app.fetch.Logger2;

import sync.entity.SyncItemType;

import java.util.List;
import java.util.Set;

public abstract class SyncDispatcher {

    private static final String logTag = Logger2.tag(SyncDispatcher.class);

    /**
     * Holds twelve types, fewer than applyToBuilder handles; SIGNAL or COMPANY, for example, can
     * be placed in a snapshot but are not synced. The set is public and mutable, so any change to
     * it alters isSynced for every caller.
     */
    public static final Set<SyncModel.ObjectType> syncTypes = Sets.newHashSet(
        SyncModel.ObjectType.THREAD,
        SyncModel.ObjectType.DOCUMENT,
        SyncModel.ObjectType.MESSAGE,
        SyncModel.ObjectType.SECTION,
        SyncModel.ObjectType.USER,
        SyncModel.ObjectType.CONTACT,
        SyncModel.ObjectType.COMPANY_MEMBER,
        SyncModel.ObjectType.FOLDER,
        SyncModel.ObjectType.FOLDER_MEMBER,
        SyncModel.ObjectType.USER_REQUEST,
        SyncModel.ObjectType.THREAD_MEMBER,
        SyncModel.ObjectType.WORKGROUP
    );

    /**
     * The record must be the message class its case casts to, which the case fixes rather than the
     * type name; THREAD, for example, expects ChangeLog.RenderRequest. A mismatch throws
     * ClassCastException, and setting a field replaces any earlier value for it.
     */
    public static void applyToBuilder(ChangeLog.Snapshot.Builder snapshot, SyncModel.ObjectType type, MessageLite record) {
        switch (type) {
            case THREAD:
                snapshot.setThread((ChangeLog.RenderRequest) record);
                break;
            case DOCUMENT:
                snapshot.setDocument((ChangeLog.RenderOptions) record);
                break;
            case MESSAGE:
                snapshot.setMessage((ChangeLog.DocumentView) record);
                break;
            case SECTION:
                snapshot.setSection((ChangeLog.Section) record);
                break;
            case USER:
                snapshot.setUser((ChangeLog.User) record);
                break;
            case CONTACT:
                snapshot.setContact((ChangeLog.Contact) record);
                break;
            case THREAD_MEMBER:
                snapshot.setThreadMember((ChangeLog.ThreadMember) record);
                break;
            case INVITED_THREAD_MEMBER:
                snapshot.setInvitedThreadMember((ChangeLog.InvitedThreadMember) record);
                break;
            case FOLDER_OBJECT:
                snapshot.setFolderObject((ChangeLog.FolderProto) record);
                break;
            case FOLDER:
                snapshot.setFolder((ChangeLog.ChatData) record);
                break;
            case FOLDER_MEMBER:
                snapshot.setFolderMember((ChangeLog.FolderMember) record);
                break;
            case INVITED_FOLDER_MEMBER:
                snapshot.setInvitedFolderMember((ChangeLog.InvitedFolderMember) record);
                break;
            case FOLDER_USER:
                snapshot.setFolderUser((ChangeLog.FolderUser) record);
                break;
            case FOLDER_WORKGROUP:
                snapshot.setFolderWorkgroup((ChangeLog.FolderWorkgroup) record);
                break;
            case SIGNAL:
                snapshot.setSignal((ChangeLog.Signal) record);;
                break;
            case USER_REQUEST:
                snapshot.setUserRequest((ChangeLog.UserRequest) record);
                break;
            case SERVICE_IMPORT:
                snapshot.setServiceImport((ChangeLog.ServiceImport) record);
                break;
            case WORKGROUP:
                snapshot.setWorkgroup((ChangeLog.Workgroup) record);
                break;
            case WORKGROUP_MEMBER:
                snapshot.setWorkgroupMember((ChangeLog.WorkgroupMember) record);
                break;
            case COMPANY:
                snapshot.setCompany((ChangeLog.Company) record);
                break;
            case COMPANY_MEMBER:
                snapshot.setCompanyMember((ChangeLog.CompanyMember) record);
                break;
            case INVITED_COMPANY_MEMBER:
                snapshot.setInvitedCompanyMember((ChangeLog.InvitedCompanyMember) record);
                break;
            case ELEMENT_CONFIG:
                snapshot.setElementConfig((ChangeLog.ElementConfig) record);
                break;
            case SALESFORCE_RECORD_VIEW:
                snapshot.setSalesforceRecordView((ChangeLog.SalesforceRecordView) record);
                break;
            case SALESFORCE_RECORD_DESCRIBE_VIEW:
                snapshot.setSalesforceRecordDescribeView((ChangeLog.SalesforceRecordDescribeView) record);
                break;
            case SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW:
                snapshot.setSalesforceRecordDescribeLayoutsView((ChangeLog.SalesforceRecordDescribeLayoutsView) record);
                break;
            default:
                // Types without a case are logged with their name and otherwise ignored, leaving
                // the builder unchanged and letting the caller carry on.
                Logger2.e(logTag, new IllegalStateException("" + type));

        }
    }

    /**
     * Works in two passes: first all records, grouped by type in the order
     * SyncItemType.listAllTypes returns, then the item list. Every record is reported whether or
     * not its type is in syncTypes.
     */
    public static void dispatchChanges(ChangeLog.Changes snapshot, ChangeListener changeListener) {
        List<SyncItemType> syncItemTypes = SyncItemType.listAllTypes();

        for (SyncItemType type: syncItemTypes) {
            // Invokes the type's list getter on the Changes message and casts the result without a
            // check; each record is passed with the kind and the id bytes the type extracts from
            // it.
            List<MessageLite> allItems = (List<MessageLite>) type.getListGetter().invoke(snapshot);
            for (MessageLite record: allItems) {
                changeListener.onRecord(type.getKind(), type.getIdBytes(record), record);
            }
        }

        for (ChangeLog.Snapshot.Item entity: snapshot.getItemsList()) {
            ByteString id = entity.getEntityId();
            // Items whose entity id ObjectFactory does not support are skipped without logging, so
            // onEntity only sees supported ids.
            if (!ObjectFactory.isSupported(id)) continue;

            changeListener.onEntity(id, entity.getRootId());
        }
    }



    /**
     * Package-private membership test against syncTypes; a null type gives false with this
     * HashSet.
     */
    static boolean isSynced(SyncModel.ObjectType type) {
        return syncTypes.contains(type);
    }

    /**
     * Receives dispatchChanges output: onRecord once per record with its kind and id, and onEntity
     * once per supported item with its root id.
     */
    public interface ChangeListener {
        void onRecord(SyncModel.ObjectType type, ByteString idBytes, MessageLite data);
        void onEntity(ByteString id, ByteString rootId);
    }
}
