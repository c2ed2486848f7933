/*
 * Returns the folders list of a ChangeLog.Changes. SyncItemType's FOLDER entry holds INSTANCE as
 * its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class FoldersListGetter extends FunctionReferenceImpl implements Function1 {

    public static final FoldersListGetter INSTANCE = new FoldersListGetter();

    FoldersListGetter() {
        super(1, ChangeLog.Changes.class, "getFoldersList", "getFoldersList()Ljava/util/List;", 0);
    }

    public final List getFoldersList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getFoldersList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects other types with ClassCastException. Null is caught by
        // checkNotNullParameter.
        return getFoldersList((ChangeLog.Changes) object);
    }
}
