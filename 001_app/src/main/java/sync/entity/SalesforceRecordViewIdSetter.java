/*
 * Writes id bytes into a record-view builder and returns the builder's own result. It is held as
 * the id setter in the record-view entry's BuilderInfo, mirroring SalesforceRecordViewIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordViewIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final SalesforceRecordViewIdSetter INSTANCE = new SalesforceRecordViewIdSetter();

    SalesforceRecordViewIdSetter() {
        // Arity 2 is the builder receiver plus the new id. The name and signature are metadata for
        // Kotlin reflection only.
        super(2, ChangeLog.SalesforceRecordView.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$SalesforceRecordView$Builder;", 0);
    }

    public final ChangeLog.SalesforceRecordView.Builder setIdBytes(ChangeLog.SalesforceRecordView.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder is null-checked; the value is passed on unchecked.
        return setIdBytes((ChangeLog.SalesforceRecordView.Builder) builder, (ByteString) value);
    }
}
