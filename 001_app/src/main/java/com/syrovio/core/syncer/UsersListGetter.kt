/*
 * Takes the payload's User list; the User registry entry uses it as its payloadListGetter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object UsersListGetter : (syncer.Payload) -> List<syncer.User> {
  override fun invoke(payload: syncer.Payload): List<syncer.User> = payload.usersList
}
