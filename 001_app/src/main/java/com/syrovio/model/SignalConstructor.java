/*
 * Builds a ThreadRecord from a user id and an id; ObjectFactory maps the SIGNAL type to this
 * INSTANCE.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class SignalConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final SignalConstructor INSTANCE = new SignalConstructor();

    SignalConstructor() {
        // Passes arity 2 and the ThreadRecord constructor signature with two ByteString parameters
        // to the function-reference base class.
        super(2, ThreadRecord.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ThreadRecord create(ByteString userId, ByteString id) {
        return new ThreadRecord(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
