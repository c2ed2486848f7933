/*
 * Wraps the builder's setIdBytes as a two-argument function that stores the id bytes and returns
 * the same builder.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SalesforceRecordDescribeLayoutsViewSetIdBytes:
    Function2<syncer.SalesforceRecordDescribeLayoutsView.Builder, ByteString, syncer.SalesforceRecordDescribeLayoutsView.Builder> by syncer.SalesforceRecordDescribeLayoutsView.Builder::setIdBytes
