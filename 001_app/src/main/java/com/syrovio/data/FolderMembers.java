/*
 * Table of folder member rows, parsed with the FolderMember parser and wrapped as DbFolderMember
 * objects by id.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

public class FolderMembers extends Table<DbFolderMember> {
    FolderMembers(Database database, TableJni jni) {
        super(database, jni, syncer.FolderMember.PARSER);
    }

    @Override DbFolderMember newDbObject(ByteString id) {
        return new DbFolderMember(id);
    }
}
