/*
 * Native folder table binding: converts the folder id to bytes and passes them, with this table's
 * native pointer, to the native thread count.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;

public abstract class FoldersJni extends TableJni {
    FoldersJni(DatabaseJni databaseJni) {
        super(databaseJni);
    }

    public int ContainedThreadCount(ByteString folderId) {
        byte[] folderIdBytes = folderId.toByteArray();
        return ContainedThreadCount(getTablePtr(), folderIdBytes);
    }

    private native int ContainedThreadCount(long ptr, byte[] folderIdBytes);
}
