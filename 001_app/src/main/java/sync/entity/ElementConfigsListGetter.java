/*
 * Takes a ChangeLog.Changes and returns its element-configs list. SyncItemType's ELEMENT_CONFIG
 * entry holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ElementConfigsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final ElementConfigsListGetter INSTANCE = new ElementConfigsListGetter();

    ElementConfigsListGetter() {
        super(1, ChangeLog.Changes.class, "getElementConfigsList", "getElementConfigsList()Ljava/util/List;", 0);
    }

    public final List getElementConfigsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getElementConfigsList();
    }

    @Override
    public Object invoke(Object object) {
        // The unchecked cast rejects non-Changes arguments with ClassCastException. A null
        // argument is rejected by checkNotNullParameter instead.
        return getElementConfigsList((ChangeLog.Changes) object);
    }
}
