/*
 * Two-argument constructor function for MessageItem, held under the MESSAGE type in
 * ObjectFactory's table and reached through invoke.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class MessageConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final MessageConstructor INSTANCE = new MessageConstructor();

    MessageConstructor() {
        // The constructor descriptor given here must stay in step with the MessageItem constructor
        // that create calls.
        super(2, MessageItem.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final MessageItem create(ByteString userId, ByteString id) {
        return new MessageItem(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
