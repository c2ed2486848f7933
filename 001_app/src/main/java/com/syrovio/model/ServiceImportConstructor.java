/*
 * Singleton two-argument function that builds a ServiceImportModel from a user id and an id for
 * ObjectFactory's SERVICE_IMPORT entry.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class ServiceImportConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ServiceImportConstructor INSTANCE = new ServiceImportConstructor();

    ServiceImportConstructor() {
        super(2, ServiceImportModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ServiceImportModel create(ByteString userId, ByteString id) {
        return new ServiceImportModel(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Unchecked casts: the user id must come first and the id second, and both must be
        // ByteString values.
        return create((ByteString) userId, (ByteString) id);
    }
}
