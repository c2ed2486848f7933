/*
 * Returns the describe-view messages listed in a ChangeLog.Changes. SyncItemType's describe-view
 * entry holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordDescribeViewsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final SalesforceRecordDescribeViewsListGetter INSTANCE = new SalesforceRecordDescribeViewsListGetter();

    SalesforceRecordDescribeViewsListGetter() {
        // The owner is Changes because the referenced getter reads a repeated field of the whole
        // change set, not one item.
        super(1, ChangeLog.Changes.class, "getSalesforceRecordDescribeViewsList", "getSalesforceRecordDescribeViewsList()Ljava/util/List;", 0);
    }

    public final List getSalesforceRecordDescribeViewsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getSalesforceRecordDescribeViewsList();
    }

    @Override
    public Object invoke(Object object) {
        return getSalesforceRecordDescribeViewsList((ChangeLog.Changes) object);
    }
}
