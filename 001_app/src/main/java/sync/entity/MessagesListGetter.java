/*
 * Returns the messages list of a ChangeLog.Changes, whose elements are the DocumentView messages
 * of the MESSAGE entry. That entry holds INSTANCE as its list getter.
 */
package sync.entity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class MessagesListGetter extends FunctionReferenceImpl implements Function1 {

    public static final MessagesListGetter INSTANCE = new MessagesListGetter();

    MessagesListGetter() {
        super(1, ChangeLog.Changes.class, "getMessagesList", "getMessagesList()Ljava/util/List;", 0);
    }

    public final List getMessagesList(ChangeLog.Changes p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getMessagesList();
    }

    @Override
    public Object invoke(Object object) {
        // Non-Changes arguments fail this cast with ClassCastException; null fails in
        // checkNotNullParameter.
        return getMessagesList((ChangeLog.Changes) object);
    }
}
