/*
 * Index over folder objects keyed by the folder id's bytes, resolved through the native
 * ObjectsByFolder index.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;

/**
 * Access all objects needed to display a folder's list.
 * 
 */
public class ObjectsByFolder extends TableIndex<DbFolderObject> {
  ObjectsByFolder(DbFolder folder) {
    super(Syncer.get().getDatabase().getFolderObjects(), folder.getId().toByteArray());
  }

  @Override
  long getIndexPtr(IndexesJni indexes, byte[] id) {
    return indexes.ObjectsByFolder(id);
  }

  /**
   * Passes the index pointer, the object id's bytes and the current sort value to the native index
   * and returns its result.
   */
  public String sortValue(ByteString id, String currentSortValue) {
    return _indexes.ObjectsByFolder_SortValue(_indexPtr, id.toByteArray(), currentSortValue);
  }
}
