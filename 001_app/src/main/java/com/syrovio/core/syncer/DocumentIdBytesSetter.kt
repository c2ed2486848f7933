/*
 * Writes raw bytes into a Document builder's id; the builder is changed and returned, not copied.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Document

internal object DocumentIdBytesSetter : (Document.Builder, ByteString) -> Document.Builder {
  override fun invoke(builder: Document.Builder, value: ByteString): Document.Builder {
    builder.setIdBytes(value)
    return builder
  }
}
