/*
 * Reads the id bytes of a describe-layouts-view message. SyncItemType uses INSTANCE as that
 * entry's idGetter, while DescribeLayoutsViewMatcher decides which ids belong to the entry in the
 * first place.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordDescribeLayoutsViewIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final SalesforceRecordDescribeLayoutsViewIdGetter INSTANCE = new SalesforceRecordDescribeLayoutsViewIdGetter();

    SalesforceRecordDescribeLayoutsViewIdGetter() {
        super(1, ChangeLog.SalesforceRecordDescribeLayoutsView.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.SalesforceRecordDescribeLayoutsView p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // A message of any other class fails this cast with ClassCastException before the getter
        // is reached.
        return getIdBytes((ChangeLog.SalesforceRecordDescribeLayoutsView) object);
    }
}
