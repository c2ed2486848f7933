/*
 * Writes raw id bytes into a UserRequest builder and returns that builder, so calls can chain; the
 * UserRequest entry wraps it in an IdModifier.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object UserRequestIdBytesSetter :
  (syncer.UserRequest.Builder, ByteString) -> syncer.UserRequest.Builder {
  override fun invoke(
    builder: syncer.UserRequest.Builder,
    bytes: ByteString
  ): syncer.UserRequest.Builder {
    return builder.setIdBytes(bytes)
  }
}
