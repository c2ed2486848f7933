/*
 * Registry of every syncable object kind. Each entry ties a SyncModel.ObjectType to its protobuf
 * message class, parser, id getter, builder info, list getter on ChangeLog.Changes, optional
 * parent and optional id matcher. Static initialization builds the entries, then groups them:
 * entries with matchers become child types, and the rest become root types keyed by an id kind
 * byte. Lookup.find resolves an id by trying each child matcher in list order and, when none
 * fires, reading the kind byte from the id and looking it up among the roots. getIdBytes goes the
 * other way, from a message of the entry's class to its id.
 */
package sync.entity;

import com.syrovio.core.syncer.SyncerObjectTypeKt;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

import e2.I_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.proto.ChangeLog;
import app.proto.SyncModel;

import app.proto2.StringProtos;

/**
 * Every field is final and assigned once in the private constructor. The public constructor taking
 * a DefaultConstructorMarker only forwards to it, so both paths produce the same kind of entry.
 */
public final class SyncItemType {

    /**
     * Lookup holds no state of its own. listAllTypes and fromIdBytes delegate to it, and its find
     * reads CHILD_TYPES and ROOT_TYPES_BY_KIND through the static getters, which are filled only
     * at the end of static initialization.
     */
    public static final Lookup LOOKUP = new Lookup(null);

