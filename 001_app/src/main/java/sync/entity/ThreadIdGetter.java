/*
 * Reads the id bytes of a ChangeLog.RenderRequest, the message class of the THREAD entry.
 * SyncItemType keeps INSTANCE as that entry's idGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ThreadIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final ThreadIdGetter INSTANCE = new ThreadIdGetter();

    ThreadIdGetter() {
        super(1, ChangeLog.RenderRequest.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.RenderRequest p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // A message other than RenderRequest fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.RenderRequest) object);
    }
}
