/*
 * Index over the thread-member table for one thread's id, resolved to a native index pointer
 * through IndexesJni. User lookups scan the indexed members one by one.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;

public class ThreadMembersByThread extends TableIndex<DbThreadMember> {
  ThreadMembersByThread(DbThread thread) {
    super(Syncer.get().getDatabase().getThreadMembers(), thread.getId().toByteArray());
  }

  @Override
  long getIndexPtr(IndexesJni indexes, byte[] baseId) {
    return indexes.ThreadMembersByThread(baseId);
  }

  public boolean containsUser(ByteString userId) {
    return (getForUser(userId) != null);
  }

  /**
   * Returns the first matching member, or null if none matches; members still loading are skipped,
   * so they never count as a match.
   */
  public DbThreadMember getForUser(ByteString userId) {
    for (DbThreadMember member : this) {
      if (!member.isLoading() && member.getProto().getUserIdBytes().equals(userId)) {
        return member;
      }
    }
    return null;
  }
}
