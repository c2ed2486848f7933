/*
 * Reads the id bytes of a ChangeLog.ChatData, the message class of the FOLDER entry. SyncItemType
 * keeps INSTANCE as that entry's idGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class FolderIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final FolderIdGetter INSTANCE = new FolderIdGetter();

    FolderIdGetter() {
        super(1, ChangeLog.ChatData.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.ChatData p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // Passing anything but ChatData fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.ChatData) object);
    }
}
