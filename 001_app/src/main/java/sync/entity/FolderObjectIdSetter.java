/*
 * Writes through setFolderIdBytes rather than a plain id setter, mirroring FolderObjectIdGetter.
 * The value set here is therefore what SyncItemType.getIdBytes later returns for a FOLDER_OBJECT
 * message built from this builder.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

/**
 * Function-reference singleton used as the FOLDER_OBJECT idSetter. It writes id bytes into a
 * ChangeLog.FolderProto.Builder.
 */
final class FolderObjectIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final FolderObjectIdSetter INSTANCE = new FolderObjectIdSetter();

    FolderObjectIdSetter() {
        super(2, ChangeLog.FolderProto.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$FolderObject$Builder;", 0);
    }

    public final ChangeLog.FolderProto.Builder setIdBytes(ChangeLog.FolderProto.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The builder is null-checked, the value is passed on unchecked, and the builder's return
        // value goes back to the caller.
        return p0.setFolderIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        return setIdBytes((ChangeLog.FolderProto.Builder) builder, (ByteString) value);
    }
}
