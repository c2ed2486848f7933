/*
 * Index of the invited members of one thread, scoped by the thread's id bytes and read from the
 * invited thread members table.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class InvitedMembersByThread extends TableIndex<DbInvitedThreadMember> {
    InvitedMembersByThread(DbThread thread) {
        super(Syncer.get().getDatabase().getInvitedThreadMembers(), thread.getId().toByteArray());
    }

    @Override
    long getIndexPtr(IndexesJni indexes, byte[] baseId) { return indexes.InvitedThreadMembersByThread(baseId); }

    /**
     * Linear scan through the index iterator, so every row up to a match is fetched with get. Rows
     * still loading are skipped and never match; the comparison is exact string equality.
     */
    public boolean containsContactInfo(String contactInfo) {
        for (DbInvitedThreadMember threadMember : this) {
            if (!threadMember.isLoading() && threadMember.getProto().getContactInfo().equals(contactInfo)) {
                return true;
            }
        }
        return false;
    }
}
