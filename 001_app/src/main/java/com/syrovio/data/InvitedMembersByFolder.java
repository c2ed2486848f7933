/*
 * Index of the invited members of one folder, scoped by the folder's id bytes and read from the
 * invited folder members table.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class InvitedMembersByFolder extends TableIndex<DbInvitedFolderMember> {
    InvitedMembersByFolder(DbFolder folder) {
        super(Syncer.get().getDatabase().getInvitedFolderMembers(), folder.getId().toByteArray());
    }

    @Override
    long getIndexPtr(IndexesJni indexes, byte[] baseId) { return indexes.InvitedMembersByFolder(baseId); }

    /**
     * Linear scan through the index iterator, so every row up to a match is fetched with get. Rows
     * still loading are skipped and never match; the comparison is exact string equality.
     */
    public boolean containsContactInfo(String contactInfo) {
        for (DbInvitedFolderMember folderMember : this) {
            if (!folderMember.isLoading() && folderMember.getProto().getContactInfo().equals(contactInfo)) {
                return true;
            }
        }
        return false;
    }
}
