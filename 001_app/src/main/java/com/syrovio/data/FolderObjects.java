package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

/**
 * Table of folder-object rows, parsed with the FolderObject parser and wrapped as DbFolderObject.
 */
public class FolderObjects extends Table<DbFolderObject> {
    FolderObjects(Database database, TableJni jni) {
        super(database, jni, syncer.FolderObject.PARSER);
    }

    @Override DbFolderObject newDbObject(ByteString id) {
        return new DbFolderObject(id);
    }
}
