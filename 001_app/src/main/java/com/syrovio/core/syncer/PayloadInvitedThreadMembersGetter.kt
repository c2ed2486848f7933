/*
 * Returns a Payload's repeated invited thread members; with none set, protobuf gives an empty list
 * rather than null.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.InvitedThreadMember
import com.syrovio.proto.syncer.Payload

internal object PayloadInvitedThreadMembersGetter : (Payload) -> List<InvitedThreadMember> {
    override fun invoke(payload: Payload): List<InvitedThreadMember> =
            payload.invitedThreadMembersList
}
