/*
 * Builds an AccessRequestModel from a user id and an id; ObjectFactory stores this INSTANCE under
 * USER_REQUEST.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class UserRequestConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final UserRequestConstructor INSTANCE = new UserRequestConstructor();

    UserRequestConstructor() {
        super(2, AccessRequestModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final AccessRequestModel create(ByteString userId, ByteString id) {
        return new AccessRequestModel(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Narrows both Object arguments to ByteString, in user id, id order, before calling
        // create.
        return create((ByteString) userId, (ByteString) id);
    }
}
