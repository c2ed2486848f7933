/*
 * Singleton function that builds a NoteRecord from a user id and an id; ObjectFactory holds this
 * INSTANCE in its type table and calls it through invoke.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class SalesforceRecordDescribeViewConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final SalesforceRecordDescribeViewConstructor INSTANCE = new SalesforceRecordDescribeViewConstructor();

    SalesforceRecordDescribeViewConstructor() {
        // Declares arity 2 and the referenced NoteRecord constructor, which takes two ByteString
        // values.
        super(2, NoteRecord.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final NoteRecord create(ByteString p0, ByteString p1) {
        // Both parameters are checked for null first, so neither null user id nor null id reaches
        // NoteRecord.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new NoteRecord(p0, p1);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // A non-ByteString argument fails on these casts with ClassCastException before the null
        // checks run.
        return create((ByteString) userId, (ByteString) id);
    }
}
