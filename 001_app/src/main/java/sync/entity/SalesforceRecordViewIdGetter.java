/*
 * Reads the id bytes of a record-view message. INSTANCE is the idGetter of the SyncItemType entry
 * whose ids SalesforceRecordViewMatcher recognizes by the "sr-v:" prefix.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordViewIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final SalesforceRecordViewIdGetter INSTANCE = new SalesforceRecordViewIdGetter();

    SalesforceRecordViewIdGetter() {
        super(1, ChangeLog.SalesforceRecordView.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.SalesforceRecordView p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // Any message of another class fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.SalesforceRecordView) object);
    }
}
