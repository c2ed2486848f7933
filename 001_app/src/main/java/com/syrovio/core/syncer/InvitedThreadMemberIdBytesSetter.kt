/*
 * Writes the given id bytes into an InvitedThreadMember builder in place and returns that same
 * builder, not a copy, so further calls can chain.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.InvitedThreadMember

internal object InvitedThreadMemberIdBytesSetter :
        (InvitedThreadMember.Builder, ByteString) -> InvitedThreadMember.Builder {
    override fun invoke(builder: InvitedThreadMember.Builder,
            idBytes: ByteString): InvitedThreadMember.Builder {
        builder.setIdBytes(idBytes)
        return builder
    }
}
