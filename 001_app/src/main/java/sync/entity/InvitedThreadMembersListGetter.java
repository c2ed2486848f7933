/*
 * Takes a ChangeLog.Changes and returns its invited-thread-members list. SyncItemType's
 * INVITED_THREAD_MEMBER entry holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class InvitedThreadMembersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final InvitedThreadMembersListGetter INSTANCE = new InvitedThreadMembersListGetter();

    InvitedThreadMembersListGetter() {
        super(1, ChangeLog.Changes.class, "getInvitedThreadMembersList", "getInvitedThreadMembersList()Ljava/util/List;", 0);
    }

    public final List getInvitedThreadMembersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getInvitedThreadMembersList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects non-Changes arguments with ClassCastException. Null is
        // rejected by checkNotNullParameter.
        return getInvitedThreadMembersList((ChangeLog.Changes) object);
    }
}
