/*
 * Returns the folder-members list of a ChangeLog.Changes. SyncItemType's FOLDER_MEMBER entry uses
 * the shared INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class FolderMembersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final FolderMembersListGetter INSTANCE = new FolderMembersListGetter();

    FolderMembersListGetter() {
        super(1, ChangeLog.Changes.class, "getFolderMembersList", "getFolderMembersList()Ljava/util/List;", 0);
    }

    public final List getFolderMembersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getFolderMembersList();
    }

    @Override
    public Object invoke(Object object) {
        // A non-Changes argument fails this cast with ClassCastException, and null fails in
        // checkNotNullParameter.
        return getFolderMembersList((ChangeLog.Changes) object);
    }
}
