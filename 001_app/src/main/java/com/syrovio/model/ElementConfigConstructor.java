package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under ELEMENT_CONFIG. Builds a ReferenceEntry from the user id and object id, and
 * invoke casts both to ByteString first.
 */
final class ElementConfigConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ElementConfigConstructor INSTANCE = new ElementConfigConstructor();

    ElementConfigConstructor() {
        super(2, ReferenceEntry.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ReferenceEntry create(ByteString byteString, ByteString byteString2) {
        return new ReferenceEntry(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
