/*
 * Takes the payload's Thread list; the Thread registry entry uses it as its payloadListGetter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object ThreadsListGetter : (syncer.Payload) -> List<syncer.Thread> {
  override fun invoke(payload: syncer.Payload): List<syncer.Thread> = payload.threadsList
}
