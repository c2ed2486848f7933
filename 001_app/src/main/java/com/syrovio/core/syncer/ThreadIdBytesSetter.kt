/*
 * Writes raw id bytes into a Thread builder and returns that builder; the Thread entry wraps it in
 * an IdModifier.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object ThreadIdBytesSetter : (syncer.Thread.Builder, ByteString) -> syncer.Thread.Builder {
  override fun invoke(builder: syncer.Thread.Builder, bytes: ByteString): syncer.Thread.Builder {
    return builder.setIdBytes(bytes)
  }
}
