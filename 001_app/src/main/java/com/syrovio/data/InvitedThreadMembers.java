/*
 * Table of invited thread members. Rows are parsed with the InvitedThreadMember protobuf parser,
 * and newDbObject wraps each id in a DbInvitedThreadMember.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

/**
 * The InvitedThreadMembers table.
 */
public class InvitedThreadMembers extends Table<DbInvitedThreadMember> {
    InvitedThreadMembers(Database database, TableJni jni) {
        super(database, jni, syncer.InvitedThreadMember.PARSER);
    }
    @Override DbInvitedThreadMember newDbObject(ByteString id) {
        return new DbInvitedThreadMember(id);
    }
}
