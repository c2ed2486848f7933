package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

/**
 * Singleton used as the MESSAGE idGetter. MESSAGE objects are ChangeLog.DocumentView messages, so it
 * reads their id bytes.
 */
final class MessageIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final MessageIdGetter INSTANCE = new MessageIdGetter();

    MessageIdGetter() {
        super(1, ChangeLog.DocumentView.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.DocumentView p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        return getIdBytes((ChangeLog.DocumentView) object);
    }
}
