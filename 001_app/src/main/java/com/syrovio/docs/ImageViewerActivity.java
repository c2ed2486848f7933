/*
 * Shows the image at the launching intent's data URI, either as an animated GIF or as a zoomable
 * bitmap, and offers share, save and open-elsewhere actions from the menu. onCreate decodes the
 * image. On any decode failure it finishes and re-sends the intent with no explicit component, so
 * another app can show the image. Share and save first check write-storage permission; if it is
 * missing they request it, and onRequestPermissionsResult runs the same action once the result
 * comes back. Both actions copy the source image to a new URI on a background task and report the
 * outcome on the main thread.
 */
package com.syrovio.docs;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.docs.images.GifImageView;
import com.syrovio.core.android.Permissions;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.IoUtils;
import com.google.common.io.ByteStreams;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Dialogs;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public class ImageViewerActivity extends QuipActivity {
    public static final String TAG = Logging.tag(ImageViewerActivity.class);
    /**
     * Each request code is passed with the storage permission request, so
     * onRequestPermissionsResult can tell whether to resume saving or sharing.
     */
    private static final int SAVE_IMAGE_REQUEST_CODE = 1;
    private static final int SHARE_IMAGE_REQUEST_CODE = 2;

    /**
     * _bitmap is set only on the non-GIF path.
     */
    private Bitmap _bitmap;
    private String _fileName;
    /**
     * _imageUri is taken from the intent data before decoding and is the source that
     * copySourceImage copies for both share and save.
     */
    private Uri _imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is already finishing after super.onCreate, all view and image setup is
        // skipped.
        if (isFinishing()) {
            return;
        }

        // Set up action bar
        ActionBar actionBar = getSupportActionBar();
        // A transparent icon, hidden home and title, and no background leave only the menu actions
        // drawn over the image.
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setBackgroundDrawable(null);

        setContentView(R.layout.image_viewer);
        // Both views come from the same layout. Exactly one is made visible below, and onResume
        // and onPause use that visibility to decide whether GIF playback runs.
        ImageViewTouch imageViewTouch = (ImageViewTouch)findViewById(R.id.image);
        final GifImageView gifImageView = (GifImageView)findViewById(R.id.gif_image);
        boolean failed = false;

        try {
            // Decoding may run out of memory; in that case the image is handed to another app
            // instead of crashing.
            _imageUri = getIntent().getData();
            // The GIF path is taken only when the intent's MIME type is exactly image/gif. A GIF
            // sent with another type, or with none, goes through the bitmap decoder instead.
            if (getIntent().getType() != null && getIntent().getType().equals("image/gif")) {
                imageViewTouch.setVisibility(View.GONE);
                gifImageView.setVisibility(View.VISIBLE);
                InputStream source = null;
                try {
                    source = getContentResolver().openInputStream(getIntent().getData());
                    // The whole GIF is read into memory before playback starts. If reading throws,
                    // the finally still closes the stream and the exception reaches the outer
                    // catch.
                    byte[] bytes = com.google.common.io.ByteStreams.toByteArray(source);
                    gifImageView.setBytes(bytes);
                    gifImageView.startPlayback();
                } finally {
                    com.google.common.io.Closeables.closeQuietly(source);
                }
            } else {
                imageViewTouch.setVisibility(View.VISIBLE);
                gifImageView.setVisibility(View.GONE);
                // This decodes the full image into a bitmap, which is where an OutOfMemoryError is
                // expected for large images.
                _bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), _imageUri);
                imageViewTouch.setImageBitmap(_bitmap);
                // Only refresh the menu once the image has been decoded
                invalidateOptionsMenu();
            }

        } catch (OutOfMemoryError e) {
            // Both catch blocks only set the flag, so the finally block below handles every
            // failure in one place.
            failed = true;
        } catch (Exception e) {
            failed = true;
        } finally {
            if (failed) {
                // If we failed to decode the image, redirect to the image uri with an Intent
                // that doesn't specifically ask for Quip.
                Logging.e(TAG, "Failed in image decoding, redirecting to photos app");
                // finish() only schedules the close, so viewInGallery still starts the other app;
                // the overridden finish also applies the slide-out animation. The return inside
                // finally skips the zoom and title setup below.
                finish();
                ImageViewerActivity.this.viewInGallery();
                return;
            }
        }

        // Use FIT_IF_BIGGER so that images smaller than the screen are centered rather than
        // scaled up.
        imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        imageViewTouch.setDoubleTapEnabled(true);
        // The zoom is reset to the smallest allowed scale right after the image is set.
        imageViewTouch.zoomTo(imageViewTouch.getMinScale(), 50);

        // Clear the title
        setTitle("");

        // Get the local name of the blob, if it exists
        _fileName = getIntent().getStringExtra("file_name");
    }

    @Override
    public void onResume() {
        super.onResume();
        GifImageView gifImageView = (GifImageView)findViewById(R.id.gif_image);
        // Playback restarts on every resume because onPause stops it; for bitmap images the GIF
        // view is gone and nothing happens.
        if (gifImageView.getVisibility() == View.VISIBLE) {
            gifImageView.startPlayback();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes match those that hasStoragePermission passed with the request. On a grant the
        // action runs directly without checking the permission again.
        switch (requestCode) {
          case SAVE_IMAGE_REQUEST_CODE:
              if (!maybeShowHardDeniedPermissionsDialog(
                      grantResults, Permissions.SAVE_IMAGE_ERROR_MESSAGE)) {
                  saveImage();
              }
              break;
          case SHARE_IMAGE_REQUEST_CODE:
              if (!maybeShowHardDeniedPermissionsDialog(
                      grantResults, Permissions.SHARE_IMAGE_ERROR_MESSAGE)) {
                  shareImage();
              }
              break;
          default:
              Logging.logException(
                  TAG, new IllegalArgumentException("Unexpected request code."));
              break;
        }
    }

    /**
     * Returns true when the first result is a denial, showing a dialog if the system would no
     * longer show a rationale. An empty result array also returns true.
     */
    private boolean maybeShowHardDeniedPermissionsDialog(
            int[] grantResults, String message) {
        // An empty result array is treated as a denial, so no action runs and no dialog is shown.
        if (grantResults.length == 0) {
            return true;
        }
        // Each request asks for the single WRITE_EXTERNAL_STORAGE permission, so only the first
        // result is checked.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (!Permissions.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Permissions.showPermissionHardDeniedDialog(this, message, null);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        GifImageView gifImageView = (GifImageView)findViewById(R.id.gif_image);
        if (gifImageView.getVisibility() == View.VISIBLE) {
            gifImageView.stopPlayback();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Custom-animate the disappearance of this activity
        overridePendingTransition(R.anim.slide_in_to_east, R.anim.slide_out_to_east);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.image_viewer_menu, menu);

        // The superclass result decides whether the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.share_image:
                if (hasStoragePermission(
                        SHARE_IMAGE_REQUEST_CODE,
                        Permissions.SHARE_IMAGE_ERROR_MESSAGE)) {
                    shareImage();
                }
                // The item counts as handled even while a permission request is pending; the
                // action resumes later from onRequestPermissionsResult.
                handled = true;
                break;
            case R.id.save_image:
                if (hasStoragePermission(
                        SAVE_IMAGE_REQUEST_CODE,
                        Permissions.SAVE_IMAGE_ERROR_MESSAGE)) {
                    saveImage();
                }
                handled = true;
                break;
            case R.id.view_in_gallery:
                viewInGallery();
                handled = true;
                break;
        }

        // Item ids not matched above fall through to the superclass.
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Returns true only when write-storage permission is already granted. Otherwise it starts a
     * request and returns false. When a rationale should be shown, the request is sent from the
     * explanation dialog's click; if not, it is sent at once. requestCode is final so the
     * anonymous listener can capture it and route the result back to share or save.
     */
    private boolean hasStoragePermission(final int requestCode, String errorMessage) {
        int result =
                Permissions.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            if (Permissions.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Permissions.showPermissionDeniedDialog(
                        this,
                        errorMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Permissions.requestPermissions(
                                        ImageViewerActivity.this,
                                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                        requestCode);
                            }
                        });
            } else {
                Permissions.requestPermissions(
                        this,
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        requestCode);
            }
            return false;
        }
        return true;
    }

    private void saveImage() {
        // A fresh task is created on each call because an AsyncTask instance can be executed only
        // once.
        new SaveImageTask(this).execute();
    }

    private void shareImage() {
        new ShareImageTask(this).execute();
    }

    /**
     * Copies the source image that the user wants to share or save to the gallery.
     *
     * @return Uri pointing to the image or null if the copying fails.
     */
    private Uri copySourceImage() {
        // Throws IllegalStateException when no source URI was read from the intent.
        Preconditions.checkState(_imageUri != null);

        try {
            // A new destination URI is created from _fileName. When it is null or the copy fails,
            // both URIs are logged and null is returned.
            Uri newUri = ImagePickingHelper.getNewImageUri(this, _fileName);
            if (newUri == null || !IoUtils.copy(this, _imageUri, newUri)) {
                Logging.e(TAG, "Could not create a new image uri");
                Logging.e(TAG, newUri == null ? "null" : newUri.getPath());
                Logging.e(TAG, _imageUri.toString());
                return null;
            }

            return newUri;
        } catch (OutOfMemoryError e) {
            // Memory exhaustion and any other exception are logged and turned into a null result,
            // so the calling task reports failure instead of crashing.
            Logging.e(TAG, "Could not copy image: " + e);
        } catch (Exception e) {
            Logging.e(TAG, "Could not copy image: " + e);
        }
        return null;
    }

    /**
     * Copies the image in the background, then sends it to another app. The weak reference lets
     * both steps skip their work when the context has already been collected.
     */
    private final class ShareImageTask extends AsyncTask<Void, Void, Uri> {
        private WeakReference<Context> _contextRef;

        ShareImageTask(Context context) {
            _contextRef = new WeakReference<Context>(context);
        }

        @Override
        protected Uri doInBackground(Void... params) {
            Context context = _contextRef.get();
            if (context == null || _imageUri == null) {
                return null;
            }

            return copySourceImage();
        }

        @Override
        protected void onPostExecute(Uri newUri) {
            Context context = _contextRef.get();
            if (context == null || _imageUri == null) {
                return;
            }

            if (newUri != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The share is labelled with the MIME type of the intent that opened this viewer,
                // or image/* when that intent has none.
                String contentType = getIntent().getType();
                if (contentType == null) {
                    contentType = "image/*";
                }
                shareIntent.setType(contentType);
                // The copy made by copySourceImage is what gets shared, not the original source
                // URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, newUri);
                startActivity(shareIntent);
            } else {
                // A null URI means the copy failed, so only a short message is shown.
                Toast.makeText(context, R.string.image_share_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the image in the background and reports the result with a toast; the same
     * weak-reference check guards both steps.
     */
    private final class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
        private WeakReference<Context> _contextRef;

        SaveImageTask(Context context) {
            _contextRef = new WeakReference<Context>(context);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Context context = _contextRef.get();
            if (context == null) {
                return false;
            }

            Uri copiedUri = copySourceImage();
            if (copiedUri != null) {
                // The copied file's path is handed to the media scanner so it can be indexed. With
                // no callback, success is returned without waiting for the scan to finish.
                MediaScannerConnection.scanFile(context, new String[] {copiedUri.getPath()}, null, null);
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            Context context = _contextRef.get();
            if (context == null) {
                return;
            }

            // doInBackground only ever returns true or false, so unboxing here cannot meet a null.
            if (success) {
                Toast.makeText(context, R.string.image_saved, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.image_save_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * getIntent() returns this activity's own intent. Clearing its component keeps the data and
     * type but turns it into an implicit intent, so the system picks any app that handles it. When
     * no app matches, the error is logged and a dialog explains it.
     */
    private void viewInGallery() {
        try {
            startActivity(getIntent().setComponent(null));
        } catch (ActivityNotFoundException e) {
            Logging.e(TAG, "Could not view image file: " + e);
            Dialogs.showGenericDialog(
                    this,
                    Localization.__("Error Opening Image"),
                    Localization.__("We could not find a suitable application to view your image"));
        }
    }
}
