/*
 * Writes id bytes into a ChangeLog.ServiceImport.Builder and returns the builder's own result. It
 * is the id setter kept in SERVICE_IMPORT's BuilderInfo, pairing with ServiceImportIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ServiceImportIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final ServiceImportIdSetter INSTANCE = new ServiceImportIdSetter();

    ServiceImportIdSetter() {
        // Arity 2 is the builder receiver plus the value. The name and signature are reflection
        // metadata only.
        super(2, ChangeLog.ServiceImport.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$ServiceImport$Builder;", 0);
    }

    public final ChangeLog.ServiceImport.Builder setIdBytes(ChangeLog.ServiceImport.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder must be non-null; the value is passed on unchecked.
        return setIdBytes((ChangeLog.ServiceImport.Builder) builder, (ByteString) value);
    }
}
