/*
 * Builds a ContactEntry from a user id and an id, exposed as a Kotlin Function2 so ObjectFactory
 * can hold it in its type-to-constructor table under CONTACT.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class ContactConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final ContactConstructor INSTANCE = new ContactConstructor();

    ContactConstructor() {
        super(2, ContactEntry.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ContactEntry create(ByteString userId, ByteString id) {
        return new ContactEntry(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // The generic invoke narrows its Object arguments to ByteString and forwards them to
        // create in the same order.
        return create((ByteString) userId, (ByteString) id);
    }
}
