/*
 * Wraps an invited company member's proto as an Entity, giving its name and the user it refers to,
 * or null for both while neither proto nor blob has been set.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.proto.syncer;

/**
 * An invited member of a company.
 */
public class DbInvitedCompanyMember extends DbObject<syncer.InvitedCompanyMember> implements DbObject.Entity {

    DbInvitedCompanyMember(ByteString userId, ByteString id) {
        super(userId, id);
    }

    @Override
    public String getName() {
        return isLoading() ? null : getProto().getName();
    }

    @Override
    public DbUser getUser() {
        // The isLoading check is needed because getProto throws while loading, and the cast
        // assumes that the object stored under the proto's user id is a DbUser.
        return isLoading() ? null : (DbUser) getObject(getProto().getUserIdBytes());
    }

    @Override
    public Parser<syncer.InvitedCompanyMember> getProtoParser() {
        return syncer.InvitedCompanyMember.getDefaultInstance().getParserForType();
    }

    @Override
    ByteString getId(syncer.InvitedCompanyMember object) {
        return object.getIdBytes();
    }
}
