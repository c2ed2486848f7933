package com.syrovio.docs.activity;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.Loader;

import com.google.protobuf.ByteString;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.Syncer;

/**
 * A Loader which loads a thread.
 */
public class DbThreadLoader extends Loader<DbObjectLoader.Result<DbThread>> {

  private final Syncer _syncer;
  private ByteString _threadId;
  private final ByteString _documentId;
  private DbThread _thread;
  private DbDocument _document;
  // Whether deliverResult() has updated the _thread.
  private boolean _updatedObject = false;

  private final DbObject.Listener _threadListener = new DbObject.Listener() {
    @Override
    public void objectChanged(ByteString id) {
      onContentChanged();
    }
  };

  private final DbObject.Listener _documentListener = new DbObject.Listener() {
    @Override
    public void objectChanged(ByteString id) {
      if (!_document.isLoading()) {
        onDocumentLoaded();
      }
    }
  };

  /**
   * Create a Loader for a thread.
   *
   * @param syncer The active syncer instance
   * @param threadId The thread ID (or null, to take it from the document)
   * @param documentId The document ID (or null)
   */
  public DbThreadLoader(Context context, ByteString threadId, ByteString documentId, Syncer syncer) {
    super(context);
    this._syncer = syncer;
    this._threadId = threadId;
    this._documentId = documentId;
  }

  @Override
  protected void onStartLoading() {
    if (_threadId != null) {
      _thread = (DbThread) _syncer.getObject(_threadId);
      _thread.addObjectListener(_threadListener);
      if (!_thread.isLoading()) {
        deliverResult(new DbObjectLoader.Result<>(_thread));
      }
    } else {
      _document = (DbDocument) _syncer.getObject(_documentId);
      if (!_document.isLoading()) {
        onDocumentLoaded();
      } else {
        _document.addObjectListener(_documentListener);
      }
    }
  }

  private void onDocumentLoaded() {
    _threadId = _document.getProto().getThreadIdBytes();
    _document.removeObjectListener(_documentListener);
    onStartLoading();
  }

  @Override
  protected void onForceLoad() {
    if (_thread != null && !_thread.isLoading()) {
      deliverResult(new DbObjectLoader.Result<>(_thread));
    }
  }

  @Override
  protected void onReset() {
    if (_thread != null) {
      _thread.removeObjectListener(_threadListener);
    }
    if (_document != null) {
      _document.removeObjectListener(_documentListener);
    }
  }

  @Override
  public void deliverResult(DbObjectLoader.Result<DbThread> result) {
    // On the first delivery, ask the syncer to update an unsynchronized thread,
    // or to load the root object of a synchronized one.
    if (!_updatedObject) {
      if (!_thread.isSynchronized()) {
        ByteString loadId = _thread.isLoading() ||
            TextUtils.isEmpty(_thread.getProto().getSecretPath()) ? _thread.getId() :
            _thread.getProto().getSecretPathBytes();
        _syncer.updateObject(loadId, null);
      } else if (!_thread.isTempId()) {
        _syncer.loadRootObject(_thread.getId());
      }
      _updatedObject = true;
    }
    super.deliverResult(result);
  }
}
