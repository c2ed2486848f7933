/*
 * Represents a link row placing one object, a folder or a thread, inside a containing folder
 * identified by the row's folder id. Typed getters return the linked object only when the stored
 * type matches.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;

public class DbFolderObject extends DbObject<syncer.FolderObject> {
  DbFolderObject(ByteString id) {
    super(Syncer.get().getDatabase().getFolderObjects(), id);
  }

  public DbFolder getContainingFolder() { 
    return Syncer.get().getDatabase().getFolders().get(getProto().getFolderIdBytes());
  }

  public DbFolder getFolder() {
    // Returns null for links of any other type, as getThread does for non-thread links.
    return getProto().getObjectType() != folders.FolderObjectEnum.Type.FOLDER ? null : 
      Syncer.get().getDatabase().getFolders().get(getProto().getObjectIdBytes());
  }
  
  public DbThread getThread() {
    return getProto().getObjectType() != folders.FolderObjectEnum.Type.THREAD ? null : 
      Syncer.get().getDatabase().getThreads().get(getProto().getObjectIdBytes());
  }
  
  @Override public void delete() {
    // Links are soft-deleted by flagging the row rather than removing it.
    mergeAndWrite(syncer.FolderObject.newBuilder().setDeleted(true).build());
  }
}
