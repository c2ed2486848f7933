/*
 * Takes the payload's Workgroup list; the Workgroup registry entry uses it as its
 * payloadListGetter.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer

internal object WorkgroupsListGetter : (syncer.Payload) -> List<syncer.Workgroup> {
  override fun invoke(payload: syncer.Payload): List<syncer.Workgroup> = payload.workgroupsList
}
