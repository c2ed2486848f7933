/*
 * Returns a Payload's repeated invited company members; with none set, protobuf gives an empty
 * list rather than null.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.InvitedCompanyMember
import com.syrovio.proto.syncer.Payload

internal object PayloadInvitedCompanyMembersGetter : (Payload) -> List<InvitedCompanyMember> {
    override fun invoke(payload: Payload): List<InvitedCompanyMember> =
            payload.invitedCompanyMembersList
}
