/*
 * Uploads a bitmap under a title and document reference on the loader's background thread and
 * makes the upload's reply the loader result. runInBackground starts the upload with this object
 * as the callback. onSuccess casts the reply to a Batch2 and passes it through deliverResult,
 * while onFailure stores a null result, so a null result means the upload failed.
 */
package app.input;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.protobuf.ByteString;
import app.fetch.Callback;
import app.loader.AsyncLoader;
import app.proto.SettingsProto;

import com.syrovio.model.DocumentSyncer;

public class BitmapTaskLoader extends AsyncLoader implements Callback {
   private final Bitmap bitmap;
   private final ByteString docRef;
   private final DocumentSyncer model;
   private final String title;

   public BitmapTaskLoader(Context context, DocumentSyncer model, String title, Bitmap bitmap, ByteString docRef) {
      super(context);
      this.model = model;
      this.title = title;
      this.bitmap = bitmap;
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
      this.model.getObjectLoader().uploadBitmap(this.title, this.bitmap, this.docRef, this);
   }
}
