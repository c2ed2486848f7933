/*
 * Reads the id bytes of a ChangeLog.InvitedCompanyMember. INSTANCE is the INVITED_COMPANY_MEMBER
 * idGetter, which SyncItemType.getIdBytes calls once it has cast the message to that class.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class InvitedCompanyMemberIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final InvitedCompanyMemberIdGetter INSTANCE = new InvitedCompanyMemberIdGetter();

    InvitedCompanyMemberIdGetter() {
        super(1, ChangeLog.InvitedCompanyMember.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.InvitedCompanyMember p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // A message of any other class fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.InvitedCompanyMember) object);
    }
}
