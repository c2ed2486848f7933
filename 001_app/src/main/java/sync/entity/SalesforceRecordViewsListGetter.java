/*
 * Takes a ChangeLog.Changes and returns its list of record-view messages. SyncItemType's
 * record-view entry holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordViewsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final SalesforceRecordViewsListGetter INSTANCE = new SalesforceRecordViewsListGetter();

    SalesforceRecordViewsListGetter() {
        super(1, ChangeLog.Changes.class, "getSalesforceRecordViewsList", "getSalesforceRecordViewsList()Ljava/util/List;", 0);
    }

    public final List getSalesforceRecordViewsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getSalesforceRecordViewsList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments fail this cast with ClassCastException. A null argument fails in
        // checkNotNullParameter.
        return getSalesforceRecordViewsList((ChangeLog.Changes) object);
    }
}
