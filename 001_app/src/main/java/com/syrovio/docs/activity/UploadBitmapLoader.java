/*
 * Wraps an asynchronous bitmap upload in an androidx Loader. onStartLoading starts the upload
 * through the syncer's user API with this object as the callback. The callback then passes the
 * server response, or null on any exception, to deliverResult.
 */
package com.syrovio.docs.activity;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.loader.content.Loader;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Callback;
import com.syrovio.model.Syncer;
import com.syrovio.proto.api;

/** Loader to upload a bitmap to the server. */
public class UploadBitmapLoader extends Loader<api.FileUploadResponse> implements Callback<api.FileUploadResponse> {

  private final Syncer _syncer;
  private final String _name;
  private final Bitmap _bitmap;
  private final ByteString _threadId;

  public UploadBitmapLoader(Context context, Syncer syncer, String name, Bitmap bitmap, ByteString threadId) {
    super(context);
    _syncer = syncer;
    _name = name;
    _bitmap = bitmap;
    _threadId = threadId;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    // Each start of loading sends a new upload, because no earlier response is cached here.
    _syncer.getUserApi().uploadFileAsync(_name, _bitmap, _threadId, this);
  }

  @Override
  public void onResult(api.FileUploadResponse result) {
    deliverResult(result);
  }

  @Override
  public void onException(Exception e) {
    // Null tells the loader's consumer that the upload failed, and the exception itself is not
    // passed on.
    deliverResult(null);
  }
}
