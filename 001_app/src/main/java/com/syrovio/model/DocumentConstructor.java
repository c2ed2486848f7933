package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under DOCUMENT. Builds a DocumentModel, unlike the DocumentEntry and DocumentItem
 * built for the company member types.
 */
final class DocumentConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final DocumentConstructor INSTANCE = new DocumentConstructor();

    DocumentConstructor() {
        super(2, DocumentModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final DocumentModel create(ByteString byteString, ByteString byteString2) {
        return new DocumentModel(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
