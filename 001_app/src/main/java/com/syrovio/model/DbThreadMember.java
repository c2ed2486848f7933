/*
 * Wraps a thread member's proto as an Entity whose user is fetched from the owner's database by
 * the proto's user id, and whose name is that user's name. Static helpers search an index of
 * members for one with a given user id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

/** A member of a DbThread. */
public class DbThreadMember extends DbObject<syncer.ThreadMember> implements DbObject.Entity {

    DbThreadMember(ByteString userId, ByteString id) {
        super(userId, id);
    }

    public static boolean containsUser(Index<DbThreadMember> members, ByteString userId) {
        return getForUser(members, userId) != null;
    }

    /**
     * Returns the first loaded member whose user id equals the given one, skipping loading entries
     * because getProto would throw; null for an empty index or no match.
     */
    private static DbThreadMember getForUser(Index<DbThreadMember> members, ByteString userId) {
        for (DbThreadMember member : members) {
            if (!member.isLoading() && member.getProto().getUserIdBytes().equals(userId)) {
                return member;
            }
        }
        return null;
    }

    @Override
    public DbUser getUser() {
        return isLoading() ? null : this.<DbUser>getObject(getProto().getUserIdBytes());
    }

    @Override
    public String getName() {
        // Null propagates here both while this member is loading and when getUser yields no user.
        final DbUser user = getUser();
        return user != null ? user.getName() : null;
    }

    /**
     * True if this member's first name is marked as ambiguous.
     */
    public boolean isAmbiguousFirstName() {
        return !isLoading() && getProto().getAmbiguousFirstName();
    }

    @Override
    public Parser<syncer.ThreadMember> getProtoParser() {
        return syncer.ThreadMember.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.ThreadMember object) {
        return object.getIdBytes();
    }
}
