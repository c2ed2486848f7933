package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under SECTION. Builds a SectionModel, which keys its protos by section id, from the
 * user id and object id.
 */
final class SectionConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final SectionConstructor INSTANCE = new SectionConstructor();

    SectionConstructor() {
        super(2, SectionModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final SectionModel create(ByteString byteString, ByteString byteString2) {
        return new SectionModel(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
