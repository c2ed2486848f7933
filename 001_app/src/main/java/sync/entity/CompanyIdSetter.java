/*
 * Two-argument function that writes id bytes into a ChangeLog.Company.Builder and returns whatever
 * the builder's setIdBytes returns. It is the id setter held in COMPANY's BuilderInfo.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class CompanyIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final CompanyIdSetter INSTANCE = new CompanyIdSetter();

    CompanyIdSetter() {
        // Arity 2 counts the builder receiver plus the new value, matching invoke(builder, value).
        super(2, ChangeLog.Company.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Company$Builder;", 0);
    }

    public final ChangeLog.Company.Builder setIdBytes(ChangeLog.Company.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value is cast to ByteString and passed on as is.
        return setIdBytes((ChangeLog.Company.Builder) builder, (ByteString) value);
    }
}
