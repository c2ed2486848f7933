/*
 * Returns a User's id as raw bytes; the User registry entry uses it as its id getter.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object UserIdBytesGetter : (syncer.User) -> ByteString {
  override fun invoke(user: syncer.User): ByteString = user.idBytes
}
