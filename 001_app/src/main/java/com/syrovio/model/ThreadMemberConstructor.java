/*
 * Singleton function that builds a ChildRecord from a user id and an id for ObjectFactory's
 * THREAD_MEMBER entry.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class ThreadMemberConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ThreadMemberConstructor INSTANCE = new ThreadMemberConstructor();

    ThreadMemberConstructor() {
        // Describes the referenced ChildRecord constructor: two ByteString parameters, so arity 2.
        super(2, ChildRecord.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ChildRecord create(ByteString userId, ByteString id) {
        return new ChildRecord(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
