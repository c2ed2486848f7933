/*
 * Writes id bytes into a ChangeLog.Section.Builder and returns the builder's result. It is the id
 * setter held in SECTION's BuilderInfo, the reverse of SectionIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SectionIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final SectionIdSetter INSTANCE = new SectionIdSetter();

    SectionIdSetter() {
        // Arity 2 counts the receiver builder and the value. The strings serve Kotlin reflection
        // only.
        super(2, ChangeLog.Section.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Section$Builder;", 0);
    }

    public final ChangeLog.Section.Builder setIdBytes(ChangeLog.Section.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value is forwarded as is.
        return setIdBytes((ChangeLog.Section.Builder) builder, (ByteString) value);
    }
}
