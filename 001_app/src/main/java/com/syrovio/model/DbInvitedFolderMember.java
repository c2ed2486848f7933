/*
 * Wraps an invited folder member's proto as an Entity that has a name but never a linked user, and
 * can check whether any invite in an index carries some contact info.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

/**
 * An invited member of a folder.
 */
public class DbInvitedFolderMember extends DbObject<syncer.InvitedFolderMember> implements DbObject.Entity {

    DbInvitedFolderMember(ByteString userId, ByteString id) {
        super(userId, id);
    }

    /**
     * Scans the index in order and returns true on the first exact string match, skipping entries
     * still loading since getProto would throw; an empty index gives false.
     */
    public static boolean containsContactInfo(Index<DbInvitedFolderMember> members, String contactInfo) {
        for (DbInvitedFolderMember m : members) {
            if (!m.isLoading() && m.getProto().getContactInfo().equals(contactInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getName() {
        return isLoading() ? null : getProto().getName();
    }

    @Override
    public DbUser getUser() {
        return null;
    }

    @Override
    public Parser<syncer.InvitedFolderMember> getProtoParser() {
        return syncer.InvitedFolderMember.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.InvitedFolderMember object) {
        return object.getIdBytes();
    }
}
