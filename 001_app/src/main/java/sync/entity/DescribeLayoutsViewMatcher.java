/*
 * Predicate on id bytes that is true only for ids starting with the "srd-v:" prefix for which
 * SyncerObjectTypeKt.contains reports the "/layouts/" path. It is the matcher of SyncItemType's
 * describe-layouts-view entry.
 */
package sync.entity;

import com.syrovio.core.syncer.SyncerObjectTypeKt;
import com.google.protobuf.ByteString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DescribeLayoutsViewMatcher extends Lambda implements Function1 {
    public static final DescribeLayoutsViewMatcher INSTANCE = new DescribeLayoutsViewMatcher();

    public final Boolean matches(ByteString it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.startsWith(SyncItemType.Lookup.Prefixes.INSTANCE.srDescribeViewPrefix())) {
            return SyncerObjectTypeKt.contains(it, SyncItemType.Lookup.Prefixes.INSTANCE.layoutsPath());
        }

        // Ids without the prefix are never claimed, so Lookup.find moves on to the next matcher or
        // to the kind byte.
        return false;
    }

    DescribeLayoutsViewMatcher() {
        super(1);
    }

    @Override
    public Object invoke(Object id) {
        return this.matches((ByteString) id);
    }
}
