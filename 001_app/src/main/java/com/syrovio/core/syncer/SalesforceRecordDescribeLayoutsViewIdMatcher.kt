/*
 * Returns true only for ids that start with the SALESFORCE_RECORD_DESCRIBE_VIEW prefix and also
 * contain LAYOUTS_PART anywhere in them.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString

internal object SalesforceRecordDescribeLayoutsViewIdMatcher : Function1<ByteString, Boolean> {
    override fun invoke(byteString: ByteString): Boolean =
        byteString.startsWith(SyncerObjectType.Factory.IdPrefixes.SALESFORCE_RECORD_DESCRIBE_VIEW) &&
            byteString.contains(SyncerObjectType.Factory.IdPrefixes.LAYOUTS_PART)
}
