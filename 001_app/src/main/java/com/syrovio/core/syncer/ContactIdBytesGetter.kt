/*
 * Gives a Contact's id as bytes through a function object that takes only the message.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Contact

// Contact

internal object ContactIdBytesGetter : (Contact) -> ByteString {
  override fun invoke(proto: Contact): ByteString = proto.idBytes
}
