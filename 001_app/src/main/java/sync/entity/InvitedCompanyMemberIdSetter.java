/*
 * Writes id bytes into a ChangeLog.InvitedCompanyMember.Builder and returns the builder's result.
 * It is the id setter held in INVITED_COMPANY_MEMBER's BuilderInfo, the reverse of
 * InvitedCompanyMemberIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class InvitedCompanyMemberIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final InvitedCompanyMemberIdSetter INSTANCE = new InvitedCompanyMemberIdSetter();

    InvitedCompanyMemberIdSetter() {
        // Arity 2 counts the receiver builder plus the value. The strings describe the target for
        // Kotlin reflection only.
        super(2, ChangeLog.InvitedCompanyMember.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$InvitedCompanyMember$Builder;", 0);
    }

    public final ChangeLog.InvitedCompanyMember.Builder setIdBytes(ChangeLog.InvitedCompanyMember.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value is cast and forwarded without a check.
        return setIdBytes((ChangeLog.InvitedCompanyMember.Builder) builder, (ByteString) value);
    }
}
