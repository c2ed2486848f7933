/*
 * Takes a ChangeLog.Changes and returns its sections list. SyncItemType's SECTION entry uses
 * INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class SectionsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final SectionsListGetter INSTANCE = new SectionsListGetter();

    SectionsListGetter() {
        super(1, ChangeLog.Changes.class, "getSectionsList", "getSectionsList()Ljava/util/List;", 0);
    }

    public final List getSectionsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getSectionsList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments throw ClassCastException here, and null throws in
        // checkNotNullParameter.
        return getSectionsList((ChangeLog.Changes) object);
    }
}
