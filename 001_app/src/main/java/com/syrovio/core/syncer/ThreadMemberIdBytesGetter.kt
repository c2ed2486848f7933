/*
 * Returns a ThreadMember's id as raw bytes; the ThreadMember registry entry uses it as its id
 * getter.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer

internal object ThreadMemberIdBytesGetter : (syncer.ThreadMember) -> ByteString {
  override fun invoke(member: syncer.ThreadMember): ByteString = member.idBytes
}
