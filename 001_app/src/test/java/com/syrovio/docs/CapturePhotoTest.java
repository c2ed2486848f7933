package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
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
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Takes a picture with the camera for an image (ImagePickingHelper's "take with camera"): the
 * camera app writes the photo to the output uri it was given; the photo, taken with the phone
 * turned (EXIF orientation 90 degrees), comes back upright, and the media scanner is told of the
 * photo's file.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CapturePhotoTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void turnedPhotoComesBackUprightAndIsScanned() throws Exception {
    Activity screen = host.launch(Host.launcherIntent());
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
    shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
        new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

    List<Bitmap> scaled = new ArrayList<>();
    List<String> names = new ArrayList<>();
    ImagePickingHelper.pickImage(screen, new ImagePickingHelper.Callback() {
      @Override public void didScaleImage(String imageName, Bitmap bitmap) {
        scaled.add(bitmap);
      }
      @Override public void didFailImageScale() {
      }
      @Override public void didPickImage(String imageName, Activity owner) {
        names.add(imageName);
      }
      @Override public void didCancelPick(int resultCode) {
      }
    });
    host.settle();
    // "Take with camera", the first option.
    AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
    options.getListView().performItemClick(null, 0, 0);
    shadowOf(Looper.getMainLooper()).idle();
    // The camera app takes the request (it runs outside the app, so nothing here starts it).
    assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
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
    try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
      out.write(Files.readAllBytes(taken.toPath()));
    }
    // The camera's result, handed to the helper as the picking screen's result.
    ImagePickingHelper.onActivityResult(capture.requestCode, Activity.RESULT_OK, null, screen);
    host.waitFor(server, () -> !scaled.isEmpty());

    assertEquals(List.of(output.getLastPathSegment()), names);
    assertEquals("upright width", 3, scaled.get(0).getWidth());
    assertEquals("upright height", 4, scaled.get(0).getHeight());
    File photo = new File(new File(pictures, screen.getString(screen.getApplicationInfo().labelRes)),
        output.getLastPathSegment());
    assertTrue(photo.getPath(), photo.exists());
    List<Uri> scanned = new ArrayList<>();
    for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
      if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
        scanned.add(sent.getData());
      }
    }
    assertEquals(List.of(Uri.fromFile(photo)), scanned);
  }
}
