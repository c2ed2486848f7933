/*
 * Writes id bytes into a ChangeLog.InvitedThreadMember.Builder and returns the builder's result.
 * It is held as the id setter in INVITED_THREAD_MEMBER's BuilderInfo, the counterpart of
 * InvitedThreadMemberIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class InvitedThreadMemberIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final InvitedThreadMemberIdSetter INSTANCE = new InvitedThreadMemberIdSetter();

    InvitedThreadMemberIdSetter() {
        // Arity 2 counts the builder receiver and the value. The strings serve Kotlin reflection
        // only.
        super(2, ChangeLog.InvitedThreadMember.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$InvitedThreadMember$Builder;", 0);
    }

    public final ChangeLog.InvitedThreadMember.Builder setIdBytes(ChangeLog.InvitedThreadMember.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the ByteString value is forwarded as is.
        return setIdBytes((ChangeLog.InvitedThreadMember.Builder) builder, (ByteString) value);
    }
}
