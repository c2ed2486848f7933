/*
 * Predicate on id bytes that is true when the id starts with "sr-v:". Because that prefix does not
 * begin with "sr:", ids it claims are not already taken by the record matcher tried just before
 * it.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SalesforceRecordViewMatcher extends Lambda implements Function1 {
    public static final SalesforceRecordViewMatcher INSTANCE = new SalesforceRecordViewMatcher();

    public final Boolean matches(ByteString it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.startsWith(SyncItemType.Lookup.Prefixes.INSTANCE.srViewPrefix());
    }

    SalesforceRecordViewMatcher() {
        super(1);
    }

    @Override
    public Object invoke(Object id) {
        return this.matches((ByteString) id);
    }
}
