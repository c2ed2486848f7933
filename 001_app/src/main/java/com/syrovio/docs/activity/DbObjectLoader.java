package com.syrovio.docs.activity;

import android.content.Context;

import androidx.loader.content.Loader;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.model.DbObject;
import com.syrovio.model.Syncer;

/**
 * A Loader that loads and tracks a DbObject.
 */
public class DbObjectLoader<T extends DbObject<? extends MessageLite>> extends
    Loader<DbObjectLoader.Result<T>> implements DbObject.Listener {
  /**
   * Result class wrapping a loaded object.
   */
  public static class Result<T extends DbObject<? extends MessageLite>> {
    private final T _object;

    Result(T object) {
      this._object = object;
    }

    /**
     * Returns the loaded object.
     */
    public T getObject() {
      return _object;
    }
  }

  protected final Syncer _syncer;
  private final ByteString _id;
  protected T _object;

  /**
   * Create a Loader for the given object.
   *
   * @param syncer Syncer instance for accessing objects
   * @param id The id of the object to load
   */
  public DbObjectLoader(Context context, ByteString id, Syncer syncer) {
    super(context);
    this._id = id;
    this._syncer = syncer;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void onStartLoading() {
    _object = (T) _syncer.getObject(_id);
    _object.addObjectListener(this);
    if (!_object.isLoading()) {
      deliverResult(new Result<T>(_object));
    }
  }

  @Override
  protected void onForceLoad() {
    if (!_object.isLoading()) {
      deliverResult(new Result<T>(_object));
    }
  }

  @Override
  protected void onReset() {
    if (_object != null) {
      _object.removeObjectListener(this, _syncer);
    }
  }

  @Override
  public void objectChanged(ByteString id) {
    onContentChanged();
  }
}
