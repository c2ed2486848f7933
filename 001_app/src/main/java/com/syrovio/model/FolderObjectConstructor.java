/*
 * Builds a FolderItem from a user id and an id; ObjectFactory keeps this INSTANCE under
 * FOLDER_OBJECT and calls it through invoke.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class FolderObjectConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final FolderObjectConstructor INSTANCE = new FolderObjectConstructor();

    FolderObjectConstructor() {
        // Arity and constructor signature given here describe the FolderItem constructor that
        // create calls.
        super(2, FolderItem.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final FolderItem create(ByteString userId, ByteString id) {
        return new FolderItem(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
