/*
 * Stores raw bytes as a FolderMember builder's id, changing the builder in place and returning it
 * to the caller.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.FolderMember

internal object FolderMemberIdBytesSetter : (FolderMember.Builder, ByteString) -> FolderMember.Builder {
  override fun invoke(builder: FolderMember.Builder, value: ByteString): FolderMember.Builder {
    builder.setIdBytes(value)
    return builder
  }
}
