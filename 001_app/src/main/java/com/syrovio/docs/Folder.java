package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import com.google.common.collect.ImmutableSet;
import com.google.protobuf.ByteString;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import app.ui.FolderItem;
import com.syrovio.model.Index;
import com.syrovio.proto.syncer;
import com.syrovio.ui.FolderUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The folder interface for the document controller.
 */
public interface Folder {

  ByteString getId();
  String getTitle();
  List<FolderItem> getFolderItems();

  /** Returns the folder object for this folder id if there is one, or null otherwise. */
  DbFolder getFolder();

  /** Returns the folder object id for this folder id if there is one, or null otherwise. */
  ByteString getFolderObjectId();

  /** A Folder for handling Folder objects from the Syncer. When the object changes it sets its list of children folder items . */
  class FolderWrapper implements Folder, DbObject.Listener, Index.Listener {
    private final List<DbObject> _objects = new ArrayList<>();
    private final DbFolder _folder;
    private final DbObject.Listener _objectListener;
    private final Index.Listener _indexListener;
    int _scrollIndex;
    int _scrollOffsetPx;
    ByteString _folderObjectId;

    /**
     * Create a FolderWrapper from a Folder object.
     *
     * @param folder the DbOjbect representing a folder.
     */
    FolderWrapper(DbFolder folder, Folder parentFolder, DbObject.Listener objectListener, Index.Listener indexListener) {
      _folder = folder;
      _indexListener = indexListener;
      _objectListener = objectListener;
      folder.addObjectListener(this);
      // The parent's folder is passed when there is one. A null result is filled in lazily by
      // getFolderObjectId.
      _folderObjectId = FolderUtil.attemptFolderObjectId(parentFolder != null ? parentFolder.getFolder() : null, folder);

      // The listener is added before loadAll so that completion of the load reaches indexChanged.
      // If the index is already loaded, the list is filled now.
      folder.getObjects().addIndexListener(this);
      if (folder.getObjects().loaded()) {
        setObjects();
      } else {
        folder.getObjects().loadAll();
      }
    }

    /** For callers that listen to the folder themselves: changes are not forwarded. */
    FolderWrapper(DbFolder folder, Folder parentFolder) {
      this(folder, parentFolder, null, null);
    }

    @Override
    public ByteString getId() {
      return _folder.getId();
    }

    @Override
    public String getTitle() {
      return _folder.getTitle();
    }

    @Override
    public DbFolder getFolder() {
      return _folder;
    }

    @Override
    public List<FolderItem> getFolderItems() {
      // Returns a copy so later refreshes don't change a list a caller holds.
      return new ArrayList<>(_objects);
    }

    @Override
    public ByteString getFolderObjectId() {
      if (_folderObjectId == null){
        _folderObjectId = getFolder().getFolderObjectId();
      }

      return _folderObjectId;
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index proto) {
      // Rebuild before forwarding so the outer listener reads the new items.
      setObjects();
      if (_indexListener != null) {
        _indexListener.indexChanged(proto);
      }
    }

    @Override
    public void objectChanged(ByteString id) {
      // Rebuild before forwarding, as in indexChanged.
      setObjects();
      if (_objectListener != null) {
        _objectListener.objectChanged(id);
      }
    }

    private void setObjects() {
      _objects.clear();
      _objects.addAll(FolderUtil.getObjectsFromIndex(_folder, _folder.getObjects()));
    }
  }

  /** A Folder Wrapper class that wraps an Index, the index can be optionally scoped with an allowlist.
   *  If the allowlist is not specified all items are eligible. */
  class DocumentsWrapper implements Folder, Index.Listener {
    private final List<DbObject> _objects = new ArrayList<>();
    private final ByteString _id;
    private final String _title;
    private final Index.Listener _listener;
    private final Index _documentsIndex;

    private final Set<String> _allowlist;

    /**
     * Without an index no listener is registered and the list stays empty.
     */
    DocumentsWrapper(ByteString id, String title) {
      _id = id;
      _title = title;
      _allowlist = Collections.emptySet();
      _documentsIndex = null;
      _listener = null;
    }

    DocumentsWrapper(Index documentsIndex, ByteString id, String title, Index.Listener listener, List<String> allowlist) {
      _documentsIndex = documentsIndex;
      _listener = listener;
      // The listener is added before loadAll so the load's completion reaches indexChanged. If
      // already loaded, the list is filled below.
      _documentsIndex.addIndexListener(this);
      _documentsIndex.loadAll();
      _id = id;
      _title = title;
      // A null allowlist becomes empty, and empty means no filtering, so an empty list cannot
      // express allowing nothing.
      _allowlist = ImmutableSet.copyOf(allowlist != null ? allowlist : Collections.<String>emptyList());

      if (_documentsIndex.loaded()) {
        updateObjects();
      }
    }

    public DocumentsWrapper(Index objects, ByteString folderId) {
      this(objects, folderId, null, null, null);
    }

    DocumentsWrapper(Index documentsIndex, ByteString id, String title, Index.Listener listener) {
      this(documentsIndex, id, title, listener, null);
    }

    @Override
    public ByteString getId() {
      return _id;
    }

    @Override
    public String getTitle() {
      return _title;
    }

    @Override
    public DbFolder getFolder() {
      return null;
    }

    @Override
    public ByteString getFolderObjectId() {
      return null;
    }

    @Override
    public List<FolderItem> getFolderItems() {
      return new ArrayList<>(_objects);
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index proto) {
      updateObjects();
      // The listener is optional.
      if (_listener != null) {
        _listener.indexChanged(proto);
      }
    }

    private void updateObjects() {
      _objects.clear();
      _objects.addAll(FolderUtil.getObjectsFromIndex(null, _documentsIndex));
      if (!_allowlist.isEmpty()) {
        for (Iterator<DbObject> it = _objects.iterator(); it.hasNext();) {
          DbObject item = it.next();
          // Ids are matched on their UTF-8 string form.
          if (!_allowlist.contains(item.getId().toStringUtf8())) {
            it.remove();
          }
        }
      }
    }
  }
}
