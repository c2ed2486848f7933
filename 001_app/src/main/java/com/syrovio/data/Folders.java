/*
 * Table of folder rows, plus a contained-thread count that is computed natively through the folder
 * table binding.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.syncer;

public class Folders extends Table<DbFolder> {
    Folders(Database database, TableJni jni) {
        super(database, jni, syncer.Folder.PARSER);
    }

    @Override DbFolder newDbObject(ByteString id) {
        return new DbFolder(id);
    }

    /**
     * The table's JNI object must be a FoldersJni, or the cast fails.
     */
    public int getContainedThreadCount(DbFolder folder) {
        return ((FoldersJni)_tableJni).ContainedThreadCount(folder.getId());
    }
}
