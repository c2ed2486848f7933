/*
 * Takes a ChangeLog.Changes and returns its invited-company-members list. SyncItemType's
 * INVITED_COMPANY_MEMBER entry holds the shared INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class InvitedCompanyMembersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final InvitedCompanyMembersListGetter INSTANCE = new InvitedCompanyMembersListGetter();

    InvitedCompanyMembersListGetter() {
        super(1, ChangeLog.Changes.class, "getInvitedCompanyMembersList", "getInvitedCompanyMembersList()Ljava/util/List;", 0);
    }

    public final List getInvitedCompanyMembersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getInvitedCompanyMembersList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments fail this cast with ClassCastException. A null argument fails in
        // checkNotNullParameter.
        return getInvitedCompanyMembersList((ChangeLog.Changes) object);
    }
}
