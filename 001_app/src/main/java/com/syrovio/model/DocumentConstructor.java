/*
 * Singleton function object that ObjectFactory invokes for the DOCUMENT type to build a
 * DocumentModel from the user id and the object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class DocumentConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final DocumentConstructor INSTANCE = new DocumentConstructor();

    DocumentConstructor() {
        // Describes the referenced DocumentModel constructor, arity 2 with two ByteString
        // parameters, to the function-reference base class.
        super(2, DocumentModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final DocumentModel create(ByteString userId, ByteString id) {
        return new DocumentModel(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
