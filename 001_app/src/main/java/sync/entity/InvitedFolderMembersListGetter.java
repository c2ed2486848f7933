/*
 * Returns the invited-folder-members list of a ChangeLog.Changes. The INVITED_FOLDER_MEMBER entry
 * of SyncItemType uses INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class InvitedFolderMembersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final InvitedFolderMembersListGetter INSTANCE = new InvitedFolderMembersListGetter();

    InvitedFolderMembersListGetter() {
        super(1, ChangeLog.Changes.class, "getInvitedFolderMembersList", "getInvitedFolderMembersList()Ljava/util/List;", 0);
    }

    public final List getInvitedFolderMembersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getInvitedFolderMembersList();
    }

    @Override
    public Object invoke(Object object) {
        // A non-Changes argument throws ClassCastException, and null throws in
        // checkNotNullParameter.
        return getInvitedFolderMembersList((ChangeLog.Changes) object);
    }
}
