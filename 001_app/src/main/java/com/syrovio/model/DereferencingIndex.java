/*
 * Presents an index of link objects as an index of the objects they point to. Each position is
 * mapped to a target id through getIdForItem, and that id is then fetched or loaded from the
 * per-user database. Size, id and loadAll pass straight through to the wrapped index.
 * containingFolders builds one from a child's folder-object links, turning each link into its
 * folder.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;

public abstract class DereferencingIndex<I extends DbObject<?>, R extends DbObject<?>>
    extends Index<R> {
  public static DereferencingIndex<DbFolderObject, DbFolder> containingFolders(
      DbObject.FolderChild child) {
    Index<DbFolderObject> folderObjectsIndex = DbFolderObject.getIndex(child);
    return new DereferencingIndex<DbFolderObject, DbFolder>(folderObjectsIndex) {
      @Override
      ByteString getIdForItem(DbFolderObject item) {
        return item.getProto().getFolderIdBytes();
      }
    };
  }

  private DereferencingIndex(Index<I> index) {
    super(index.getUserId());
    _index = index;
  }

  @Override
  public R get(int position) {
    // Reads the link at the position and fetches its target from the database, without the loading
    // check that item makes.
    ByteString id = getIdForItem(_index.get(position));
    return (R) SyncerManager.get(getUserId()).getDatabase().get(id);
  }

  @Override
  public R doGet(ByteString id, int index) {
    throw new UnsupportedOperationException("" + id.toStringUtf8());
  }

  abstract ByteString getIdForItem(I item);

  @Override
  public ByteString id() {
    return _index.id();
  }

  @Override
  ByteString item(int position) {
    _index.load(position);
    I item = _index.get(position);
    // A link that is still loading has no target id yet, so null is returned and load skips the
    // database request.
    if (item.isLoading()) return null;
    return getIdForItem(item);
  }

  @Override
  ByteString load(int position) {
    ByteString id = item(position);
    if (id != null) {
      SyncerManager.get(getUserId()).getDatabase().load(id);
    }
    return id;
  }

  @Override
  public int indexOf(ByteString id) {
    // A linear scan through item, which loads each link as it goes; a position whose link is still
    // loading yields null and never matches.
    for (int i = 0; i < size(); i++) {
      if (id.equals(item(i))) return i;
    }
    return -1;
  }

  @Override
  public void loadAll() {
    _index.loadAll();
  }

  @Override
  int size() {
    return _index.size();
  }

  private Index<I> _index;
}
