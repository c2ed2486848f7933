/*
 * Returns the threads list of a ChangeLog.Changes. The THREAD entry of SyncItemType holds INSTANCE
 * as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ThreadsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final ThreadsListGetter INSTANCE = new ThreadsListGetter();

    ThreadsListGetter() {
        super(1, ChangeLog.Changes.class, "getThreadsList", "getThreadsList()Ljava/util/List;", 0);
    }

    public final List getThreadsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getThreadsList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects other types; null is caught by checkNotNullParameter.
        return getThreadsList((ChangeLog.Changes) object);
    }
}
