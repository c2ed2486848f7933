/*
 * Returns a UserRequest's id as raw bytes; the UserRequest registry entry uses it as its id
 * getter.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object UserRequestIdBytesGetter : (syncer.UserRequest) -> ByteString {
  override fun invoke(request: syncer.UserRequest): ByteString = request.idBytes
}
