/*
 * Hands out a SalesforceRecordDescribeLayoutsView's id as a ByteString through a plain function
 * value, read without any conversion.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.SalesforceRecordDescribeLayoutsView

internal object SalesforceRecordDescribeLayoutsViewIdBytesGetter :
        (SalesforceRecordDescribeLayoutsView) -> ByteString {
    override fun invoke(view: SalesforceRecordDescribeLayoutsView): ByteString = view.idBytes
}
