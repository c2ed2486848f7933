/*
 * Writes the given id bytes into a SalesforceRecord builder in place and returns that same
 * builder, not a copy, so further setters or build() can chain.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.SalesforceRecord

internal object SalesforceRecordIdBytesSetter :
        (SalesforceRecord.Builder, ByteString) -> SalesforceRecord.Builder {
    override fun invoke(builder: SalesforceRecord.Builder, idBytes: ByteString): SalesforceRecord.Builder {
        builder.setIdBytes(idBytes)
        return builder
    }
}
