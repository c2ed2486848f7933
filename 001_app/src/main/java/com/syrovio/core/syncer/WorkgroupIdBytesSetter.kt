/*
 * Writes raw id bytes into a Workgroup builder and returns that builder, so calls can chain; the
 * Workgroup entry wraps it in an IdModifier.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object WorkgroupIdBytesSetter :
  (syncer.Workgroup.Builder, ByteString) -> syncer.Workgroup.Builder {
  override fun invoke(
    builder: syncer.Workgroup.Builder,
    bytes: ByteString
  ): syncer.Workgroup.Builder {
    return builder.setIdBytes(bytes)
  }
}
