/*
 * Constructor function for ThreadItem, registered under the THREAD type in ObjectFactory and
 * called with a user id and an object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class ThreadConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ThreadConstructor INSTANCE = new ThreadConstructor();

    ThreadConstructor() {
        super(2, ThreadItem.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ThreadItem create(ByteString userId, ByteString id) {
        return new ThreadItem(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Casts the untyped arguments to ByteString; any other argument type throws
        // ClassCastException here.
        return create((ByteString) userId, (ByteString) id);
    }
}
