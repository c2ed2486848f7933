/*
 * Writes id bytes into a ChangeLog.Contact.Builder and returns the builder's result. It is held as
 * the id setter in CONTACT's BuilderInfo, the reverse of ContactIdGetter.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class ContactIdSetter extends FunctionReferenceImpl implements Function2 {

    public static final ContactIdSetter INSTANCE = new ContactIdSetter();

    ContactIdSetter() {
        // Arity 2 counts the builder receiver plus the value passed to invoke.
        super(2, ChangeLog.Contact.Builder.class, "setIdBytes", "setIdBytes(Lcom/google/protobuf/ByteString;)Lcom/syrovio/proto/syncer$Contact$Builder;", 0);
    }

    public final ChangeLog.Contact.Builder setIdBytes(ChangeLog.Contact.Builder p0, ByteString value) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.setIdBytes(value);
    }

    @Override
    public Object invoke(Object builder, Object value) {
        // Only the builder goes through the null check; the ByteString value is forwarded
        // unchecked.
        return setIdBytes((ChangeLog.Contact.Builder) builder, (ByteString) value);
    }
}
