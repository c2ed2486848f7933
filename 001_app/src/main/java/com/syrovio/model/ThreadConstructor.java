package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under THREAD. Builds a ThreadItem, not the ThreadRecord that SIGNAL ids get, from the
 * user id and object id.
 */
final class ThreadConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ThreadConstructor INSTANCE = new ThreadConstructor();

    ThreadConstructor() {
        super(2, ThreadItem.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ThreadItem create(ByteString byteString, ByteString byteString2) {
        return new ThreadItem(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
