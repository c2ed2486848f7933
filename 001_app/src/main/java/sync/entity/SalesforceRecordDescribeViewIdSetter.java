/*
 * Writes id bytes into a describe-view builder and returns the builder's own result. It is held as
 * the id setter in the describe-view entry's BuilderInfo, mirroring
 * SalesforceRecordDescribeViewIdGetter on the same field.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordDescribeViewIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final SalesforceRecordDescribeViewIdSetter INSTANCE = new SalesforceRecordDescribeViewIdSetter();

    SalesforceRecordDescribeViewIdSetter() {
        // Arity 2 is the receiver builder and the value. The strings are reflection metadata that
        // invoke does not use.
        super(2, ChangeLog.SalesforceRecordDescribeView.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$SalesforceRecordDescribeView$Builder;", 0);
    }

    public final ChangeLog.SalesforceRecordDescribeView.Builder setIdBytes(ChangeLog.SalesforceRecordDescribeView.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder must be non-null; the value is forwarded without a check.
        return setIdBytes((ChangeLog.SalesforceRecordDescribeView.Builder) builder, (ByteString) value);
    }
}
