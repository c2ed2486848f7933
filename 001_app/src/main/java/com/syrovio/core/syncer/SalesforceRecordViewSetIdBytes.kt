/*
 * Passes a record-view builder and id bytes to setIdBytes, returning the same builder for
 * chaining.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SalesforceRecordViewSetIdBytes:
    Function2<syncer.SalesforceRecordView.Builder, ByteString, syncer.SalesforceRecordView.Builder> by syncer.SalesforceRecordView.Builder::setIdBytes
