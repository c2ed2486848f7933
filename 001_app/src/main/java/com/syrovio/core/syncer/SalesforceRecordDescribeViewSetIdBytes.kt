/*
 * Exposes the describe-view builder's setIdBytes as a function that sets the id and returns that
 * builder.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SalesforceRecordDescribeViewSetIdBytes:
    Function2<syncer.SalesforceRecordDescribeView.Builder, ByteString, syncer.SalesforceRecordDescribeView.Builder> by syncer.SalesforceRecordDescribeView.Builder::setIdBytes
