/*
 * Writes id bytes into a record builder and returns the builder's own result. It is the id setter
 * in the record entry's BuilderInfo, the counterpart of SalesforceRecordIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final SalesforceRecordIdSetter INSTANCE = new SalesforceRecordIdSetter();

    SalesforceRecordIdSetter() {
        // Arity 2 counts the builder receiver plus the value. The remaining arguments serve Kotlin
        // reflection only.
        super(2, ChangeLog.SalesforceRecord.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$SalesforceRecord$Builder;", 0);
    }

    public final ChangeLog.SalesforceRecord.Builder setIdBytes(ChangeLog.SalesforceRecord.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the ByteString value goes through unchecked.
        return setIdBytes((ChangeLog.SalesforceRecord.Builder) builder, (ByteString) value);
    }
}
