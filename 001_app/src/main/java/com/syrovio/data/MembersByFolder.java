package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;

/**
 * Access all folder members.
 * 
 */
public class MembersByFolder extends TableIndex<DbFolderMember> {
  /**
   * The index is keyed by the folder id bytes.
   */
  MembersByFolder(DbFolder folder) {
    super(Syncer.get().getDatabase().getFolderMembers(), folder.getId().toByteArray());
  }

  @Override
  long getIndexPtr(IndexesJni indexes, byte[] id) {
    return indexes.MembersByFolder(id);
  }

  // Returns true if a FolderMember for the given id is in this table
  public boolean containsUser(ByteString userId) {
    for (DbFolderMember folderMember : this) {
      // Loading members have no proto yet, so they never match.
      if (folderMember.isLoading()) {
        continue;
      }
      if (folderMember.getProto().getUserIdBytes().equals(userId)) {
        return true;
      }
    }
    return false;
  }
}
