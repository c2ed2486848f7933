/*
 * Takes a ChangeLog.Changes and returns its list of describe-layouts-view messages. SyncItemType's
 * describe-layouts-view entry holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordDescribeLayoutsViewsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final SalesforceRecordDescribeLayoutsViewsListGetter INSTANCE = new SalesforceRecordDescribeLayoutsViewsListGetter();

    SalesforceRecordDescribeLayoutsViewsListGetter() {
        // The owner class is Changes, not the view message, because this reference reads a
        // repeated field of the change set rather than a field of one item.
        super(1, ChangeLog.Changes.class, "getSalesforceRecordDescribeLayoutsViewsList", "getSalesforceRecordDescribeLayoutsViewsList()Ljava/util/List;", 0);
    }

    public final List getSalesforceRecordDescribeLayoutsViewsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getSalesforceRecordDescribeLayoutsViewsList();
    }

    @Override
    public Object invoke(Object object) {
        return getSalesforceRecordDescribeLayoutsViewsList((ChangeLog.Changes) object);
    }
}
