/*
 * Hands out a SalesforceRecord's id as a ByteString through a plain function value.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.SalesforceRecord

internal object SalesforceRecordIdBytesGetter : (SalesforceRecord) -> ByteString {
    override fun invoke(record: SalesforceRecord): ByteString = record.idBytes
}
