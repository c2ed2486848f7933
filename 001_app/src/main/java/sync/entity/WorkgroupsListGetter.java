/*
 * Takes a ChangeLog.Changes and returns its workgroups list. SyncItemType's WORKGROUP entry holds
 * INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class WorkgroupsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final WorkgroupsListGetter INSTANCE = new WorkgroupsListGetter();

    WorkgroupsListGetter() {
        super(1, ChangeLog.Changes.class, "getWorkgroupsList", "getWorkgroupsList()Ljava/util/List;", 0);
    }

    public final List getWorkgroupsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getWorkgroupsList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments fail this cast with ClassCastException, and null fails in
        // checkNotNullParameter.
        return getWorkgroupsList((ChangeLog.Changes) object);
    }
}
