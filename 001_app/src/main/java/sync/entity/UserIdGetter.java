/*
 * Reads the id bytes of a ChangeLog.User. INSTANCE is USER's idGetter, reached through
 * SyncItemType.getIdBytes after the cast.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class UserIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final UserIdGetter INSTANCE = new UserIdGetter();

    UserIdGetter() {
        super(1, ChangeLog.User.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.User p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        // A message of any other class fails this cast with ClassCastException.
        return getIdBytes((ChangeLog.User) object);
    }
}
