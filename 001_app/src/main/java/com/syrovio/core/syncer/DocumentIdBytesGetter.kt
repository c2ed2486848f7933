/*
 * Returns a Document's id field as bytes rather than as a string.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Document

// Document

internal object DocumentIdBytesGetter : (Document) -> ByteString {
  override fun invoke(proto: Document): ByteString = proto.idBytes
}
