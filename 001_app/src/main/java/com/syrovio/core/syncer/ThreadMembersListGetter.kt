/*
 * Takes the payload's ThreadMember list; the ThreadMember registry entry uses it as its
 * payloadListGetter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object ThreadMembersListGetter : (syncer.Payload) -> List<syncer.ThreadMember> {
  override fun invoke(payload: syncer.Payload): List<syncer.ThreadMember> = payload.threadMembersList
}
