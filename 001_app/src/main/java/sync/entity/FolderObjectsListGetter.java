/*
 * Takes a ChangeLog.Changes and returns its folder-objects list. The FOLDER_OBJECT entry of
 * SyncItemType holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class FolderObjectsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final FolderObjectsListGetter INSTANCE = new FolderObjectsListGetter();

    FolderObjectsListGetter() {
        super(1, ChangeLog.Changes.class, "getFolderObjectsList", "getFolderObjectsList()Ljava/util/List;", 0);
    }

    public final List getFolderObjectsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getFolderObjectsList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments throw ClassCastException here; null throws in
        // checkNotNullParameter.
        return getFolderObjectsList((ChangeLog.Changes) object);
    }
}
