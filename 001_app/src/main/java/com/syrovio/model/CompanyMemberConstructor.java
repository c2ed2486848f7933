/*
 * Two-argument constructor function for DocumentEntry, shared through INSTANCE and looked up by
 * ObjectFactory for the COMPANY_MEMBER type.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class CompanyMemberConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final CompanyMemberConstructor INSTANCE = new CompanyMemberConstructor();

    CompanyMemberConstructor() {
        // The arity and descriptor passed here must match the DocumentEntry constructor that
        // create actually calls.
        super(2, DocumentEntry.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final DocumentEntry create(ByteString userId, ByteString id) {
        return new DocumentEntry(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Both arguments are cast unchecked, so a non-ByteString argument throws
        // ClassCastException before any object is built.
        return create((ByteString) userId, (ByteString) id);
    }
}
