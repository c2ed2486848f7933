/*
 * Returns a Payload's repeated folder objects; with none set, protobuf gives an empty list, not
 * null.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.FolderObject
import com.syrovio.proto.syncer.Payload

internal object PayloadFolderObjectsGetter : (Payload) -> List<FolderObject> {
    override fun invoke(payload: Payload): List<FolderObject> = payload.folderObjectsList
}
