/*
 * Sets an ElementConfig builder's id from bytes, changing the builder passed in and returning it
 * so calls can be chained.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.ElementConfig

internal object ElementConfigIdBytesSetter : (ElementConfig.Builder, ByteString) -> ElementConfig.Builder {
  override fun invoke(builder: ElementConfig.Builder, value: ByteString): ElementConfig.Builder {
    builder.setIdBytes(value)
    return builder
  }
}
