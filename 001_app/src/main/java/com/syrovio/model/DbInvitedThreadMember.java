/*
 * Wraps an invited thread member's proto as an Entity whose name comes from the proto and whose
 * user is always null. It also offers a contact-info lookup over an index of invites.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

/**
 * An invited member of a thread.
 */
public class DbInvitedThreadMember extends DbObject<syncer.InvitedThreadMember> implements DbObject.Entity {

    DbInvitedThreadMember(ByteString userId, ByteString id) {
        super(userId, id);
    }

    /**
     * Skips members that are still loading, because getProto throws for them. It is true only on
     * an exact equals match and false for an empty index or no match.
     */
    public static boolean containsContactInfo(Index<DbInvitedThreadMember> members, String contactInfo) {
        for (DbInvitedThreadMember m : members) {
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
    public Parser<syncer.InvitedThreadMember> getProtoParser() {
        return syncer.InvitedThreadMember.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.InvitedThreadMember object) {
        return object.getIdBytes();
    }
}
