/*
 * Hands out an InvitedCompanyMember's id as a ByteString through a plain function value.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.InvitedCompanyMember

internal object InvitedCompanyMemberIdBytesGetter : (InvitedCompanyMember) -> ByteString {
    override fun invoke(member: InvitedCompanyMember): ByteString = member.idBytes
}
