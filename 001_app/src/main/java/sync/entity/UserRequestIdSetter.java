/*
 * Writes id bytes into a ChangeLog.UserRequest.Builder and returns the builder's own result. It is
 * held as the id setter in USER_REQUEST's BuilderInfo, mirroring UserRequestIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class UserRequestIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final UserRequestIdSetter INSTANCE = new UserRequestIdSetter();

    UserRequestIdSetter() {
        // Arity 2 is the builder receiver plus the new id. Name and signature serve Kotlin
        // reflection only.
        super(2, ChangeLog.UserRequest.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$UserRequest$Builder;", 0);
    }

    public final ChangeLog.UserRequest.Builder setIdBytes(ChangeLog.UserRequest.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder must be non-null; the value is forwarded unchecked.
        return setIdBytes((ChangeLog.UserRequest.Builder) builder, (ByteString) value);
    }
}
