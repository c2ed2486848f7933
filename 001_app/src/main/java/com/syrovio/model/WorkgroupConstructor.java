/*
 * Constructor function for FolderModel, held by ObjectFactory under the WORKGROUP type and called
 * with a user id and an object id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

final class WorkgroupConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final WorkgroupConstructor INSTANCE = new WorkgroupConstructor();

    WorkgroupConstructor() {
        // Gives the function-reference base class arity 2 and the FolderModel (ByteString,
        // ByteString) constructor descriptor.
        super(2, FolderModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final FolderModel create(ByteString userId, ByteString id) {
        return new FolderModel(userId, id);
    }

    @Override
    public Object invoke(Object userId, Object id) {
        return create((ByteString) userId, (ByteString) id);
    }
}
