/*
 * Takes a ChangeLog.Changes and returns its contacts list. SyncItemType's CONTACT entry uses
 * INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ContactsListGetter extends FunctionReferenceImpl implements Function1 {

    public static final ContactsListGetter INSTANCE = new ContactsListGetter();

    ContactsListGetter() {
        super(1, ChangeLog.Changes.class, "getContactsList", "getContactsList()Ljava/util/List;", 0);
    }

    public final List getContactsList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getContactsList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments fail this cast with ClassCastException, and null fails in
        // checkNotNullParameter.
        return getContactsList((ChangeLog.Changes) object);
    }
}
