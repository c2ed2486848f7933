/*
 * Returns the documents list of a ChangeLog.Changes. The DOCUMENT entry of SyncItemType holds
 * INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class DocumentsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final DocumentsListGetter INSTANCE = new DocumentsListGetter();

    DocumentsListGetter() {
        super(1, ChangeLog.Changes.class, "getDocumentsList", "getDocumentsList()Ljava/util/List;", 0);
    }

    public final List getDocumentsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getDocumentsList();
    }

    @Override
    public Object invoke(Object object) {
        // A non-Changes argument throws ClassCastException here, and null throws in
        // checkNotNullParameter.
        return getDocumentsList((ChangeLog.Changes) object);
    }
}
