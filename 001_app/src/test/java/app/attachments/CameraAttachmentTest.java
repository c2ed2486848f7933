package app.attachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelStore;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Takes a picture for a chat message: the chat's camera button asks the camera app for a photo
 * written to the uri it gives; the photo, taken with the phone turned (EXIF orientation 90
 * degrees), is uploaded upright to the chat's thread, and the media scanner is told of its file.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraAttachmentTest {
  private static final ApiServer server = new ApiServer();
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
  public void turnedPhotoIsUploadedUprightAndScanned() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    main.startActivity(IntentFactory.threadIntent(threadId, main));
    Activity chat = host.settle();

    // A device with its shared storage mounted, its pictures folder in it, the permissions
    // granted and a camera app.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Capture";
    shadowOf(chat.getPackageManager()).addResolveInfoForIntent(
        new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

    chat.findViewById(R.id.message_input_camera).performClick();
    // The camera app takes the request (it runs outside the app, so nothing here starts it).
    assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    ShadowActivity.IntentForResult capture = shadowOf(chat).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
    Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertNotNull(output);

    // The camera app writes a 4 x 3 photo, taken turned, to the uri it was given.
    File taken = File.createTempFile("taken", ".jpg");
    try (OutputStream out = new FileOutputStream(taken)) {
      Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.JPEG, 100, out);
    }
    ExifInterface exif = new ExifInterface(taken.getPath());
    exif.setAttribute(ExifInterface.TAG_ORIENTATION,
        String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
    exif.saveAttributes();
    try (OutputStream out = chat.getContentResolver().openOutputStream(output)) {
      out.write(Files.readAllBytes(taken.toPath()));
    }
    shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, null);
    ViewGroup attachments = chat.findViewById(R.id.message_input_attachment_list);
    // Uploaded under the photo's name, which the upload writes in lower case.
    String name = output.getLastPathSegment().toLowerCase(Locale.ROOT);
    host.waitFor(server, () -> attachments.getChildCount() == 1
        && server.blob(threadId, name) != null);

    byte[] uploaded = server.blob(threadId, name);
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length, bounds);
    assertEquals("upright width", 3, bounds.outWidth);
    assertEquals("upright height", 4, bounds.outHeight);
    File photo = new File(new File(pictures, chat.getString(chat.getApplicationInfo().labelRes)),
        output.getLastPathSegment());
    List<Uri> scanned = new ArrayList<>();
    for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
      if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
        scanned.add(sent.getData());
      }
    }
    assertEquals(List.of(Uri.fromFile(photo)), scanned);
  }
}
