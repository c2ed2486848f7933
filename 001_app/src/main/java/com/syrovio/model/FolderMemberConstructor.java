/*
 * Singleton two-argument function that creates a FolderMember from a user id and an id for
 * ObjectFactory's FOLDER_MEMBER entry.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class FolderMemberConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final FolderMemberConstructor INSTANCE = new FolderMemberConstructor();

    FolderMemberConstructor() {
        super(2, FolderMember.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final FolderMember create(ByteString userId, ByteString id) {
        return new FolderMember(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        // Unchecked casts: an argument that is not a ByteString fails here with ClassCastException
        // rather than inside FolderMember.
        return create((ByteString) userId, (ByteString) id);
    }
}
