/*
 * Two-argument constructor function that ObjectFactory invokes for the USER type to build a
 * UserModel.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class UserConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final UserConstructor INSTANCE = new UserConstructor();

    UserConstructor() {
        // Tells the function-reference base class the UserModel constructor signature and the
        // arity 2 it stands for.
        super(2, UserModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final UserModel create(ByteString userId, ByteString id) {
        return new UserModel(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
