/*
 * Writes id bytes into a describe-layouts-view builder and returns the builder's own result. It is
 * the id setter held in that entry's BuilderInfo, the reverse of
 * SalesforceRecordDescribeLayoutsViewIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordDescribeLayoutsViewIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final SalesforceRecordDescribeLayoutsViewIdSetter INSTANCE = new SalesforceRecordDescribeLayoutsViewIdSetter();

    SalesforceRecordDescribeLayoutsViewIdSetter() {
        // Arity 2 counts the builder receiver plus the value. The name and signature only describe
        // the target for Kotlin reflection.
        super(2, ChangeLog.SalesforceRecordDescribeLayoutsView.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$SalesforceRecordDescribeLayoutsView$Builder;", 0);
    }

    public final ChangeLog.SalesforceRecordDescribeLayoutsView.Builder setIdBytes(ChangeLog.SalesforceRecordDescribeLayoutsView.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value is cast and passed on unchecked.
        return setIdBytes((ChangeLog.SalesforceRecordDescribeLayoutsView.Builder) builder, (ByteString) value);
    }
}
