/*
 * Writes the given id bytes into a FolderObject builder in place and returns that same builder, so
 * further calls can chain.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.FolderObject

internal object FolderObjectIdBytesSetter :
        (FolderObject.Builder, ByteString) -> FolderObject.Builder {
    override fun invoke(builder: FolderObject.Builder, idBytes: ByteString): FolderObject.Builder {
        builder.setIdBytes(idBytes)
        return builder
    }
}
