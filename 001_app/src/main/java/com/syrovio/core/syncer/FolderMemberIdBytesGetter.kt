/*
 * Reads a FolderMember's id bytes; the message is only read, never changed.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.FolderMember

// FolderMember

internal object FolderMemberIdBytesGetter : (FolderMember) -> ByteString {
  override fun invoke(proto: FolderMember): ByteString = proto.idBytes
}
