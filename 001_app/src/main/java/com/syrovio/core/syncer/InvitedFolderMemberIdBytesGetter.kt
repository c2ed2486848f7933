/*
 * Hands out an InvitedFolderMember's id as a ByteString through a plain function value.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.syncer.InvitedFolderMember

internal object InvitedFolderMemberIdBytesGetter : (InvitedFolderMember) -> ByteString {
    override fun invoke(member: InvitedFolderMember): ByteString = member.idBytes
}
