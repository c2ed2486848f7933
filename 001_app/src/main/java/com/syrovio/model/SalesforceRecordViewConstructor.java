/*
 * Builds a ShareRecord from a user id and an id, as a Function2 that ObjectFactory stores in its
 * type-to-constructor table.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class SalesforceRecordViewConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final SalesforceRecordViewConstructor INSTANCE = new SalesforceRecordViewConstructor();

    SalesforceRecordViewConstructor() {
        // Tells the function-reference base class the arity, 2, and the ShareRecord constructor
        // signature.
        super(2, ShareRecord.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ShareRecord create(ByteString p0, ByteString p1) {
        // Null checks on both parameters make create throw before building a ShareRecord when
        // either value is missing.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new ShareRecord(p0, p1);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Narrows both Object arguments to ByteString and forwards them unchanged to create.
        return create((ByteString) userId, (ByteString) id);
    }
}
