/*
 * Returns the company-members list of a ChangeLog.Changes. The shared INSTANCE is the list getter
 * that SyncItemType's COMPANY_MEMBER entry hands out through getListGetter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class CompanyMembersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final CompanyMembersListGetter INSTANCE = new CompanyMembersListGetter();

    CompanyMembersListGetter() {
        super(1, ChangeLog.Changes.class, "getCompanyMembersList", "getCompanyMembersList()Ljava/util/List;", 0);
    }

    public final List getCompanyMembersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getCompanyMembersList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects non-Changes arguments with ClassCastException. A null slips
        // through the cast and fails in checkNotNullParameter.
        return getCompanyMembersList((ChangeLog.Changes) object);
    }
}
