/*
 * Gives a Folder's id as raw bytes through a shareable function object.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.Folder

// Folder

internal object FolderIdBytesGetter : (Folder) -> ByteString {
  override fun invoke(proto: Folder): ByteString = proto.idBytes
}
