/*
 * Writes id bytes into a ChangeLog.Signal.Builder and returns the builder's result. It is the id
 * setter held in SIGNAL's BuilderInfo, the counterpart of SignalIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SignalIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final SignalIdSetter INSTANCE = new SignalIdSetter();

    SignalIdSetter() {
        // Arity 2 counts the builder receiver and the new id. The strings serve Kotlin reflection
        // only.
        super(2, ChangeLog.Signal.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Signal$Builder;", 0);
    }

    public final ChangeLog.Signal.Builder setIdBytes(ChangeLog.Signal.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value goes through as is.
        return setIdBytes((ChangeLog.Signal.Builder) builder, (ByteString) value);
    }
}
