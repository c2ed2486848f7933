/*
 * Moves objects between a syncer payload and per-object handling. enumerate walks a payload and
 * feeds every typed object and every supported item blob to an Action. add goes the other way,
 * appending one object to the payload builder's list for its type. OPENABLE_TYPES, queried through
 * isOpenable, marks the subset of id types this package treats as openable. Nothing is kept
 * between calls apart from that fixed set and the log tag.
 */
package com.syrovio.core.util;

import com.google.common.collect.ImmutableSet;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Logging;
import com.syrovio.core.syncer.SyncerObjectType;
import com.syrovio.model.DbObjectFactory;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;

import java.util.List;
import java.util.Set;

/**
 * Operations that involve heterogeneous objects.
 */
public final class Types {

    private Types() {
        // This class should not be instantiated.
    }

    /**
     * Plain set membership; every type in the set is also one that add accepts, but add accepts
     * many more, such as FOLDER_OBJECT or SIGNAL.
     */
    static boolean isOpenable(id.Type t) {
        return OPENABLE_TYPES.contains(t);
    }

    /**
     * Visits typed objects first, in the order SyncerObjectType.getTypes yields the types and then
     * in list order within each, and only afterwards the raw items, so an Action sees all protos
     * before any blob.
     */
    public static void enumerate(syncer.Payload payload, Action action) {
        for (SyncerObjectType type : SyncerObjectType.getTypes()) {
            // The getter's result is cast unchecked to a list of MessageLite; the id passed to
            // apply is whatever that type's getId extracts from the object.
            for (MessageLite object : (List<MessageLite>) type.getPayloadListGetter().invoke(payload)) {
                action.apply(type.getTypeId(), type.getId(object), object);
            }
        }
        for (syncer.Payload.Item item : payload.getItemsList()) {
            ByteString id = item.getIdBytes();
            // Items whose id bytes DbObjectFactory does not support are skipped without logging,
            // so they reach neither callback.
            if (DbObjectFactory.isSupported(id)) {
                action.applyBlob(id, item.getRealBlob());
            }
        }
    }

    /**
     * Callback pair for enumerate: apply receives each decoded object with its type and id, and
     * applyBlob receives each supported item's id and its blob.
     */
    public interface Action {
        public void apply(id.Type type, ByteString id, MessageLite proto);

        public void applyBlob(ByteString id, ByteString blob);
    }

    /**
     * Adds the specified object to this payload.
     *
     * @param builder Payload builder
     * @param type Object type
     * @param object Actual object
     */
    public static void add(syncer.Payload.Builder builder, id.Type type, MessageLite object) {
        // Each case casts the object to the proto class for its type, so passing, say, a
        // syncer.User with type THREAD fails with ClassCastException; a null type fails at the
        // switch with NullPointerException.
        switch (type) {
            case THREAD:
                builder.addThreads((syncer.Thread) object);
                break;
            case DOCUMENT:
                builder.addDocuments((syncer.Document) object);
                break;
            case MESSAGE:
                builder.addMessages((syncer.Message) object);
                break;
            case SECTION:
                builder.addSections((syncer.Section) object);
                break;
            case USER:
                builder.addUsers((syncer.User) object);
                break;
            case CONTACT:
                builder.addContacts((syncer.Contact) object);
                break;
            case THREAD_MEMBER:
                builder.addThreadMembers((syncer.ThreadMember) object);
                break;
            case INVITED_THREAD_MEMBER:
                builder.addInvitedThreadMembers((syncer.InvitedThreadMember) object);
                break;
            case FOLDER_OBJECT:
                builder.addFolderObjects((syncer.FolderObject) object);
                break;
            case FOLDER:
                builder.addFolders((syncer.Folder) object);
                break;
            case FOLDER_MEMBER:
                builder.addFolderMembers((syncer.FolderMember) object);
                break;
            case INVITED_FOLDER_MEMBER:
                builder.addInvitedFolderMembers((syncer.InvitedFolderMember) object);
                break;
            case FOLDER_USER:
                builder.addFolderUsers((syncer.FolderUser) object);
                break;
            case FOLDER_WORKGROUP:
                builder.addFolderWorkgroups((syncer.FolderWorkgroup) object);
                break;
            case SIGNAL:
                builder.addSignals((syncer.Signal) object);
                break;
            case USER_REQUEST:
                builder.addUserRequests((syncer.UserRequest) object);
                break;
            case SERVICE_IMPORT:
                builder.addServiceImports((syncer.ServiceImport) object);
                break;
            case WORKGROUP:
                builder.addWorkgroups((syncer.Workgroup) object);
                break;
            case WORKGROUP_MEMBER:
                builder.addWorkgroupMembers((syncer.WorkgroupMember) object);
                break;
            case COMPANY:
                builder.addCompanies((syncer.Company) object);
                break;
            case COMPANY_MEMBER:
                builder.addCompanyMembers((syncer.CompanyMember) object);
                break;
            case INVITED_COMPANY_MEMBER:
                builder.addInvitedCompanyMembers((syncer.InvitedCompanyMember) object);
                break;
            case ELEMENT_CONFIG:
                builder.addElementConfigs((syncer.ElementConfig) object);
                break;
            case SALESFORCE_RECORD_VIEW:
                builder.addSalesforceRecordViews((syncer.SalesforceRecordView) object);
                break;
            case SALESFORCE_RECORD_DESCRIBE_VIEW:
                builder.addSalesforceRecordDescribeViews((syncer.SalesforceRecordDescribeView) object);
                break;
            case SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW:
                builder.addSalesforceRecordDescribeLayoutsViews((syncer.SalesforceRecordDescribeLayoutsView) object);
                break;
            // Unlisted types are logged rather than thrown, so the caller carries on and the
            // builder is left unchanged.
            default:
                Logging.logException(TAG, new IllegalStateException("" + type));
                break;
       }
    }

    private static final String TAG = Logging.tag(Types.class);

    /**
     * Twelve types, fixed at class load; because this is an ImmutableSet, any attempt by a caller
     * to add or remove entries throws.
     */
    public static final Set<id.Type> OPENABLE_TYPES = ImmutableSet.of(
            id.Type.THREAD,
            id.Type.DOCUMENT,
            id.Type.MESSAGE,
            id.Type.SECTION,
            id.Type.USER,
            id.Type.CONTACT,
            id.Type.COMPANY_MEMBER,
            id.Type.FOLDER,
            id.Type.FOLDER_MEMBER,
            id.Type.USER_REQUEST,
            id.Type.THREAD_MEMBER,
            id.Type.WORKGROUP);
}
