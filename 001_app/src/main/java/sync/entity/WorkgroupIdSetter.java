/*
 * Writes id bytes into a ChangeLog.Workgroup.Builder and returns the builder's result. It is the
 * id setter held in WORKGROUP's BuilderInfo, pairing with WorkgroupIdGetter on the same field.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class WorkgroupIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final WorkgroupIdSetter INSTANCE = new WorkgroupIdSetter();

    WorkgroupIdSetter() {
        // Arity 2 counts the builder receiver plus the value. The strings are reflection metadata
        // that invoke does not use.
        super(2, ChangeLog.Workgroup.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Workgroup$Builder;", 0);
    }

    public final ChangeLog.Workgroup.Builder setIdBytes(ChangeLog.Workgroup.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the value is passed on unchecked.
        return setIdBytes((ChangeLog.Workgroup.Builder) builder, (ByteString) value);
    }
}
