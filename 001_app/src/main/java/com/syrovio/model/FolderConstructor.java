/*
 * Constructor function for FolderModel2, held by ObjectFactory under the FOLDER type and called
 * with the user id and object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class FolderConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final FolderConstructor INSTANCE = new FolderConstructor();

    FolderConstructor() {
        // Registers arity 2 and the FolderModel2 (ByteString, ByteString) constructor descriptor
        // with the function-reference base class.
        super(2, FolderModel2.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final FolderModel2 create(ByteString userId, ByteString id) {
        return new FolderModel2(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
