package com.syrovio.docs.images;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;

import app.attachments.MediaPicker;

import app.ui.util.DialogUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.fetch.StreamUtils;

import app.io.Closeables;
import com.google.common.io.ByteStreams;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import app.fetch.Logger2;

import com.google.common.base.Preconditions;

import app.config.AttrIds;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;

import app.ui3.IdentifiedTask;
import app.ui3.PermissionUtils;

import app.text3.LocalizedStrings;

import androidx.loader.content.Loader;

/**
 * An Activity that displays an image in a ImageView control and supports zooming and panning of the
 * images.
 */
public class ImageViewerActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks {
  /**
   * When an image cannot be decoded or opened, the activity finishes and hands the intent to
   * another app.
   */
  public static final String TAG = Logger2.tag(ImageViewerActivity.class);

  /**
   * We are using URI to get the data for the image resource we display
   */
  private Uri imageUri;
  /**
   * File name is needed for creating media file.
   */
  private String fileName;
  /**
   * Image view widget that displays the image
   */
  private ImageViewTouch imageView;

  /**
   * Scans the currently displayed image into the media storage.
   */
  private void scanImage() {
    // Copying and scanning run off the main thread. The task holds the activity only weakly.
    new ScanImageTask(this).execute(new Void[0]);
  }

  /**
   * Sends the currently displayed image as a Intent so another application can handle it
   */
  private void shareImage() {
    new ShareImageTask(this).execute(new Void[0]);
  }

  /**
   * Open the image that is currently being viewed in another app
   */
  private void openWithOtherApp() {
    // Reuses the launching intent with its data and type.
    try {
      // Don't set the component so we can open it in other applications.
      startActivity(getIntent().setComponent(null));
    } catch (final ActivityNotFoundException e) {
      Logger2.w(TAG, "Could not view image file: " + e);

      DialogUtils.showSimpleDialog(this,
          LocalizedStrings.localize("Error Opening Image"),
          LocalizedStrings.localize("We could not find a suitable application to view your image"));
    }
  }

  /**
   * Create some image data to work with
   *
   * @return the uri of the data that was created to share or scan
   */
  private Uri createImageUri() {
    // Callers must have an image uri; both tasks run this on a background thread.
    Preconditions.checkState(imageUri != null);
    try {
      // fileName may be null; it comes from an optional intent extra.
      Uri newUri = MediaPicker.createMediaFile(this, fileName, false);
      if (newUri == null || !StreamUtils.copyUri(this, imageUri, newUri)) {
        Logger2.w(TAG, "Could not create a new image uri");
        Logger2.w(TAG, newUri.getPath());
        Logger2.w(TAG, imageUri.toString());
        return null;
      } else {
        return newUri;
      }
    } catch (OutOfMemoryError e) {
      // ignored, no uri is created
    } catch (Exception e) {
      // catch other image errors and exceptions just in case
    }
    // Any failure yields null, which both tasks report as a failed save or share.
    return null;
  }

  /**
   * Redirects the user to another image viewer if the image cannot be decoded
   */
  private void onDecodeFailed() {
    // Could not decode the image to display, lets redirect it to another app
    Logger2.w(TAG, "Failed in image decoding, redirecting to photos app");
    // The viewer closes first, then the same intent is offered to other apps.
    finish();
    openWithOtherApp();
  }

