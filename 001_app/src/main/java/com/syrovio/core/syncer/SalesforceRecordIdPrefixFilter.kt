/*
 * Returns true when an id's bytes begin with the Salesforce record prefix, compared byte by byte.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString

internal object SalesforceRecordIdPrefixFilter : (ByteString) -> Boolean {
    override fun invoke(it: ByteString): Boolean =
            it.startsWith(SyncerObjectType.Factory.IdPrefixes.SALESFORCE_RECORD)
}
