/*
 * Reads a describe view's id field as raw bytes via the generated getIdBytes accessor.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SalesforceRecordDescribeViewIdBytes:
    Function1<syncer.SalesforceRecordDescribeView, ByteString> by syncer.SalesforceRecordDescribeView::getIdBytes
