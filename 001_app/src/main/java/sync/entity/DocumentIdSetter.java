/*
 * Writes id bytes into a ChangeLog.RenderOptions.Builder and returns the builder's result. It is
 * the id setter held in DOCUMENT's BuilderInfo, pairing with DocumentIdGetter on the same idBytes
 * field.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class DocumentIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final DocumentIdSetter INSTANCE = new DocumentIdSetter();

    DocumentIdSetter() {
        // Arity 2 is the receiver builder plus the value. Name and signature strings are
        // reflection metadata that invoke does not use.
        super(2, ChangeLog.RenderOptions.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Document$Builder;", 0);
    }

    public final ChangeLog.RenderOptions.Builder setIdBytes(ChangeLog.RenderOptions.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder is null-checked; the value is passed on unchecked.
        return setIdBytes((ChangeLog.RenderOptions.Builder) builder, (ByteString) value);
    }
}
