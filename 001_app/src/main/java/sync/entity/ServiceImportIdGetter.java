/*
 * Reads the id bytes of a ChangeLog.ServiceImport. INSTANCE is SERVICE_IMPORT's idGetter, applied
 * through SyncItemType.getIdBytes after the cast.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ServiceImportIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final ServiceImportIdGetter INSTANCE = new ServiceImportIdGetter();

    ServiceImportIdGetter() {
        super(1, ChangeLog.ServiceImport.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.ServiceImport p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // Any other message type fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.ServiceImport) object);
    }
}
