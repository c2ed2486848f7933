/*
 * Writes id bytes into a ChangeLog.CompanyMember.Builder and returns the builder's own result. It
 * serves as the id setter inside COMPANY_MEMBER's BuilderInfo, the counterpart of
 * CompanyMemberIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class CompanyMemberIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final CompanyMemberIdSetter INSTANCE = new CompanyMemberIdSetter();

    CompanyMemberIdSetter() {
        // Arity 2 covers the receiver builder and the value. The remaining arguments only describe
        // the target for Kotlin reflection.
        super(2, ChangeLog.CompanyMember.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$CompanyMember$Builder;", 0);
    }

    public final ChangeLog.CompanyMember.Builder setIdBytes(ChangeLog.CompanyMember.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder must be non-null or checkNotNullParameter throws; the value is not checked
        // here.
        return setIdBytes((ChangeLog.CompanyMember.Builder) builder, (ByteString) value);
    }
}
