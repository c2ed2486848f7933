/*
 * Maps each supported sync object type to a constructor function and uses it to build the
 * ModelItem for an object id. create decodes the id as UTF-8, passes the text to
 * PathUtils.safeTypeOf to get its SyncModel.ObjectType, then invokes the matching two-argument
 * constructor with the user id and the id. isSupported runs the same type lookup but only tests
 * membership in the table. The table is filled once in the static initializer and is only read
 * afterwards.
 */
package com.syrovio.model;

import app.fetch.PathUtils;
import app.proto.SyncModel;
import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import java.util.Set;

public final class ObjectFactory {
    public static final ObjectFactory INSTANCE = new ObjectFactory();
    /**
     * Keyed by SyncModel.ObjectType; each value is a Function2 taking (userId, id) in that order,
     * and there are 23 entries, one per distinct type.
     */
    private static final Map constructors;

    static {
        // Every key is distinct, so no pair replaces another; adding a pair here is all that
        // create and isSupported need to accept a new type.
        Map of = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(SyncModel.ObjectType.THREAD, ThreadConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.DOCUMENT, DocumentConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.SECTION, SectionConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.MESSAGE, MessageConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.THREAD_MEMBER, ThreadMemberConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.INVITED_THREAD_MEMBER, InvitedThreadMemberConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.USER, UserConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.CONTACT, ContactConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.COMPANY, CompanyConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.COMPANY_MEMBER, CompanyMemberConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.SIGNAL, SignalConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.FOLDER, FolderConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.FOLDER_MEMBER, FolderMemberConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.FOLDER_OBJECT, FolderObjectConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.INVITED_FOLDER_MEMBER, InvitedFolderMemberConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.SERVICE_IMPORT, ServiceImportConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.USER_REQUEST, UserRequestConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.WORKGROUP, WorkgroupConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.ELEMENT_CONFIG, ElementConfigConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.INVITED_COMPANY_MEMBER, InvitedCompanyMemberConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.SALESFORCE_RECORD_VIEW, SalesforceRecordViewConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_VIEW, SalesforceRecordDescribeViewConstructor.INSTANCE), kotlin.TuplesKt.to(SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW, SalesforceRecordDescribeLayoutsViewConstructor.INSTANCE));
        constructors = of;
    }

    private ObjectFactory() {
    }

    /**
     * Has two failure paths with different messages: a null type from safeTypeOf gives
     * "unrecognized type", and a type with no table entry gives "unsupported type". Example: an id
     * whose type resolves to FOLDER reaches FolderConstructor and yields a FolderModel2.
     */
    public static final ModelItem create(ByteString userId, ByteString id) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(id, "id");
        // The type is derived from the id's text alone; userId plays no part in choosing the
        // constructor.
        SyncModel.ObjectType objectTypeOf = PathUtils.safeTypeOf(id.toStringUtf8());
        if (objectTypeOf == null) {
            throw new RuntimeException("Can't create object " + id.toStringUtf8() + "; unrecognized type.");
        }
        Function2 constructor = (Function2) constructors.get(objectTypeOf);
        if (constructor != null) {
            // The result is cast to ModelItem, so a registered constructor whose class is not a
            // ModelItem fails here with ClassCastException.
            return (ModelItem) constructor.invoke(userId, id);
        }
        throw new RuntimeException("Can't create object " + id.toStringUtf8() + "; unsupported type.");
    }

    /**
     * Returns false instead of throwing for ids create would reject: a null type is not a key in
     * the table, so the contains test fails.
     */
    public static final boolean isSupported(ByteString id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return kotlin.collections.CollectionsKt.contains(INSTANCE.supportedTypes(), PathUtils.safeTypeOf(id.toStringUtf8()));
    }

    /**
     * Returns the table's key set itself, so it always matches exactly the types create can build.
     */
    public final Set supportedTypes() {
        return constructors.keySet();
    }
}
