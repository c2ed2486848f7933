/*
 * Builds a ContactItem from a user id and an id; ObjectFactory maps INVITED_THREAD_MEMBER to this
 * INSTANCE and calls it with those two values.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class InvitedThreadMemberConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final InvitedThreadMemberConstructor INSTANCE = new InvitedThreadMemberConstructor();

    InvitedThreadMemberConstructor() {
        // Declares arity 2 and the ContactItem constructor signature with two ByteString
        // parameters to the function-reference base class.
        super(2, ContactItem.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ContactItem create(ByteString userId, ByteString id) {
        return new ContactItem(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
