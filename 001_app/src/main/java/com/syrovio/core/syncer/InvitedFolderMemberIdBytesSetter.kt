/*
 * Writes the given id bytes into an InvitedFolderMember builder in place and returns that same
 * builder, not a copy, so further calls can chain.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.InvitedFolderMember

internal object InvitedFolderMemberIdBytesSetter :
        (InvitedFolderMember.Builder, ByteString) -> InvitedFolderMember.Builder {
    override fun invoke(builder: InvitedFolderMember.Builder,
            idBytes: ByteString): InvitedFolderMember.Builder {
        builder.setIdBytes(idBytes)
        return builder
    }
}