    /**
     * Declared before DOCUMENT and MESSAGE, which name it as parent. Static fields initialize in
     * textual order, so moving THREAD below them would leave their parent null. Its message class
     * is ChangeLog.RenderRequest.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType THREAD = new SyncItemType(
            SyncModel.ObjectType.THREAD,
            Reflection.getOrCreateKotlinClass(ChangeLog.RenderRequest.class), // messageClass
            ChangeLog.RenderRequest.parser(), // parser
            ThreadIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.RenderRequest.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.RenderRequest.Builder.class), // builderClass
                    ThreadIdSetter.INSTANCE // idSetter
            ), // builderInfo
            ThreadsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * Document entries are ChangeLog.RenderOptions messages with THREAD as parent. This is one of
     * only three entries with a parent, alongside CONTACT and MESSAGE.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType DOCUMENT = new SyncItemType(
            SyncModel.ObjectType.DOCUMENT,
            Reflection.getOrCreateKotlinClass(ChangeLog.RenderOptions.class), // messageClass
            ChangeLog.RenderOptions.parser(), // parser
            DocumentIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.RenderOptions.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.RenderOptions.Builder.class), // builderClass
                    DocumentIdSetter.INSTANCE // idSetter
            ), // builderInfo
            DocumentsListGetter.INSTANCE, // listGetter
            THREAD, // parent
            null // matcher
    );

    /**
     * Folder entries use ChangeLog.ChatData as their message class. The id getter, the builder
     * info and the list getter all refer to that class or to Changes.getFoldersList, and they must
     * stay consistent, because getIdBytes casts to messageClass before calling idGetter.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType FOLDER = new SyncItemType(
            SyncModel.ObjectType.FOLDER,
            Reflection.getOrCreateKotlinClass(ChangeLog.ChatData.class), // messageClass
            ChangeLog.ChatData.parser(), // parser
            FolderIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.ChatData.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.ChatData.Builder.class), // builderClass
                    FolderIdSetter.INSTANCE // idSetter
            ), // builderInfo
            FoldersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * Root type with a null matcher, so find reaches it only through the kind byte that
     * syncerTypeToIdTypeByte derives from the WORKGROUP name in the static block.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType WORKGROUP = new SyncItemType(
            SyncModel.ObjectType.WORKGROUP,
            Reflection.getOrCreateKotlinClass(ChangeLog.Workgroup.class), // messageClass
            ChangeLog.Workgroup.parser(), // parser
            WorkgroupIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.Workgroup.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.Workgroup.Builder.class), // builderClass
                    WorkgroupIdSetter.INSTANCE // idSetter
            ), // builderInfo
            WorkgroupsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * Declared before CONTACT, which takes it as parent, for the same textual-order reason as
     * THREAD.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType USER = new SyncItemType(
            SyncModel.ObjectType.USER,
            Reflection.getOrCreateKotlinClass(ChangeLog.User.class), // messageClass
            ChangeLog.User.parser(), // parser
            UserIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.User.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.User.Builder.class), // builderClass
                    UserIdSetter.INSTANCE // idSetter
            ), // builderInfo
            UsersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * Its parent is USER, yet like every entry without a matcher it gets its own
     * ROOT_TYPES_BY_KIND key. Having a parent therefore does not change how find resolves its ids.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType CONTACT = new SyncItemType(
            SyncModel.ObjectType.CONTACT,
            Reflection.getOrCreateKotlinClass(ChangeLog.Contact.class), // messageClass
            ChangeLog.Contact.parser(), // parser
            ContactIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.Contact.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.Contact.Builder.class), // builderClass
                    ContactIdSetter.INSTANCE // idSetter
            ), // builderInfo
            ContactsListGetter.INSTANCE, // listGetter
            USER, // parent
            null // matcher
    );

    /**
     * The kind name must also exist in the id Type enum, because the static block converts it with
     * Type.valueOf. A missing name would throw IllegalArgumentException and fail initialization of
     * the whole class.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType THREAD_MEMBER = new SyncItemType(
            SyncModel.ObjectType.THREAD_MEMBER,
            Reflection.getOrCreateKotlinClass(ChangeLog.ThreadMember.class), // messageClass
            ChangeLog.ThreadMember.parser(), // parser
            ThreadMemberIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.ThreadMember.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.ThreadMember.Builder.class), // builderClass
                    ThreadMemberIdSetter.INSTANCE // idSetter
            ), // builderInfo
            ThreadMembersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * Folder members have no parent link to FOLDER. Their parent is null, as it is for 21 of the
     * 24 entries.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType FOLDER_MEMBER = new SyncItemType(
            SyncModel.ObjectType.FOLDER_MEMBER,
            Reflection.getOrCreateKotlinClass(ChangeLog.FolderMember.class), // messageClass
            ChangeLog.FolderMember.parser(), // parser
            FolderMemberIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.FolderMember.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.FolderMember.Builder.class), // builderClass
                    FolderMemberIdSetter.INSTANCE // idSetter
            ), // builderInfo
            FolderMembersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * Its id getter and setter use the folderId field of ChangeLog.FolderProto, so the id that
     * getIdBytes returns for these entries is that folder id.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType FOLDER_OBJECT = new SyncItemType(
            SyncModel.ObjectType.FOLDER_OBJECT,
            Reflection.getOrCreateKotlinClass(ChangeLog.FolderProto.class), // messageClass
            ChangeLog.FolderProto.parser(), // parser
            FolderObjectIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.FolderProto.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.FolderProto.Builder.class), // builderClass
                    FolderObjectIdSetter.INSTANCE // idSetter
            ), // builderInfo
            FolderObjectsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * A plain root entry: the Signal message, its own id getter and setter, and the signals list
     * of Changes.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType SIGNAL = new SyncItemType(
            SyncModel.ObjectType.SIGNAL,
            Reflection.getOrCreateKotlinClass(ChangeLog.Signal.class), // messageClass
            ChangeLog.Signal.parser(), // parser
            SignalIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.Signal.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.Signal.Builder.class), // builderClass
                    SignalIdSetter.INSTANCE // idSetter
            ), // builderInfo
            SignalsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * A root entry keyed by the INVITED_THREAD_MEMBER kind byte; its message class matches the
     * class used by its id getter and setter.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType INVITED_THREAD_MEMBER = new SyncItemType(
            SyncModel.ObjectType.INVITED_THREAD_MEMBER,
            Reflection.getOrCreateKotlinClass(ChangeLog.InvitedThreadMember.class), // messageClass
            ChangeLog.InvitedThreadMember.parser(), // parser
            InvitedThreadMemberIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.InvitedThreadMember.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.InvitedThreadMember.Builder.class), // builderClass
                    InvitedThreadMemberIdSetter.INSTANCE // idSetter
            ), // builderInfo
            InvitedThreadMembersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    @SuppressWarnings("unchecked")
    private static final SyncItemType INVITED_FOLDER_MEMBER = new SyncItemType(
            SyncModel.ObjectType.INVITED_FOLDER_MEMBER,
            Reflection.getOrCreateKotlinClass(ChangeLog.InvitedFolderMember.class), // messageClass
            ChangeLog.InvitedFolderMember.parser(), // parser
            InvitedFolderMemberIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.InvitedFolderMember.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.InvitedFolderMember.Builder.class), // builderClass
                    InvitedFolderMemberIdSetter.INSTANCE // idSetter
            ), // builderInfo
            InvitedFolderMembersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * The COMPANY entry, and the parallel COMPANY_MEMBER and INVITED_COMPANY_MEMBER entries below
     * it, are independent roots; none of them names another as parent.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType COMPANY = new SyncItemType(
            SyncModel.ObjectType.COMPANY,
            Reflection.getOrCreateKotlinClass(ChangeLog.Company.class), // messageClass
            ChangeLog.Company.parser(), // parser
            CompanyIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.Company.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.Company.Builder.class), // builderClass
                    CompanyIdSetter.INSTANCE // idSetter
            ), // builderInfo
            CompaniesListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    @SuppressWarnings("unchecked")
    private static final SyncItemType COMPANY_MEMBER = new SyncItemType(
            SyncModel.ObjectType.COMPANY_MEMBER,
            Reflection.getOrCreateKotlinClass(ChangeLog.CompanyMember.class), // messageClass
            ChangeLog.CompanyMember.parser(), // parser
            CompanyMemberIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.CompanyMember.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.CompanyMember.Builder.class), // builderClass
                    CompanyMemberIdSetter.INSTANCE // idSetter
            ), // builderInfo
            CompanyMembersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    @SuppressWarnings("unchecked")
    private static final SyncItemType SERVICE_IMPORT = new SyncItemType(
            SyncModel.ObjectType.SERVICE_IMPORT,
            Reflection.getOrCreateKotlinClass(ChangeLog.ServiceImport.class), // messageClass
            ChangeLog.ServiceImport.parser(), // parser
            ServiceImportIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.ServiceImport.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.ServiceImport.Builder.class), // builderClass
                    ServiceImportIdSetter.INSTANCE // idSetter
            ), // builderInfo
            ServiceImportsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    @SuppressWarnings("unchecked")
    private static final SyncItemType SECTION = new SyncItemType(
            SyncModel.ObjectType.SECTION,
            Reflection.getOrCreateKotlinClass(ChangeLog.Section.class), // messageClass
            ChangeLog.Section.parser(), // parser
            SectionIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.Section.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.Section.Builder.class), // builderClass
                    SectionIdSetter.INSTANCE // idSetter
            ), // builderInfo
            SectionsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    /**
     * Message entries are ChangeLog.DocumentView messages with THREAD as parent. The classes set
     * in each entry, not the kind names, decide what getIdBytes accepts.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType MESSAGE = new SyncItemType(
            SyncModel.ObjectType.MESSAGE,
            Reflection.getOrCreateKotlinClass(ChangeLog.DocumentView.class), // messageClass
            ChangeLog.DocumentView.parser(), // parser
            MessageIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.DocumentView.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.DocumentView.Builder.class), // builderClass
                    MessageIdSetter.INSTANCE // idSetter
            ), // builderInfo
            MessagesListGetter.INSTANCE, // listGetter
            THREAD, // parent
            null // matcher
    );

    /**
     * A root entry for UserRequest messages, found through its kind byte like the other entries
     * that have no matcher.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType USER_REQUEST = new SyncItemType(
            SyncModel.ObjectType.USER_REQUEST,
            Reflection.getOrCreateKotlinClass(ChangeLog.UserRequest.class), // messageClass
            ChangeLog.UserRequest.parser(), // parser
            UserRequestIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.UserRequest.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.UserRequest.Builder.class), // builderClass
                    UserRequestIdSetter.INSTANCE // idSetter
            ), // builderInfo
            UserRequestsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    @SuppressWarnings("unchecked")
    private static final SyncItemType ELEMENT_CONFIG = new SyncItemType(
            SyncModel.ObjectType.ELEMENT_CONFIG,
            Reflection.getOrCreateKotlinClass(ChangeLog.ElementConfig.class), // messageClass
            ChangeLog.ElementConfig.parser(), // parser
            ElementConfigIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.ElementConfig.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.ElementConfig.Builder.class), // builderClass
                    ElementConfigIdSetter.INSTANCE // idSetter
            ), // builderInfo
            ElementConfigsListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    @SuppressWarnings("unchecked")
    private static final SyncItemType INVITED_COMPANY_MEMBER = new SyncItemType(
            SyncModel.ObjectType.INVITED_COMPANY_MEMBER,
            Reflection.getOrCreateKotlinClass(ChangeLog.InvitedCompanyMember.class), // messageClass
            ChangeLog.InvitedCompanyMember.parser(), // parser
            InvitedCompanyMemberIdGetter.INSTANCE, // idGetter
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.InvitedCompanyMember.class), // messageClass
                    Reflection.getOrCreateKotlinClass(ChangeLog.InvitedCompanyMember.Builder.class), // builderClass
                    InvitedCompanyMemberIdSetter.INSTANCE // idSetter
            ), // builderInfo
            InvitedCompanyMembersListGetter.INSTANCE, // listGetter
            null, // parent
            null // matcher
    );

    // ---- Salesforce sync types ----

    @SuppressWarnings("unchecked")
    private static final SyncItemType SALESFORCE_RECORD = new SyncItemType(
            SyncModel.ObjectType.SALESFORCE_RECORD,
            Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecord.class),
            ChangeLog.SalesforceRecord.parser(),
            SalesforceRecordIdGetter.INSTANCE,
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecord.class),
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecord.Builder.class),
                    SalesforceRecordIdSetter.INSTANCE
            ),
            SalesforceRecordsListGetter.INSTANCE,
            null,
            SalesforceRecordPrefixMatcher.INSTANCE
    );

    /**
     * Child type claiming ids that start with "sr-v:". The record matcher, tried first in
     * CHILD_TYPES, tests for "sr:", which "sr-v:" does not begin with, so it cannot take these
     * ids.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType SALESFORCE_RECORD_VIEW = new SyncItemType(
            SyncModel.ObjectType.SALESFORCE_RECORD_VIEW,
            Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordView.class),
            ChangeLog.SalesforceRecordView.parser(),
            SalesforceRecordViewIdGetter.INSTANCE,
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordView.class),
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordView.Builder.class),
                    SalesforceRecordViewIdSetter.INSTANCE
            ),
            SalesforceRecordViewsListGetter.INSTANCE,
            null,
            SalesforceRecordViewMatcher.INSTANCE
    );

    /**
     * The two describe entries share the "srd-v:" prefix and split on the layouts path: this one
     * takes ids without it and the next one takes ids with it. Exactly one of them matches any id
     * with that prefix.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType SALESFORCE_RECORD_DESCRIBE_VIEW = new SyncItemType(
            SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_VIEW,
            Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordDescribeView.class),
            ChangeLog.SalesforceRecordDescribeView.parser(),
            SalesforceRecordDescribeViewIdGetter.INSTANCE,
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordDescribeView.class),
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordDescribeView.Builder.class),
                    SalesforceRecordDescribeViewIdSetter.INSTANCE
            ),
            SalesforceRecordDescribeViewsListGetter.INSTANCE,
            null,
            DescribeViewMatcher.INSTANCE
    );

    /**
     * Last entry in ALL_TYPES, so it is the last matcher find tries before falling back to the
     * kind byte.
     */
    @SuppressWarnings("unchecked")
    private static final SyncItemType SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW = new SyncItemType(
            SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW,
            Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordDescribeLayoutsView.class),
            ChangeLog.SalesforceRecordDescribeLayoutsView.parser(),
            SalesforceRecordDescribeLayoutsViewIdGetter.INSTANCE,
            new BuilderInfo(
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordDescribeLayoutsView.class),
                    Reflection.getOrCreateKotlinClass(ChangeLog.SalesforceRecordDescribeLayoutsView.Builder.class),
                    SalesforceRecordDescribeLayoutsViewIdSetter.INSTANCE
            ),
            SalesforceRecordDescribeLayoutsViewsListGetter.INSTANCE,
            null,
            DescribeLayoutsViewMatcher.INSTANCE
    );

    /**
     * All child types that have some special matching logic. In short,
     * the types with non-null matchers.
     */
    private static final List<SyncItemType> CHILD_TYPES;

    /**
     * All root types that always know their kind. In short, the types with
     * null matchers, keyed by their kind byte.
     */
    private static final Map<Byte, SyncItemType> ROOT_TYPES_BY_KIND;

    /**
     * All types.
     */
    private static final List<SyncItemType> ALL_TYPES;

    /**
     * Maps each ObjectType to its entry. All 24 entries use distinct kinds, so the map has one key
     * per entry of ALL_TYPES.
     */
    private static final Map<SyncModel.ObjectType, SyncItemType> TYPES_BY_KIND;

    /**
     * The marker argument is ignored. It only gives this constructor a signature distinct from the
     * private one it calls.
     */
    public SyncItemType(
            SyncModel.ObjectType kind, KClass messageClass, Parser parser, Function1 idGetter, BuilderInfo builderInfo, Function1 listGetter, SyncItemType parent, Function1 matcher, DefaultConstructorMarker marker
    ) {
        this(kind, messageClass, parser, idGetter, builderInfo, listGetter, parent, matcher);
    }

    /**
     * Returns ALL_TYPES itself via Lookup.listAll, in declaration order: the 20 root kinds first,
     * then the four matcher types.
     */
    public static final List<SyncItemType> listAllTypes() {
        return LOOKUP.listAll();
    }

    /**
     * Returns null when no child matcher claims the id and its kind byte is absent from
     * ROOT_TYPES_BY_KIND. An id too short to hold the kind byte throws an index exception instead.
     */
    public static final SyncItemType fromIdBytes(ByteString id) {
        return LOOKUP.find(id);
    }

    /**
     * @return the getter function from {@code ChangeLog.Changes}.
     */
    public final Function1 getListGetter() {
        // Applying it to a ChangeLog.Changes yields this kind's repeated field; for example,
        // CONTACT's getter returns getContactsList.
        return listGetter;
    }

    /**
     * Gets the Bytes id from a message of this type.
     */
    public final ByteString getIdBytes(com.google.protobuf.MessageLite message) {
        // Class.cast throws ClassCastException when the message is not this entry's message class.
        // It returns null for a null message, which checkNotNull then rejects.
        Object typedMessage = JvmClassMappingKt.getJavaClass(messageClass).cast(message);
        Intrinsics.checkNotNull(typedMessage);
        // idGetter maps the cast message to its id bytes; for FOLDER_OBJECT these come from the
        // folderId field.
        return (ByteString) idGetter.invoke(typedMessage);
    }

    /**
     * Null for root types. The static block uses this value to sort entries into child and root
     * groups.
     */
    public final Function1 getMatcher() {
        return this.matcher;
    }

    public final SyncModel.ObjectType getKind() {
        return this.kind;
    }

    /**
     * These three getters return the static collections themselves, not copies, so every caller
     * shares the same instances.
     */
    public static final List getChildTypes() {
        return SyncItemType.CHILD_TYPES;
    }

    public static final Map getRootTypesByKind() {
        return SyncItemType.ROOT_TYPES_BY_KIND;
    }

    public static final List getAllTypes() {
        return SyncItemType.ALL_TYPES;
    }

    /**
     * Finds the type of an object from its id bytes.
     */
    public static final class Lookup {
        public Lookup(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the kind byte at a fixed offset: index 4 normally, or index 5 when the id begins
         * with the temp prefix. For example, an id starting "temp:" has its kind byte read at
         * index 5. An id shorter than the needed index throws from byteAt.
         */
        private final byte kindOf(ByteString idBytes) {
            // In temporary ids the kind byte sits one position further on.
            return idBytes.startsWith(SyncItemType.Lookup.Prefixes.INSTANCE.tempPrefix()) ? idBytes.byteAt(5) : idBytes.byteAt(4);
        }

        /**
         * The first matching child wins, in CHILD_TYPES order, and matchers take precedence over
         * the kind byte. An "sr:" id is therefore resolved by its prefix, whatever byte sits at
         * index 4.
         */
        public final SyncItemType find(ByteString id) {
            Intrinsics.checkNotNullParameter(id, "id");
            Iterator iterator = SyncItemType.getChildTypes().iterator();

            Object element;
            Function1 matcher;
            // The loop advances until a matcher returns true. The null test only skips entries
            // without a matcher, and CHILD_TYPES as built in the static block holds none.
            do {
                if (!iterator.hasNext()) {
                    // Fallback for ids that no matcher claims. The byte from kindOf autoboxes to
                    // Byte, matching the map's Byte keys; the result is null when no root has that
                    // byte.
                    return (SyncItemType) SyncItemType.getRootTypesByKind().get(this.kindOf(id));
                }

                element = iterator.next();
                SyncItemType it = (SyncItemType) element;
                matcher = it.getMatcher();
            } while (matcher == null || !(Boolean) matcher.invoke(id));

            // element is the entry whose matcher just returned true.
            return (SyncItemType) element;
        }

        /**
         * Returns the same ALL_TYPES list that SyncItemType.getAllTypes exposes, unchanged and in
         * declaration order.
         */
        public final List<SyncItemType> listAll() {
            return SyncItemType.getAllTypes();
        }

        private Lookup() {
        }

        /**
         * Id prefixes used to recognise the Salesforce types.
         */
        static final class Prefixes {
            /**
             * Shared instance created first in the static block; the accessor methods below read
             * the static keys, not instance state.
             */
            public static final Prefixes INSTANCE;
            /**
             * Prefix for the record child type, compared with ByteString.startsWith in
             * SalesforceRecordPrefixMatcher.
             */
            private static final ByteString srKey;
            /**
             * Prefix for the record-view child type, tested by SalesforceRecordViewMatcher.
             */
            private static final ByteString srViewKey;
            /**
             * Prefix shared by both describe child types; the layouts path then decides between
             * them.
             */
            private static final ByteString srDescribeViewKey;
            /**
             * Not a prefix: the describe matchers look for it anywhere in the id through
             * SyncerObjectTypeKt.contains.
             */
            private static final ByteString layoutsKey;
            /**
             * Used only by kindOf, to choose offset 5 instead of 4 for the kind byte.
             */
            private static final ByteString tempKey;

            public final ByteString srPrefix() {
                return srKey;
            }

            public final ByteString srViewPrefix() {
                return srViewKey;
            }

            public final ByteString srDescribeViewPrefix() {
                return srDescribeViewKey;
            }

            public final ByteString layoutsPath() {
                return layoutsKey;
            }

            public final ByteString tempPrefix() {
                return tempKey;
            }

            private Prefixes() {
            }

            static {
                // INSTANCE is assigned before the keys, but all keys are set before this block
                // finishes, so code running after class initialization always sees them filled.
                INSTANCE = new Prefixes();
                // Each key is built once from a literal through
                // StringProtos.toByteString(...).unwrap() and never reassigned.
                srKey = StringProtos.toByteString("sr:").unwrap();
                srViewKey = StringProtos.toByteString("sr-v:").unwrap();
                srDescribeViewKey = StringProtos.toByteString("srd-v:").unwrap();
                layoutsKey = StringProtos.toByteString("/layouts/").unwrap();
                tempKey = StringProtos.toByteString("temp:").unwrap();
            }
        }
    }

    /**
     * Stores each argument without checks. A null matcher marks a root type and a null parent
     * marks an entry without a parent.
     */
    private SyncItemType(
            SyncModel.ObjectType kind, KClass messageClass, Parser parser, Function1 idGetter, BuilderInfo builderInfo, Function1 listGetter, SyncItemType parent, Function1 matcher
    ) {
        this.kind = kind;
        this.messageClass = messageClass;
        this.parser = parser;
        this.idGetter = idGetter;
        this.builderInfo = builderInfo;
        this.listGetter = listGetter;
        this.parent = parent;
        this.matcher = matcher;
    }

    static {
        // Order matters: CHILD_TYPES keeps this order, so it fixes the order in which find tries
        // matchers, and listAllTypes returns the list as is.
        ALL_TYPES = CollectionsKt.listOf(new SyncItemType[]{THREAD, DOCUMENT, FOLDER, WORKGROUP, USER, CONTACT, THREAD_MEMBER, FOLDER_MEMBER, FOLDER_OBJECT, SIGNAL, INVITED_THREAD_MEMBER, INVITED_FOLDER_MEMBER, COMPANY, COMPANY_MEMBER, SERVICE_IMPORT, SECTION, MESSAGE, USER_REQUEST, ELEMENT_CONFIG, INVITED_COMPANY_MEMBER, SALESFORCE_RECORD, SALESFORCE_RECORD_VIEW, SALESFORCE_RECORD_DESCRIBE_VIEW, SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW});
        // First pass collects the entries whose matcher is null; with the constants above, that is
        // 20 root types.
        ArrayList rootTypes = new ArrayList();
        Iterator rootIterator = ALL_TYPES.iterator();

        while (rootIterator.hasNext()) {
            Object element = rootIterator.next();
            SyncItemType it = (SyncItemType) element;
            if (it.matcher == null) {
                rootTypes.add(element);
            }
        }

        // Presized to the root count, because collectionSizeOrDefault returns a collection's size,
        // or 10 for other iterables.
        Collection rootPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(rootTypes, 10));

        for (Object element : rootTypes) {
            SyncItemType item = (SyncItemType) element;
            // Converts the kind by its enum name into the id Type enum, then into the kind byte
            // stored in ids. Type.valueOf throws IllegalArgumentException for a name it lacks,
            // which aborts class initialization.
            Pair pair = TuplesKt.to(SyncerObjectTypeKt.syncerTypeToIdTypeByte(com.syrovio.proto.id.Type.valueOf(item.kind.name())), item);
            rootPairs.add(pair);
        }

        // toMap keeps the last pair for a repeated key. If two kinds mapped to the same byte, only
        // the later entry would stay reachable by find.
        ROOT_TYPES_BY_KIND = MapsKt.toMap(rootPairs);
        // Second pass collects the entries with a matcher, in ALL_TYPES order, which gives the
        // four record-related types.
        Collection childTypes = new ArrayList();
        Iterator childIterator = ALL_TYPES.iterator();

        while (childIterator.hasNext()) {
            Object element = childIterator.next();
            SyncItemType it = (SyncItemType) element;
            if (it.matcher != null) {
                childTypes.add(element);
            }
        }

        // A mutable ArrayList exposed through getChildTypes; adding to it would change what find
        // tries.
        CHILD_TYPES = (List) childTypes;
        // Third pass pairs every entry with its own kind, roots and children alike.
        Collection kindPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(ALL_TYPES, 10));
        Iterator kindIterator = ALL_TYPES.iterator();

        while (kindIterator.hasNext()) {
            Object element = kindIterator.next();
            SyncItemType it = (SyncItemType) element;
            Pair pair = TuplesKt.to(it.kind, it);
            kindPairs.add(pair);
        }

        // Built last, after both lookup groups; like them, it is fixed once static initialization
        // ends.
        TYPES_BY_KIND = MapsKt.toMap(kindPairs);
    }

    /**
     * Kotlin class that getIdBytes converts to a Java class to cast incoming messages before
     * calling idGetter.
     */
    private final KClass messageClass;
    /**
     * Protobuf parser for this entry's message class.
     */
    private final Parser parser;
    /**
     * One-argument function from a message of messageClass to its id ByteString.
     */
    private final Function1 idGetter;
    /**
     * Groups the message class, the builder class and the id setter for this entry.
     */
    private final BuilderInfo builderInfo;
    /**
     * One-argument function from ChangeLog.Changes to this kind's list, exposed by getListGetter.
     */
    private final Function1 listGetter;
    /**
     * Another entry: THREAD for DOCUMENT and MESSAGE, USER for CONTACT, and null for every other
     * entry.
     */
    private final SyncItemType parent;
    /**
     * Predicate on id bytes. A non-null value puts the entry in CHILD_TYPES; null puts it in
     * ROOT_TYPES_BY_KIND.
     */
    private final Function1 matcher;

    /**
     * Sync model kind. Its enum name also selects the id Type constant during static
     * initialization.
     */
    private final SyncModel.ObjectType kind;
}
