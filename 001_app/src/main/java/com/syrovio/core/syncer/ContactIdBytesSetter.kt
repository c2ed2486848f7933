/*
 * Copies raw bytes into a Contact builder's id and hands back that same, now-modified builder.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Contact

internal object ContactIdBytesSetter : (Contact.Builder, ByteString) -> Contact.Builder {
  override fun invoke(builder: Contact.Builder, value: ByteString): Contact.Builder {
    builder.setIdBytes(value)
    return builder
  }
}
