/*
 * Takes the payload's UserRequest list; the UserRequest registry entry uses it as its
 * payloadListGetter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object UserRequestsListGetter : (syncer.Payload) -> List<syncer.UserRequest> {
  override fun invoke(payload: syncer.Payload): List<syncer.UserRequest> = payload.userRequestsList
}
