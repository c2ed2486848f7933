/*
 * Writes id bytes into a ChangeLog.ChatData.Builder and returns the builder's result. It is the id
 * setter in FOLDER's BuilderInfo, the reverse of FolderIdGetter on the same field.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class FolderIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final FolderIdSetter INSTANCE = new FolderIdSetter();

    FolderIdSetter() {
        // Arity 2 is the receiver builder plus the new id. The other arguments serve Kotlin
        // reflection only.
        super(2, ChangeLog.ChatData.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Folder$Builder;", 0);
    }

    public final ChangeLog.ChatData.Builder setIdBytes(ChangeLog.ChatData.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder must be non-null; the value is not checked here.
        return setIdBytes((ChangeLog.ChatData.Builder) builder, (ByteString) value);
    }
}
