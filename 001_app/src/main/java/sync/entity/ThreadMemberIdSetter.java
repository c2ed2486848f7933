/*
 * Writes id bytes into a ChangeLog.ThreadMember.Builder and returns the builder's own result. It
 * is held as the id setter in THREAD_MEMBER's BuilderInfo, the reverse of ThreadMemberIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ThreadMemberIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final ThreadMemberIdSetter INSTANCE = new ThreadMemberIdSetter();

    ThreadMemberIdSetter() {
        // Arity 2 is the receiver builder and the new id. The strings serve Kotlin reflection
        // only.
        super(2, ChangeLog.ThreadMember.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$ThreadMember$Builder;", 0);
    }

    public final ChangeLog.ThreadMember.Builder setIdBytes(ChangeLog.ThreadMember.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder must be non-null; the value passes through unchecked.
        return setIdBytes((ChangeLog.ThreadMember.Builder) builder, (ByteString) value);
    }
}
