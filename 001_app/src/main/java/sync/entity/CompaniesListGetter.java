/*
 * Function object that takes a ChangeLog.Changes and returns its companies list. SyncItemType's
 * COMPANY entry holds the shared INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class CompaniesListGetter extends FunctionReferenceImpl implements Function1 {

    public static final CompaniesListGetter INSTANCE = new CompaniesListGetter();

    CompaniesListGetter() {
        super(1, ChangeLog.Changes.class, "getCompaniesList", "getCompaniesList()Ljava/util/List;", 0);
    }

    public final List getCompaniesList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getCompaniesList();
    }

    @Override
    public Object invoke(Object object) {
        // A non-Changes argument fails this cast with ClassCastException. A null argument passes
        // the cast and is rejected by checkNotNullParameter.
        return getCompaniesList((ChangeLog.Changes) object);
    }
}
