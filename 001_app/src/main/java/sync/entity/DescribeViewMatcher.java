/*
 * Predicate on id bytes that is true for ids with the "srd-v:" prefix lacking the "/layouts/"
 * path. Within that prefix it is the exact complement of DescribeLayoutsViewMatcher, so any such
 * id goes to one of the two describe entries.
 */
package sync.entity;

import com.syrovio.core.syncer.SyncerObjectTypeKt;
import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DescribeViewMatcher extends Lambda implements Function1 {
    public static final DescribeViewMatcher INSTANCE = new DescribeViewMatcher();

    public final Boolean matches(ByteString it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.startsWith(SyncItemType.Lookup.Prefixes.INSTANCE.srDescribeViewPrefix())) {
            return !SyncerObjectTypeKt.contains(it, SyncItemType.Lookup.Prefixes.INSTANCE.layoutsPath());
        }

        // Any id without the describe prefix, including those starting "sr:" or "sr-v:", returns
        // false.
        return false;
    }

    DescribeViewMatcher() {
        super(1);
    }

    @Override
    public Object invoke(Object id) {
        return this.matches((ByteString) id);
    }
}
