/*
 * Returns the users list of a ChangeLog.Changes. SyncItemType's USER entry holds INSTANCE as its
 * list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class UsersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final UsersListGetter INSTANCE = new UsersListGetter();

    UsersListGetter() {
        super(1, ChangeLog.Changes.class, "getUsersList", "getUsersList()Ljava/util/List;", 0);
    }

    public final List getUsersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getUsersList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects other types; null fails in checkNotNullParameter.
        return getUsersList((ChangeLog.Changes) object);
    }
}
