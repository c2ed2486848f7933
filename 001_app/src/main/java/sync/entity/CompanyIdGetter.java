/*
 * Reads the id bytes of a ChangeLog.Company. SyncItemType stores INSTANCE as COMPANY's idGetter
 * and calls it from getIdBytes after casting the message to the entry's class.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ChangeLog;

final class CompanyIdGetter extends FunctionReferenceImpl implements Function1 {

    public static final CompanyIdGetter INSTANCE = new CompanyIdGetter();

    CompanyIdGetter() {
        // Arity, owner class, name and JVM signature only describe the referenced method for
        // Kotlin reflection, because invoke calls it directly.
        super(1, ChangeLog.Company.class, "getIdBytes", "getIdBytes()Lcom/google/protobuf/ByteString;", 0);
    }

    public final ByteString getIdBytes(ChangeLog.Company p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return p0.getIdBytes();
    }

    @Override
    public Object invoke(Object object) {
        return getIdBytes((ChangeLog.Company) object);
    }
}
