/*
 * Drives a signed-in chat through picking a gallery image, using a Robolectric host against a
 * local ApiServer. The server starts once for the class and holds one thread for the account. The
 * test signs in, waits until the thread has loaded locally, opens the chat and taps the image
 * button. It then answers the pick with a media-store uri whose row and bytes are faked, and
 * checks the thumbnail, the send button, the upload call and the uploaded image's size.
 */
package app.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelStore;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picks an image for a chat message: the chat's image button asks the gallery for a picture, the
 * picked one shows in the message input and is uploaded to the chat's thread on the server.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class PickAttachmentTest {
  private static final ApiServer server = new ApiServer();
  /**
   * The same id string names the server's thread and, as UTF-8 bytes, the object the syncer is
   * asked for.
   */
  private static final String threadId = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void pickedImageIsAttachedAndUploaded() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    // Waits on the syncer's own object for the thread, so the chat opens only after the client has
    // the thread locally.
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();

    // Both permission names are granted, so the pick is not blocked whichever of the two the app
    // checks.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
    chat.findViewById(R.id.message_input_image).performClick();
    host.settle();
    ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

    // The gallery answers with a picture of the device's media store.
    Uri picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
    byte[] png = png(4, 3);
    // The picture needs two fakes. A provider under the media-store authority answers the row
    // query, and the resolver's stream supplier returns the PNG bytes for that uri.
    Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
        .registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png));
    // The result intent carries only the uri, so everything the app learns about the picture comes
    // from those two fakes.
    shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    ViewGroup attachments = chat.findViewById(R.id.message_input_attachment_list);
    // Waits until the single attachment row also shows its clear button, not just until the row
    // exists.
    host.waitFor(server, () -> attachments.getChildCount() == 1 && attachments.getChildAt(0)
        .findViewById(R.id.message_input_attachment_clear).isShown());

    ImageView thumbnail = attachments.getChildAt(0).findViewById(R.id.message_input_attachment_image);
    assertNotNull(thumbnail.getDrawable());
    assertTrue(chat.findViewById(R.id.message_input_send).isEnabled());
    assertTrue(server.calls().contains("/2/upload-files"));
    // The expected name matches the provider's DATA path, IMG_7.png, in lower case, and not the
    // uri's last segment, which is 7.
    byte[] uploaded = server.blob(threadId, "img_7.png");
    assertNotNull("uploaded as the picture's name", uploaded);
    android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, only the size is read, so the 4 by 3 check shows the bytes were
    // uploaded at their original size and orientation.
    android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length, bounds);
    assertEquals(4, bounds.outWidth);
    assertEquals(3, bounds.outHeight);
  }

  static byte[] png(int width, int height) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Encodes a blank ARGB bitmap of the given size as PNG. PNG is lossless, so the quality value
    // of 100 has no effect.
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  /** The device's media store: the picked picture's row, with the path of its file. */
  public static class MediaStoreRows extends ContentProvider {
    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // Every query gets the same single row with only the DATA column, whatever uri or projection
      // it asks for.
      MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
      rows.addRow(new Object[] {"/storage/emulated/0/DCIM/IMG_7.png"});
      return rows;
    }

    @Override
    public String getType(Uri uri) {
      // Reports PNG for any uri, which is the type the app sees for the picked picture.
      return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
