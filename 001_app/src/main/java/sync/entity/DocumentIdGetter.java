/*
 * Reads the id bytes of a ChangeLog.RenderOptions, the message class of SyncItemType's DOCUMENT
 * entry. INSTANCE is that entry's idGetter, called from getIdBytes after the cast.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class DocumentIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final DocumentIdGetter INSTANCE = new DocumentIdGetter();

    DocumentIdGetter() {
        super(1, ChangeLog.RenderOptions.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.RenderOptions p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // Any message other than RenderOptions fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.RenderOptions) object);
    }
}
