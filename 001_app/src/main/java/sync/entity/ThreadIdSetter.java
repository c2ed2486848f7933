/*
 * Writes id bytes into a ChangeLog.RenderRequest.Builder and returns the builder's result. It is
 * the id setter held in THREAD's BuilderInfo, pairing with ThreadIdGetter on the same field.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ThreadIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final ThreadIdSetter INSTANCE = new ThreadIdSetter();

    ThreadIdSetter() {
        // Arity 2 counts the builder receiver plus the value. The name and signature are
        // reflection metadata that invoke never reads.
        super(2, ChangeLog.RenderRequest.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Thread$Builder;", 0);
    }

    public final ChangeLog.RenderRequest.Builder setIdBytes(ChangeLog.RenderRequest.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value is forwarded unchecked.
        return setIdBytes((ChangeLog.RenderRequest.Builder) builder, (ByteString) value);
    }
}
