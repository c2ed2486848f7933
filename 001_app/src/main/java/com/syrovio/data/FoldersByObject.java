/*
 * Folder-membership rows for one object, keyed by that object's id bytes in the native
 * FoldersByObject index. getFolderUnion reads a string computed natively for this index.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class FoldersByObject extends TableIndex<DbFolderObject> {
    public FoldersByObject(DbObject.FolderChild child) {
        super(Syncer.get().getDatabase().getFolderObjects(), child.getId().toByteArray());
    }

    @Override long getIndexPtr(IndexesJni indexes, byte[] id) {
        return indexes.FoldersByObject(id);
    }

    public String getFolderUnion() {
        return _indexes.FoldersByObject_FolderUnion(_indexPtr);
    }
}
