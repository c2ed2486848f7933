/*
 * Returns the folders listed in a Payload in message order, or an empty list if there are none.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.Folder
import com.syrovio.proto.syncer.Payload

internal object PayloadFoldersGetter : (Payload) -> List<Folder> {
  override fun invoke(proto: Payload): List<Folder> {
    return proto.foldersList
  }
}
