/*
 * Reads an ElementConfig's id as a ByteString through a singleton function object, without
 * decoding it.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.ElementConfig

// ElementConfig

internal object ElementConfigIdBytesGetter : (ElementConfig) -> ByteString {
  override fun invoke(proto: ElementConfig): ByteString = proto.idBytes
}
