/*
 * Stateless singleton function that builds a RoomModel from a user id and an id; ObjectFactory
 * stores it under the COMPANY type and calls it through invoke.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class CompanyConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final CompanyConstructor INSTANCE = new CompanyConstructor();

    CompanyConstructor() {
        // Tells the function-reference base class the target: arity 2, RoomModel, and its
        // (ByteString, ByteString) constructor signature.
        super(2, RoomModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final RoomModel create(ByteString userId, ByteString id) {
        return new RoomModel(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
