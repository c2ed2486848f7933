/*
 * Checks only the SALESFORCE_RECORD_VIEW prefix; unlike the describe-view matchers, nothing else
 * in the id is inspected.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString

internal object SalesforceRecordViewIdMatcher : Function1<ByteString, Boolean> {
    override fun invoke(byteString: ByteString): Boolean =
        byteString.startsWith(SyncerObjectType.Factory.IdPrefixes.SALESFORCE_RECORD_VIEW)
}
