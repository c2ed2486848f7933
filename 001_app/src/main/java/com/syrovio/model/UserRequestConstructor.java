package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under USER_REQUEST. Builds an AccessRequestModel from the user id and object id,
 * passed through in the order received.
 */
final class UserRequestConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final UserRequestConstructor INSTANCE = new UserRequestConstructor();

    UserRequestConstructor() {
        super(2, AccessRequestModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final AccessRequestModel create(ByteString byteString, ByteString byteString2) {
        return new AccessRequestModel(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
