/*
 * True for ids starting with SALESFORCE_RECORD_DESCRIBE_VIEW that lack LAYOUTS_PART, so no id
 * passes both this and the layouts matcher.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString

internal object SalesforceRecordDescribeViewNonLayoutsIdMatcher : Function1<ByteString, Boolean> {
    override fun invoke(byteString: ByteString): Boolean =
        byteString.startsWith(SyncerObjectType.Factory.IdPrefixes.SALESFORCE_RECORD_DESCRIBE_VIEW) &&
            !byteString.contains(SyncerObjectType.Factory.IdPrefixes.LAYOUTS_PART)
}
