/*
 * Returns the service-imports list of a ChangeLog.Changes. The SERVICE_IMPORT entry of
 * SyncItemType holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ServiceImportsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final ServiceImportsListGetter INSTANCE = new ServiceImportsListGetter();

    ServiceImportsListGetter() {
        super(1, ChangeLog.Changes.class, "getServiceImportsList", "getServiceImportsList()Ljava/util/List;", 0);
    }

    public final List getServiceImportsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getServiceImportsList();
    }

    @Override
    public Object invoke(Object object) {
        // A non-Changes argument fails this cast with ClassCastException, and null fails in
        // checkNotNullParameter.
        return getServiceImportsList((ChangeLog.Changes) object);
    }
}
