/*
 * Returns a Payload's repeated Salesforce records; with none set, protobuf gives an empty list
 * rather than null.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.Payload
import com.syrovio.proto.syncer.SalesforceRecord

internal object PayloadSalesforceRecordsGetter : (Payload) -> List<SalesforceRecord> {
    override fun invoke(payload: Payload): List<SalesforceRecord> =
            payload.salesforceRecordsList
}
