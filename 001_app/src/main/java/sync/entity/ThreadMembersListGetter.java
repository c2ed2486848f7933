/*
 * Takes a ChangeLog.Changes and returns its thread-members list. SyncItemType's THREAD_MEMBER
 * entry holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ThreadMembersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final ThreadMembersListGetter INSTANCE = new ThreadMembersListGetter();

    ThreadMembersListGetter() {
        super(1, ChangeLog.Changes.class, "getThreadMembersList", "getThreadMembersList()Ljava/util/List;", 0);
    }

    public final List getThreadMembersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getThreadMembersList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments fail this cast with ClassCastException, and null fails in
        // checkNotNullParameter.
        return getThreadMembersList((ChangeLog.Changes) object);
    }
}
