package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.proto.folders;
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

    /**
     * The live row that puts object in folder, or null when the object is not in it (or the folder
     * is null).
     */
    public DbFolderObject find(DbFolder folder, DbObject<?> object) {
        if (folder == null) {
            return null;
        }
        for (DbFolderObject row : new ObjectsByFolder(folder)) {
            if (row != null && !row.isLoading() && !row.getProto().getDeleted()
                    && row.getProto().getObjectIdBytes().equals(object.getId())) {
                return row;
            }
        }
        return null;
    }

    /** Writes a new row putting object in folder as the given type; returns the row's id. */
    public ByteString add(DbFolder folder, DbObject<?> object, folders.FolderObjectEnum.Type type) {
        return write(syncer.FolderObject.newBuilder()
                .setFolderIdBytes(folder.getId())
                .setObjectIdBytes(object.getId())
                .setObjectType(type)
                .build());
    }
}
