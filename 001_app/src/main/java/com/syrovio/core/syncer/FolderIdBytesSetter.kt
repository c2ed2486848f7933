/*
 * Assigns raw bytes to a Folder builder's id, then returns that same builder for further calls.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Folder

internal object FolderIdBytesSetter : (Folder.Builder, ByteString) -> Folder.Builder {
  override fun invoke(builder: Folder.Builder, value: ByteString): Folder.Builder {
    builder.setIdBytes(value)
    return builder
  }
}
