package com.syrovio.model;

import com.google.protobuf.ByteString;
import kotlin.jvm.functions.Function2;

/**
 * Registered under WORKGROUP. Builds a FolderModel, a different class from the FolderModel2 that
 * FOLDER ids get in ObjectFactory.
 */
final class WorkgroupConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final WorkgroupConstructor INSTANCE = new WorkgroupConstructor();

    WorkgroupConstructor() {
        super(2, FolderModel.class, "<init>", "<init>(Lcom/google/protobuf/ByteString;Lcom/google/protobuf/ByteString;)V", 0);
    }

    public final FolderModel create(ByteString byteString, ByteString byteString2) {
        return new FolderModel(byteString, byteString2);
    }

    @Override
    public Object invoke(Object byteString, Object byteString2) {
        return create((ByteString) byteString, (ByteString) byteString2);
    }
}
