/*
 * Wraps an asynchronous upload of a file given by a URI in an androidx Loader. onStartLoading
 * starts the upload with this object as the callback. The callback then passes the server
 * response, or null on any exception, to deliverResult.
 */
package com.syrovio.docs.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.loader.content.Loader;

import com.google.protobuf.ByteString;
import com.syrovio.core.util.Callback;
import com.syrovio.model.Syncer;
import com.syrovio.proto.api;

/** Loader to upload a file to the server. */
public class UploadFileLoader extends Loader<api.FileUploadResponse> implements Callback<api.FileUploadResponse> {

  private final Syncer _syncer;
  private final String _name;
  private final Uri _uri;
  private final ByteString _threadId;

  public UploadFileLoader(Context context, Syncer syncer, String name, Uri uri, ByteString threadId) {
    super(context);
    _syncer = syncer;
    _name = name;
    _uri = uri;
    _threadId = threadId;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    // The content resolver comes from the loader's context and is passed along so the upload can
    // open the URI's content.
    ContentResolver resolver = getContext().getContentResolver();
    _syncer.getUserApi().uploadFileAsync(resolver, _name, _uri, _threadId, this);
  }

  @Override
  public void onResult(api.FileUploadResponse result) {
    deliverResult(result);
  }

  @Override
  public void onException(Exception e) {
    // Null marks a failed upload for the consumer, and the exception is dropped.
    deliverResult(null);
  }
}
