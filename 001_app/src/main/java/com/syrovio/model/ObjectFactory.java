package com.syrovio.model;

import app.fetch.PathUtils;
import app.proto.SyncModel;
import e2.ByteString;
import j3.Function2;
import k3.Intrinsics;
import java.util.Map;
import java.util.Set;

/**
 * Builds model items from object ids by looking up a constructor keyed on the object type encoded
 * in the id.
 */
public final class ObjectFactory {
    public static final ObjectFactory INSTANCE = new ObjectFactory();
    private static final Map constructors;

    static {
        // Each object type maps to exactly one constructor. A type left out of this table makes
        // create throw with the unsupported-type message.
        Map of = Y2.D_2.f(X2.r_2.a(SyncModel.ObjectType.THREAD, ThreadConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.DOCUMENT, DocumentConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.SECTION, SectionConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.MESSAGE, MessageConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.THREAD_MEMBER, ThreadMemberConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.INVITED_THREAD_MEMBER, InvitedThreadMemberConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.USER, UserConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.CONTACT, ContactConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.COMPANY, CompanyConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.COMPANY_MEMBER, CompanyMemberConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.SIGNAL, SignalConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.FOLDER, FolderConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.FOLDER_MEMBER, FolderMemberConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.FOLDER_OBJECT, FolderObjectConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.INVITED_FOLDER_MEMBER, InvitedFolderMemberConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.SERVICE_IMPORT, ServiceImportConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.USER_REQUEST, UserRequestConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.WORKGROUP, WorkgroupConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.ELEMENT_CONFIG, ElementConfigConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.INVITED_COMPANY_MEMBER, InvitedCompanyMemberConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.SALESFORCE_RECORD_VIEW, SalesforceRecordViewConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_VIEW, SalesforceRecordDescribeViewConstructor.INSTANCE), X2.r_2.a(SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW, SalesforceRecordDescribeLayoutsViewConstructor.INSTANCE));
        constructors = of;
    }

    private ObjectFactory() {
    }

    public static final ModelItem create(ByteString userId, ByteString id) {
        Intrinsics.f(userId, "userId");
        Intrinsics.f(id, "id");
        // The type comes from the id alone, so userId plays no part in choosing which class is
        // built.
        SyncModel.ObjectType objectTypeOf = PathUtils.objectTypeOf(id);
        // Null means PathUtils found no type. That case and a known type without a constructor
        // throw with different messages.
        if (objectTypeOf == null) {
            throw new RuntimeException("Can't create object " + id.U() + "; unrecognized type.");
        }
        Function2 constructor = (Function2) constructors.get(objectTypeOf);
        if (constructor != null) {
            return (ModelItem) constructor.invoke(userId, id);
        }
        throw new RuntimeException("Can't create object " + id.U() + "; unsupported type.");
    }

    public static final boolean isSupported(ByteString id) {
        Intrinsics.f(id, "id");
        // Lets callers test an id against supportedTypes before calling create, which throws for
        // unsupported ids.
        return Y2.k_2.t(INSTANCE.supportedTypes(), PathUtils.objectTypeOf(id));
    }

    public final Set supportedTypes() {
        return constructors.keySet();
    }
}
