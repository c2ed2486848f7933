/*
 * Uploads the content behind a Uri under a title and document reference on the loader's background
 * thread, and makes the reply the loader result. runInBackground passes the context's
 * ContentResolver so the uploader can open the Uri and registers this object as the callback.
 * onSuccess casts the reply to a Batch2 and stores it through deliverResult, while onFailure
 * stores null, so a null result means the upload failed.
 */
package app.input;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.google.protobuf.ByteString;
import app.fetch.Callback;
import app.loader.AsyncLoader;
import app.proto.SettingsProto;

import com.syrovio.model.DocumentSyncer;

public class UriTaskLoader extends AsyncLoader implements Callback {
   private final ByteString docRef;
   private final DocumentSyncer model;
   private final String title;
   private final Uri uri;

   public UriTaskLoader(Context context, DocumentSyncer model, String title, Uri uri, ByteString docRef) {
      super(context);
      this.model = model;
      this.title = title;
      this.uri = uri;
      this.docRef = docRef;
   }

   public void deliverResult(SettingsProto.Batch2 result) {
      this.setResult(result);
   }

   public void onFailure(Exception error) {
      this.setResult((Object)null);
   }

   public void onSuccess(Object result) {
      this.deliverResult((SettingsProto.Batch2)result);
   }

   protected void runInBackground() {
      super.runInBackground();
      ContentResolver resolver = this.getContext().getContentResolver();
      this.model.getObjectLoader().uploadFile(resolver, this.title, this.uri, this.docRef, this);
   }
}
