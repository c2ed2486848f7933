/*
 * Takes a ChangeLog.Changes and returns its signals list. SyncItemType's SIGNAL entry holds
 * INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SignalsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final SignalsListGetter INSTANCE = new SignalsListGetter();

    SignalsListGetter() {
        super(1, ChangeLog.Changes.class, "getSignalsList", "getSignalsList()Ljava/util/List;", 0);
    }

    public final List getSignalsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getSignalsList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects non-Changes arguments; null fails in checkNotNullParameter.
        return getSignalsList((ChangeLog.Changes) object);
    }
}
