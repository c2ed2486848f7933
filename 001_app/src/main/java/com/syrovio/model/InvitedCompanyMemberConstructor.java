/*
 * Constructor function for DocumentItem that ObjectFactory uses for the INVITED_COMPANY_MEMBER
 * type, passing the user id and the object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class InvitedCompanyMemberConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final InvitedCompanyMemberConstructor INSTANCE = new InvitedCompanyMemberConstructor();

    InvitedCompanyMemberConstructor() {
        // Tells the function-reference base class the arity, 2, and the DocumentItem (ByteString,
        // ByteString) constructor being referenced.
        super(2, DocumentItem.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final DocumentItem create(ByteString p0, ByteString p1) {
        // Both parameters are checked for null first, so a null user id or id throws before
        // DocumentItem is constructed.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new DocumentItem(p0, p1);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Narrows the Object arguments to ByteString; the null checks in create then apply to
        // both.
        return create((ByteString) userId, (ByteString) id);
    }
}
