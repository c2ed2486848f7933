/*
 * Two-argument constructor function that ObjectFactory's table uses to build an EventRecord from a
 * user id and an object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class SalesforceRecordDescribeLayoutsViewConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final SalesforceRecordDescribeLayoutsViewConstructor INSTANCE = new SalesforceRecordDescribeLayoutsViewConstructor();

    SalesforceRecordDescribeLayoutsViewConstructor() {
        // Gives the function-reference base class arity 2 and the EventRecord (ByteString,
        // ByteString) constructor signature.
        super(2, EventRecord.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final EventRecord create(ByteString p0, ByteString p1) {
        // Null checks run on both parameters before construction, so a null user id or id throws
        // here rather than inside EventRecord.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new EventRecord(p0, p1);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Casts the Object arguments to ByteString in user id, id order before the null-checked
        // create.
        return create((ByteString) userId, (ByteString) id);
    }
}
