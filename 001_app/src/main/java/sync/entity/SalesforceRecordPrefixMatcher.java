/*
 * Predicate on id bytes that is true when the id starts with the "sr:" prefix. It is the first
 * matcher in SyncItemType's child list, so Lookup.find tries it before the other three.
 */
package sync.entity;

import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SalesforceRecordPrefixMatcher extends Lambda implements Function1 {
    public static final SalesforceRecordPrefixMatcher INSTANCE = new SalesforceRecordPrefixMatcher();

    public final Boolean matches(ByteString it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.startsWith(SyncItemType.Lookup.Prefixes.INSTANCE.srPrefix());
    }

    SalesforceRecordPrefixMatcher() {
        super(1);
    }

    @Override
    public Object invoke(Object id) {
        return this.matches((ByteString) id);
    }
}