  /**
   * Utility method to check the permission
   *
   * @param requestCode to identify the request callback
   * @param rationale to describe why we need the permission
   * @return true if we already have the permission, false if we are either requesting it or asking
   *         for rationale
   */
  private boolean checkWritePermission(final int requestCode, String rationale) {
    // Verify that the storage write permission has been granted.
    final int result =
        PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // In both branches the action is not run now. It resumes from onRequestPermissionsResult with
    // the same requestCode.
    if (result != PackageManager.PERMISSION_GRANTED) {
      if (PermissionUtils.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        PermissionUtils.showPermissionDialog(this, rationale,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Only the positive button requests the permission; any other choice ends the
                // flow.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  PermissionUtils.requestPermissionsOrThrow(ImageViewerActivity.this,
                      new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                }

              }
            });
      } else {
        PermissionUtils.requestPermissionsOrThrow(this,
            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
      }
      return false;
    }
    return true;
  }

  /**
   * Utility method to handle the permission result.
   *
   * @param grantResults to check existence of the permission
   * @param rationale to describe why we need the permission in each platform
   * @return true if we should terminate the flow, false otherwise
   */
  private boolean handlePermissionResult(int[] grantResults, String rationale) {
    // Check that the result array is not empty
    if (grantResults.length > 0) {
      // Only a granted permission returns false, and the caller then runs the action.
      if (grantResults[0] == PackageManager.PERMISSION_DENIED && !PermissionUtils
          .shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        // "Don't ask again" option was chosen for denying permission,
        // so we should show dialog to open settings if rationale exists
        // in this platform
        PermissionUtils.showPermissionRationale(this, rationale, null);
        return true;
      }
    }
    return grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void finish() {
    super.finish();
    // Also applies on the decode-failure path, since that calls finish too.
    overridePendingTransition(AttrIds.ENTER_ANIM, AttrIds.EXIT_ANIM);
  }

  @Override
  public void onLoadFinished(Loader loader, Object data) {
    // The loader delivers a Bitmap, or null when decoding failed.
    showBitmap(loader, (Bitmap) data);
  }

  /**
   * Called when the activity is first created
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If this activity has been finished, then abort.
    if (isFinishing()) return;

    // Set up the action bar.
    final ActionBar actionBar = getSupportActionBar();
    actionBar.setIcon(android.R.color.transparent);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setBackgroundDrawable(null);

    setContentView(IdResources.IMAGE_VIEWER_LAYOUT);
    imageView = (ImageViewTouch) findViewById(ResourceIds.IMAGE_VIEW);

    GifImageView gifImageView = (GifImageView) findViewById(ResourceIds.GIF_IMAGE_VIEW);
    try {
      // Get the raw URI from the content intent
      imageUri = getIntent().getData();

      // Only an exact "image/gif" type goes to GifImageView. Every other type is decoded by the
      // loader.
      if (getIntent().getType() != null && getIntent().getType().equals("image/gif")) {
        imageView.setVisibility(View.GONE);
        gifImageView.setVisibility(View.VISIBLE);
        InputStream source = null;
        try {
          // Set the GifDecoder to playback
          source = getContentResolver().openInputStream(getIntent().getData());
          // The whole GIF is read into memory before decoding.
          gifImageView.setBytes(ByteStreams.toByteArray(source));
          // setBytes ran while playing was false, so this call is what starts the thread.
          gifImageView.startPlayback();
        } finally {
          // Runs on success and on failure.
          Closeables.closeStreamQuietly(source);
        }
      } else {
        // imageUri is assigned above, before the loader reads it in onCreateLoader. The result
        // arrives in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(1, null, this);
        imageView.setVisibility(View.VISIBLE);
        gifImageView.setVisibility(View.GONE);
      }
    } catch (final Exception e) {
      // Something is wrong with the image file
      onDecodeFailed();
      // Skips the rest of setup because the activity is already finishing.
      return;
    }

    // Use a different layout policy here, we reduce the size to fit the screen if necessary.
    imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
    imageView.setDoubleTapEnabled(true);
    imageView.zoomTo(imageView.getMinScale(), 50);

    setTitle("");

    // This value can be null
    fileName = getIntent().getStringExtra("file_name");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(ColorResources.MENU_IMAGE_VIEWER, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Request codes 1 (save) and 2 (share) must match the switch in onRequestPermissionsResult.
    if (itemId == ResourceIds.MENU_SHARE) {
      if (checkWritePermission(2, PermissionUtils.WRITE_STORAGE_SHARE_IMAGE_RATIONALE)) {
        shareImage();
      }
      // The item counts as handled even while a permission request is pending.
      return true;
    } else if (itemId == ResourceIds.MENU_SAVE) {
      if (checkWritePermission(1, PermissionUtils.WRITE_STORAGE_SAVE_IMAGE_RATIONALE)) {
        scanImage();
      }
      return true;
    } else if (itemId == ResourceIds.MENU_OPEN_WITH) {
      openWithOtherApp();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pause the playback of the animation GIF
    GifImageView gifImageView = (GifImageView) findViewById(ResourceIds.GIF_IMAGE_VIEW);
    // Only the GIF view can be playing; the static image view has nothing to pause.
    if (gifImageView.getVisibility() == View.VISIBLE) {
      gifImageView.stopPlayback();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1: {
        if (!handlePermissionResult(grantResults, PermissionUtils.WRITE_STORAGE_SAVE_IMAGE_RATIONALE)) {
          scanImage();
        }
        break;
      }
      case 2: {
        if (!handlePermissionResult(grantResults, PermissionUtils.WRITE_STORAGE_SHARE_IMAGE_RATIONALE)) {
          shareImage();
        }
        break;
      }
      default: {
        Logger2.e(TAG, new IllegalArgumentException("Unexpected request code."));
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resume the playback of the animation GIF
    GifImageView gifImageView = (GifImageView) findViewById(ResourceIds.GIF_IMAGE_VIEW);
    if (gifImageView.getVisibility() == View.VISIBLE) {
      // Has no effect if a playback thread is still running, because canPlay requires none.
      gifImageView.startPlayback();
    }
  }

  @Override
  public Loader onCreateLoader(int id, Bundle args) {
    // Uses imageUri as set in onCreate.
    return new ImageDecodeLoader(this, imageUri);
  }

  @Override
  public void onLoaderReset(Loader loader) {
    // Nothing to do here
  }

  /**
   * Displays the bitmap resource decoded by the loader into the view.
   *
   * @param loader The loader that decoded the bitmap resource.
   * @param bitmap The bitmap resource decoded by the loader, null for decode problems.
   */
  public void showBitmap(Loader loader, final Bitmap bitmap) {
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
      // Invalidate the menu options since we now have an image in the views
      invalidateOptionsMenu();
    } else {
      // Redirect to another app if there is something wrong with the image
      onDecodeFailed();
    }
  }

  /**
   * A loader to decode the image from the incoming intent URI.
   */
  private static final class ImageDecodeLoader extends IdentifiedTask<Bitmap> {

    private final Uri imageUri;

    public ImageDecodeLoader(Context context, Uri imageUri) {
      super(context);
      this.imageUri = imageUri;
    }

    @Override
    public Bitmap loadInBackground() {
      InputStream stream = null;
      try {
        // Get the image dimensions
        stream = getContext().getContentResolver().openInputStream(imageUri);
        // Decode just the bounds first
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, options);
        // The first decode consumed the stream, so it is reopened for the real decode.
        Closeables.closeStreamQuietly(stream);
        final int originalWidth = options.outWidth;
        final int originalHeight = options.outHeight;

        // Get the image data
        stream = getContext().getContentResolver().openInputStream(imageUri);
        options.inJustDecodeBounds = false;
        // Keeps the decoded image near 2048 px or less. 5000x3000 gives 2, i.e. 2500x1500.
        // BitmapFactory rounds other values down to a power of two, and anything under 2048 on
        // both sides stays 1.
        options.inSampleSize = Math.max(1, Math.max(originalWidth / 2048, originalHeight / 2048));

        return BitmapFactory.decodeStream(stream, null, options);
      } catch (FileNotFoundException e) {
        // A missing file yields null, which showBitmap turns into onDecodeFailed.
        return null;
      } finally {
        Closeables.closeStreamQuietly(stream);
      }
    }
  }

  /**
   * Copies the image into a new media file and scans it into the media store.
   */
  private static final class ScanImageTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Weak so a running task does not keep a finished activity in memory.
     */
    private final WeakReference<ImageViewerActivity> activityRef;

    ScanImageTask(ImageViewerActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      final ImageViewerActivity activity = activityRef.get();
      if (activity == null) {
        return false;
      }

      final Uri newUri = activity.createImageUri();
      // If successful, scan the new file
      if (newUri != null) {
        // Scans the new copy's path, not the original uri.
        MediaScannerConnection.scanFile(activity, new String[] {newUri.getPath()}, null, null);
        return true;
      }

      return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
      final ImageViewerActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      if (success) {
        Toast.makeText(activity, StringResources.SCAN_SUCCESS, Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(activity, StringResources.SCAN_FAILURE, Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Copies the image data to a media store and then returns the file's uri as a intent
   */
  private static final class ShareImageTask extends AsyncTask<Void, Void, Uri> {

    private WeakReference<ImageViewerActivity> activityRef;

    ShareImageTask(ImageViewerActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Uri doInBackground(Void... params) {
      final ImageViewerActivity activity = activityRef.get();
      // Skips the copy when the activity is gone or has no image.
      if (activity == null || activity.imageUri == null) {
        return null;
      }

      return activity.createImageUri();
    }

    @Override
    protected void onPostExecute(Uri newUri) {
      final ImageViewerActivity activity = activityRef.get();
      if (activity == null || activity.imageUri == null) {
        return;
      }

      if (newUri != null) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The shared copy keeps the MIME type of the intent that opened the viewer.
        intent.setType(activity.getIntent().getType());
        intent.putExtra(Intent.EXTRA_STREAM, newUri);
        activity.startActivity(intent);
      } else {
        Toast.makeText(activity, StringResources.SHARE_FAILURE, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
