/*
 * Constructor function for SectionModel; ObjectFactory maps the SECTION type to this INSTANCE and
 * calls it with a user id and an object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class SectionConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final SectionConstructor INSTANCE = new SectionConstructor();

    SectionConstructor() {
        // Descriptor for the SectionModel (ByteString, ByteString) constructor, which is the one
        // create calls.
        super(2, SectionModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final SectionModel create(ByteString userId, ByteString id) {
        return new SectionModel(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
