package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under USER. Builds a UserModel from the user id and object id, passed through in the
 * same order.
 */
final class UserConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final UserConstructor INSTANCE = new UserConstructor();

    UserConstructor() {
        super(2, UserModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final UserModel create(ByteString byteString, ByteString byteString2) {
        return new UserModel(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
