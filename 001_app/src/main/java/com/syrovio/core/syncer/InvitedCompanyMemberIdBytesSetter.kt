/*
 * Writes the given id bytes into an InvitedCompanyMember builder in place and returns that same
 * builder, not a copy, so further setters or build() can chain.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.InvitedCompanyMember

internal object InvitedCompanyMemberIdBytesSetter :
        (InvitedCompanyMember.Builder, ByteString) -> InvitedCompanyMember.Builder {
    override fun invoke(builder: InvitedCompanyMember.Builder,
            idBytes: ByteString): InvitedCompanyMember.Builder {
        builder.setIdBytes(idBytes)
        return builder
    }
}
