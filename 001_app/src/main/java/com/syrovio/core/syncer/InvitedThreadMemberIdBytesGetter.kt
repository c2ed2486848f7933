/*
 * Hands out an InvitedThreadMember's id as a ByteString through a plain function value.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.InvitedThreadMember

internal object InvitedThreadMemberIdBytesGetter : (InvitedThreadMember) -> ByteString {
    override fun invoke(member: InvitedThreadMember): ByteString = member.idBytes
}
