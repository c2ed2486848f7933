/*
 * Reads the id bytes of a describe-view message. INSTANCE is the idGetter of SyncItemType's
 * describe-view entry, the entry whose ids DescribeViewMatcher recognizes.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordDescribeViewIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final SalesforceRecordDescribeViewIdGetter INSTANCE = new SalesforceRecordDescribeViewIdGetter();

    SalesforceRecordDescribeViewIdGetter() {
        super(1, ChangeLog.SalesforceRecordDescribeView.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.SalesforceRecordDescribeView p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // Any other message type fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.SalesforceRecordDescribeView) object);
    }
}
