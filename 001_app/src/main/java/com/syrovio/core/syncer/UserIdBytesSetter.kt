/*
 * Writes raw id bytes into a User builder and returns that builder; the User entry wraps it in an
 * IdModifier.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object UserIdBytesSetter : (syncer.User.Builder, ByteString) -> syncer.User.Builder {
  override fun invoke(builder: syncer.User.Builder, bytes: ByteString): syncer.User.Builder {
    return builder.setIdBytes(bytes)
  }
}
