/*
 * The value returned comes from the folderId field, not a field called id, even though the
 * reference is named getIdBytes. SyncItemType.getIdBytes therefore reports a FolderProto's folder
 * id as its sync id.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

/**
 * Function-reference singleton used as the FOLDER_OBJECT idGetter. It reads the id bytes of a
 * ChangeLog.FolderProto.
 */
final class FolderObjectIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final FolderObjectIdGetter INSTANCE = new FolderObjectIdGetter();

    FolderObjectIdGetter() {
        super(1, ChangeLog.FolderProto.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.FolderProto p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getFolderIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // Any other message type fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.FolderProto) object);
    }
}
