/*
 * Takes a ChangeLog.Changes and returns its user-requests list. SyncItemType's USER_REQUEST entry
 * holds the shared INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class UserRequestsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final UserRequestsListGetter INSTANCE = new UserRequestsListGetter();

    UserRequestsListGetter() {
        super(1, ChangeLog.Changes.class, "getUserRequestsList", "getUserRequestsList()Ljava/util/List;", 0);
    }

    public final List getUserRequestsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getUserRequestsList();
    }

    @Override
    public Object invoke(Object object) {
        // A non-Changes argument throws ClassCastException here, and null throws in
        // checkNotNullParameter.
        return getUserRequestsList((ChangeLog.Changes) object);
    }
}
