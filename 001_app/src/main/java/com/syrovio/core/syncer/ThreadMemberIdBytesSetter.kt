/*
 * Writes raw id bytes into a ThreadMember builder and returns that builder, so calls can chain;
 * the ThreadMember entry wraps it in an IdModifier.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object ThreadMemberIdBytesSetter :
  (syncer.ThreadMember.Builder, ByteString) -> syncer.ThreadMember.Builder {
  override fun invoke(
    builder: syncer.ThreadMember.Builder,
    bytes: ByteString
  ): syncer.ThreadMember.Builder {
    return builder.setIdBytes(bytes)
  }
}
