package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under CONTACT. Builds a ContactEntry, not the ContactItem used for
 * INVITED_THREAD_MEMBER, from the user id and object id.
 */
final class ContactConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ContactConstructor INSTANCE = new ContactConstructor();

    ContactConstructor() {
        super(2, ContactEntry.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ContactEntry create(ByteString byteString, ByteString byteString2) {
        return new ContactEntry(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
