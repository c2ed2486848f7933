/*
 * Table of invited folder members. Rows are parsed with the InvitedFolderMember protobuf parser,
 * and newDbObject wraps each id in a DbInvitedFolderMember.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

/**
 * The InvitedFolderMembers table.
 */
public class InvitedFolderMembers extends Table<DbInvitedFolderMember> {
    InvitedFolderMembers(Database database, TableJni jni) {
        super(database, jni, syncer.InvitedFolderMember.PARSER);
    }
    @Override DbInvitedFolderMember newDbObject(ByteString id) {
        return new DbInvitedFolderMember(id);
    }
}
