/*
 * Returns the record messages listed in a ChangeLog.Changes. SyncItemType's "sr:" record entry
 * holds the shared INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SalesforceRecordsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final SalesforceRecordsListGetter INSTANCE = new SalesforceRecordsListGetter();

    SalesforceRecordsListGetter() {
        super(1, ChangeLog.Changes.class, "getSalesforceRecordsList", "getSalesforceRecordsList()Ljava/util/List;", 0);
    }

    public final List getSalesforceRecordsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getSalesforceRecordsList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects other types with ClassCastException; null is caught by
        // checkNotNullParameter.
        return getSalesforceRecordsList((ChangeLog.Changes) object);
    }
}
