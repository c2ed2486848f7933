/*
 * Pairs with MessageIdGetter: both go through the idBytes field of ChangeLog.DocumentView, so an
 * id written by this setter is the one getIdBytes later reads for a MESSAGE entry.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

/**
 * Singleton used as the MESSAGE idSetter. It writes id bytes into a ChangeLog.DocumentView.Builder, the
 * builder class of MESSAGE.
 */
final class MessageIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final MessageIdSetter INSTANCE = new MessageIdSetter();

    MessageIdSetter() {
        // Arity 2 is the builder receiver plus the new id. The string arguments serve Kotlin
        // reflection only, and invoke never reads them.
        super(2, ChangeLog.DocumentView.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Message$Builder;", 0);
    }

    public final ChangeLog.DocumentView.Builder setIdBytes(ChangeLog.DocumentView.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        return setIdBytes((ChangeLog.DocumentView.Builder) builder, (ByteString) value);
    }
}
