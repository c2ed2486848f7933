/*
 * Hands out a FolderObject's id as a ByteString through a plain function value.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.FolderObject

internal object FolderObjectIdBytesGetter : (FolderObject) -> ByteString {
    override fun invoke(folderObject: FolderObject): ByteString = folderObject.idBytes
}
