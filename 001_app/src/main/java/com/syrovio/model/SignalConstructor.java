package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under SIGNAL. Builds a ThreadRecord, passing the user id and object id through
 * unchanged and in the same order.
 */
final class SignalConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final SignalConstructor INSTANCE = new SignalConstructor();

    SignalConstructor() {
        super(2, ThreadRecord.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ThreadRecord create(ByteString byteString, ByteString byteString2) {
        return new ThreadRecord(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
