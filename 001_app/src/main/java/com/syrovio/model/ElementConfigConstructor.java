/*
 * Builds a ReferenceEntry from a user id and an id; ObjectFactory maps the ELEMENT_CONFIG type to
 * this INSTANCE and reaches create through invoke.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class ElementConfigConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ElementConfigConstructor INSTANCE = new ElementConfigConstructor();

    ElementConfigConstructor() {
        super(2, ReferenceEntry.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ReferenceEntry create(ByteString userId, ByteString id) {
        return new ReferenceEntry(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Casts the untyped arguments to ByteString, so callers must pass the user id first and
        // the id second.
        return create((ByteString) userId, (ByteString) id);
    }
}
