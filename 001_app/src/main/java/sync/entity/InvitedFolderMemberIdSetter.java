/*
 * Writes id bytes into a ChangeLog.InvitedFolderMember.Builder and returns the builder's own
 * result. It is the id setter kept in INVITED_FOLDER_MEMBER's BuilderInfo, pairing with
 * InvitedFolderMemberIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class InvitedFolderMemberIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final InvitedFolderMemberIdSetter INSTANCE = new InvitedFolderMemberIdSetter();

    InvitedFolderMemberIdSetter() {
        // Arity 2 is the builder receiver plus the new id. Name and signature are reflection
        // metadata that invoke ignores.
        super(2, ChangeLog.InvitedFolderMember.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$InvitedFolderMember$Builder;", 0);
    }

    public final ChangeLog.InvitedFolderMember.Builder setIdBytes(ChangeLog.InvitedFolderMember.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // The builder must be non-null; the value is passed through unchecked.
        return setIdBytes((ChangeLog.InvitedFolderMember.Builder) builder, (ByteString) value);
    }
}
