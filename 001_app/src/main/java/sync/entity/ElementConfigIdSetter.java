/*
 * Writes id bytes into a ChangeLog.ElementConfig.Builder and returns the builder's own result. It
 * is the id setter kept in ELEMENT_CONFIG's BuilderInfo, mirroring ElementConfigIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ElementConfigIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final ElementConfigIdSetter INSTANCE = new ElementConfigIdSetter();

    ElementConfigIdSetter() {
        // Arity 2 counts the builder receiver and the value. The strings only describe the target
        // method for Kotlin reflection.
        super(2, ChangeLog.ElementConfig.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$ElementConfig$Builder;", 0);
    }

    public final ChangeLog.ElementConfig.Builder setIdBytes(ChangeLog.ElementConfig.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value is forwarded as is.
        return setIdBytes((ChangeLog.ElementConfig.Builder) builder, (ByteString) value);
    }
}
