/*
 * Writes id bytes into a ChangeLog.User.Builder and returns the builder's result. It is the id
 * setter in USER's BuilderInfo, the counterpart of UserIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class UserIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final UserIdSetter INSTANCE = new UserIdSetter();

    UserIdSetter() {
        // Arity 2 counts the builder receiver and the value. The strings are reflection metadata
        // only.
        super(2, ChangeLog.User.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$User$Builder;", 0);
    }

    public final ChangeLog.User.Builder setIdBytes(ChangeLog.User.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value goes through as is.
        return setIdBytes((ChangeLog.User.Builder) builder, (ByteString) value);
    }
}
