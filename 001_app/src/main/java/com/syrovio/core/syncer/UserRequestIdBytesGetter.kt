package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

/**
 * Function object exposing a UserRequest's raw id bytes as a ByteString.
 */
internal object UserRequestIdBytesGetter : (syncer.UserRequest) -> ByteString {
  override fun invoke(p1: syncer.UserRequest): ByteString = p1.idBytes
}
