/*
 * Maps a record view to its id field as bytes using the generated getter.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object SalesforceRecordViewIdBytes:
    Function1<syncer.SalesforceRecordView, ByteString> by syncer.SalesforceRecordView::getIdBytes
