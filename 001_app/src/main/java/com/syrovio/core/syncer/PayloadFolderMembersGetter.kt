/*
 * Pulls a Payload's folder members out as a list, for use as a (Payload) -> List function.
 */
package com.syrovio.core.syncer

import com.syrovio.proto.syncer.FolderMember
import com.syrovio.proto.syncer.Payload

internal object PayloadFolderMembersGetter : (Payload) -> List<FolderMember> {
  override fun invoke(proto: Payload): List<FolderMember> {
    return proto.folderMembersList
  }
}
