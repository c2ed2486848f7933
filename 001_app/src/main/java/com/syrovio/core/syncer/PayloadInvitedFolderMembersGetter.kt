/*
 * Returns a Payload's repeated invited folder members; with none set, protobuf gives an empty list
 * rather than null.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.InvitedFolderMember
import com.syrovio.proto.syncer.Payload

internal object PayloadInvitedFolderMembersGetter : (Payload) -> List<InvitedFolderMember> {
    override fun invoke(payload: Payload): List<InvitedFolderMember> =
            payload.invitedFolderMembersList
}
