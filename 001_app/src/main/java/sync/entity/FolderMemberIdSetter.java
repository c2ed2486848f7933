/*
 * Writes id bytes into a ChangeLog.FolderMember.Builder and returns the builder's own result. It
 * is held as the id setter in FOLDER_MEMBER's BuilderInfo alongside FolderMemberIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class FolderMemberIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final FolderMemberIdSetter INSTANCE = new FolderMemberIdSetter();

    FolderMemberIdSetter() {
        // Arity 2 counts the builder receiver and the value. Name and signature are reflection
        // metadata, unused by invoke.
        super(2, ChangeLog.FolderMember.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$FolderMember$Builder;", 0);
    }

    public final ChangeLog.FolderMember.Builder setIdBytes(ChangeLog.FolderMember.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder is null-checked; the ByteString value goes through unchecked.
        return setIdBytes((ChangeLog.FolderMember.Builder) builder, (ByteString) value);
    }
}
