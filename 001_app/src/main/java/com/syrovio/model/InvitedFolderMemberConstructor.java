/*
 * Singleton function that builds a ChildRowItem from a user id and an id, registered in
 * ObjectFactory under INVITED_FOLDER_MEMBER.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class InvitedFolderMemberConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final InvitedFolderMemberConstructor INSTANCE = new InvitedFolderMemberConstructor();

    InvitedFolderMemberConstructor() {
        super(2, ChildRowItem.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final ChildRowItem create(ByteString userId, ByteString id) {
        return new ChildRowItem(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // A wrong argument type fails on these casts with ClassCastException; nulls pass through
        // to the ChildRowItem constructor unchecked here.
        return create((ByteString) userId, (ByteString) id);
    }
}
