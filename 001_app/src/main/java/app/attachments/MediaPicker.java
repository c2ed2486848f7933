/*
 * Lets a screen add photos or videos from the camera, the gallery picker or the newest item in the
 * media store, and handles the runtime permissions each source needs. launchSource runs one of
 * three prepare methods; each asks for permissions, starts an outside activity through the host,
 * or reports why it could not, and the PickerState it returns decides which dialog appears. The
 * host routes activity and permission results back to onActivityResult and
 * onRequestPermissionsResult, which use the request codes to tell the sources apart and either
 * retry the source or pass the chosen Uris to handleMediaList. Each item is reported to the host
 * through addToGallery, and images are then decoded, rotated and scaled in a loader before
 * onImageReady or onImageFailed. The camera's output Uri must survive between launch and result,
 * so saveState and restoreState carry it across recreation.
 */
package app.attachments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;

import com.google.common.base.Preconditions;
import app.config.DimenIds;
import app.config.StringResources;
import androidx.exifinterface.media.ExifInterface;
import app.fetch.DownloadFiles;
import com.syrovio.core.util.PackageUtil;
import app.fetch.FileUtils;
import app.io.Files;
import androidx.loader.content.Loader;
import app.fetch.Logger2;
import app.text3.LocalizedStrings;
import app.ui.util.DialogUtils;
import app.ui3.IdentifiedTask;
import app.ui3.PermissionUtils;

import com.syrovio.docs.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helper class for picking media, including dealing
 * with permissions. This performs initial steps to collect
 * media, and redirects dialogs to an interface implemented
 * by its clients.
 *
 */
public class MediaPicker {
    /**
     * Callback interface for the results of camera or
     * gallery picking, including failures.
     */
    public interface PickerHost {
        /**
         * Called when picking failed or was cancelled, with the result code
         * from onActivityResult, or 0.
         */
        void onRequestFailed(int resultCode, boolean isVideo);

        /**
         * Called for each handled photo or video before any decoding starts; for images the task
         * id is also the id of the loader that decodes them.
         */
        void addToGallery(final String filename, final Uri uri, final Context context, final int taskId, boolean isVideo);

        /**
         * Asks for runtime permissions; the answer must come back through
         * onRequestPermissionsResult with the same request code.
         */
        void requestPermissions(final String[] permissions, final int requestCode);

        /**
         * Whether to explain a permission before asking. True makes requestPermission show a
         * dialog instead of asking at once, and false after a denial is taken as a final refusal.
         */
        boolean shouldShowRationale(final String permission);

        /**
         * Starts the camera or picker; the result must be routed back to onActivityResult.
         */
        void startActivityForResult2(Intent intent, int requestCode);

        /**
         * Delivers a decoded image whose longest side is at most 1200 pixels; the thumbnail is
         * null unless multiple selection is allowed.
         */
        void onImageReady(final String filename, final Bitmap fullBitmap, final Bitmap thumbnail,
                          final Uri fileUri);

        /**
         * Called after the image error dialog has already been shown.
         */
        void onImageFailed(final String filename);
    }

    private final static String logTag = Logger2.tag(MediaPicker.class);

    /**
     * Where the camera was told to write its output. It is set by prepareCapture and read when a
     * capture result arrives, so restoreState must bring it back if the activity was recreated in
     * between.
     */
    private Uri captureUri;
    private final PickerHost host;
    private final Context context;
    private final LoaderManager loaderManager;
    /**
     * Enables multi-select in the image picker and the making of thumbnails.
     */
    private final boolean allowMultiple;

    public MediaPicker(final Context context, final PickerHost host, final LoaderManager loaderManager, final boolean allowMultiple) {
        this.context = context;
        this.host = host;
        this.loaderManager = loaderManager;
        this.allowMultiple = allowMultiple;
    }

    /**
     * Outcome of one prepare call; launchSource reads it to choose between no dialog, an error
     * dialog and a permission rationale.
     */
    private static final class PickerState {
        // Whether a permission dialog is shown instead of the error dialog.
        boolean showDialog;

        // These two settings affect the error dialog and result of
        // the function.
        String title;
        String message;
        boolean success;
        /**
         * Runs when a button in the rationale dialog is pressed; only requestPermission sets it.
         */
        DialogInterface.OnClickListener positiveListener;

        /**
         * Starts as a success with no dialog, so a prepare method that launched something needs to
         * change nothing.
         */
        PickerState() {
            this.success = true;
            this.showDialog = false;
            this.title = "";
            this.message = "";
        }
    }

    /**
     * Rotates by the EXIF orientation and shrinks uniformly so the longest side is at most
     * maxSideSize; smaller images are not enlarged. For example, 2000 by 1500 with a limit of 1200
     * scales by 0.6 to 1200 by 900.
     */
    private static Bitmap rotateAndScaleBitmap(Bitmap image, int orientation, int maxSideSize) {

        // Rotates the image if we got an orientation.
        Matrix matrix = new Matrix();
        // Only the three plain rotation values are handled; 0, mirrored and other values leave the
        // image unrotated.
        switch (orientation) {
            case android.media.ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
        }

        int w = image.getWidth();
        int h = image.getHeight();
        // Shouldn't hit these limits because of our decoding
        app.fetch.Preconditions.check(w < 2400);
        app.fetch.Preconditions.check(h < 2400);
        // Rotation does not change which side is longest, so a scale taken from the unrotated
        // width and height also fits the rotated result.
        float s = Math.max(w, h);
        if (s > maxSideSize) {
            float scale = maxSideSize / s;
            matrix.postScale(scale, scale);
        }
        // Filtering is on so the pixels are smoothed when the image is scaled down.
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    private static void showImageErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocalizedStrings.localize("Image Error"));
        builder.setMessage(LocalizedStrings.localize("We could not prepare your image for uploading."));
        builder.setPositiveButton(LocalizedStrings.localize("OK"), (DialogInterface.OnClickListener) null);
        builder.create().show();
    }

    /**
     * Loader work that turns one image Uri into a pair of full bitmap and thumbnail, or null on
     * any failure.
     */
    private static class ImageDecodeTask extends IdentifiedTask<Pair<Bitmap, Bitmap>> {
        private final Uri uri;
        private final String filePath;
        private final boolean allowMultiple;

        public ImageDecodeTask(final Context context, final Uri uri, final String filePath, final boolean allowMultiple) {
            super(context);
            this.uri = uri;
            this.filePath = filePath;
            this.allowMultiple = allowMultiple;
        }

        @Override
        public Pair<Bitmap, Bitmap> loadInBackground() {
            // Reads the image size first.
            try {
                // Two passes over the content: the bounds come first, so decodeBitmap can choose a
                // sample size before loading any pixels.
                Point bounds = readImageBounds(getContext(), uri);
                Bitmap bitmap = decodeBitmap(getContext(), uri, bounds);
                if (bitmap == null) {
                    Logger2.w(logTag, "Could not decode " + uri);
                    return null;
                }
                // Rotates and scales the image (both main and thumb nail)
                int orientation = readOrientation(filePath);
                // The orientation just read needs a file path, since EXIF tags are read from a
                // file; with no path it is 0 and the image stays as decoded. The main bitmap is
                // then capped at 1200 pixels on its longest side.
                int absoluteMaxSideSize = 1200;
                bitmap = rotateAndScaleBitmap(bitmap, orientation, absoluteMaxSideSize);
                final int thumbSize = getContext().getResources().getDimensionPixelSize(
                        DimenIds.thumbnailSize);
                // The thumbnail is scaled from the already rotated bitmap, so it passes
                // orientation 0; it is made only when multiple selection is allowed.
                final Bitmap thumb = allowMultiple ? rotateAndScaleBitmap(bitmap, 0, thumbSize) : null;
                return new Pair<>(bitmap, thumb);
            } catch (Exception e) {
            }
            // Any exception during decoding ends up here as null, which the loader callback turns
            // into the error dialog and onImageFailed.
            return null;
        }
    }

    /**
     * Runs ImageDecodeTask in a loader whose id is taskId; initLoader reuses a loader already
     * registered under that id instead of creating one.
     */
    private static void startImageLoad(final Uri uri, final String filePath, final String name, final Context context, final PickerHost host, final LoaderManager loaderManager, final boolean allowMultiple, int taskId) {
        loaderManager.initLoader(taskId, null, new LoaderManager.LoaderCallbacks() {
            @Override
            public Loader onCreateLoader(int id, Bundle args) {
                return new ImageDecodeTask(context, uri, filePath, allowMultiple);
            }

            public void deliverImage(Loader loader, Pair<Bitmap, Bitmap> bitmaps) {
                if (bitmaps != null) {
                    host.onImageReady(name, bitmaps.first, bitmaps.second, uri);
                } else {
                    showImageErrorDialog(context);
                    host.onImageFailed(name);
                }
                // Destroying the loader after delivery stops the same result from being delivered
                // again and frees the id.
                loaderManager.destroyLoader(loader.getId());
            }

            @Override
            public void onLoadFinished(Loader loader, Object data) {
                // The raw loader type yields an Object, which is the Pair built by ImageDecodeTask
                // or null.
                deliverImage(loader, (Pair<Bitmap, Bitmap>) data);
            }

            @Override
            public void onLoaderReset(Loader loader) {
            }
        });
    }

    /**
     * With inJustDecodeBounds set, only the image header is read and no pixels are kept.
     */
    private static Point readImageBounds(Context context, Uri uri) throws IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, bounds);
            Point result = new Point();
            result.x = bounds.outWidth;
            result.y = bounds.outHeight;
            return result;
        } finally {
            // The stream is closed here, and decodeBitmap opens a new one, because this one has
            // already been read.
            input.close();
        }
    }

    private static Bitmap decodeBitmap(Context context, Uri uri, Point bounds) throws IOException {
        // Decodes the bitmap from a stream, subsampled according to the
        // larger side of the image bounds.
        InputStream input = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int maxSideSize = Math.max(bounds.x, bounds.y);
            final int absoluteMaxSideSize = 1200;
            // Integer division by 1200: a 3000 pixel side gives 2, which decodes to 1500, and any
            // side under 2400 gives 0 or 1, both meaning full size. The decoder rounds other
            // values down to a power of two, so 3 acts as 2.
            options.inSampleSize = maxSideSize / absoluteMaxSideSize;
            return BitmapFactory.decodeStream(input, null, options);
        } finally {
            input.close();
        }
    }

    /**
     * Reads the EXIF orientation tag as an int. A null path, a missing file or a missing tag gives
     * 0, while other read errors propagate to the caller.
     */
    private static int readOrientation(String filePath) throws IOException {
        int orientation = 0;
        if (filePath != null) {
            String orientString = null;
            try {
                ExifInterface exif = new ExifInterface(filePath);
                orientString = exif.getAttribute(android.media.ExifInterface.TAG_ORIENTATION);
            } catch (FileNotFoundException e) {
            }
            if (orientString != null) {
                orientation = Integer.parseInt(orientString);
            }
        }
        return orientation;
    }

    /**
     * Returns null when the result intent carries no Uri; otherwise returns the media store path
     * for it.
     */
    private static String getPathFromIntent(Intent data, final Context context) {
        Uri url = data.getData();
        if (url == null) {
            return null;
        }
        return getDataPath(url, context);
    }

    /**
     * Returns the DATA column of the first row, or null when there is no cursor, row or column.
     */
    public static String getDataPath(Uri url, final Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(url, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(proj[0]);
            if (column_index >= 0) {
                path = cursor.getString(column_index);
            }
        }
        cursor.close();
        return path;
    }

    /**
     * Builds a Uri for a new file in a folder named after the app's label inside the public
     * Pictures folder, or returns null when external storage is not mounted or the folder cannot
     * be made. With no filename, the name is IMG_ or VID_ plus the current time as yyyyMMdd_HHmmss
     * plus .jpg or .mp4, so two calls in the same second give the same name.
     */
    public static Uri createMediaFile(final Context context, String filename, boolean isVideo) {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String appName = context.getString(App.getInstance().getApplicationInfo().labelRes);
            File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
            if (!outputDir.exists()) {
                // mkdir creates only the last folder, so this relies on the Pictures folder
                // already existing.
                if (!outputDir.mkdir()) {
                    return null;
                }
            }

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String mediaFileName;
            if (isVideo) {
                mediaFileName = "VID_" + timeStamp + ".mp4";
            } else {
                mediaFileName = "IMG_" + timeStamp + ".jpg";
            }

            if (filename == null) {
                filename = mediaFileName;
            }

            return DownloadFiles.getFileUri(context, new File(outputDir.getPath(), filename));
        } else {
            return null;
        }
    }

    /**
     * Starts media capture and returns the state of the
     * invocation.
     */
    private PickerState prepareCapture(boolean isVideo) {
        final PickerState result = new PickerState();
        final String permissionMessage = isVideo ? PermissionUtils.CAMERA_VIDEO_RATIONALE : PermissionUtils.CAMERA_STORAGE_RATIONALE;
        // Request codes tell the sources apart in the result handlers. Permission requests use 2
        // for camera, 3 for gallery and 4 for latest media, and 7, 8 and 9 for the same with
        // video; activity results use 5 and 10 for capture and 6 and 11 for the picker.
        final int requestCode = isVideo ? 7 : 2;

        // Both permissions are requested together whichever one is missing, and each check returns
        // early, so the camera is started only when both are granted.
        if (PermissionUtils.checkPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestPermission(result, permissionMessage, "android.permission.CAMERA", new String[]{
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            }, requestCode);
            return result;
        }

        if (PermissionUtils.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermission(result, permissionMessage, "android.permission.WRITE_EXTERNAL_STORAGE", new String[]{
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            }, requestCode);
            return result;
        }

        final String captureAction = isVideo ? "android.media.action.VIDEO_CAPTURE" : "android.media.action.IMAGE_CAPTURE";
        Intent intent = new Intent(captureAction);
        // The camera writes its output to this Uri instead of returning the image in the result
        // intent.
        Uri tempUri = MediaPicker.createMediaFile(context, null, isVideo);
        if (tempUri != null) {
            // Stored before launching because the capture result is not read for a Uri;
            // onActivityResult uses this field instead.
            captureUri = tempUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            // Checked before launching, so a missing camera app gives a dialog instead of an
            // exception.
            if (PackageUtil.canHandleIntent(intent)) {
                final int captureRequestCode = isVideo ? 10 : 5;
                host.startActivityForResult2(intent, captureRequestCode);
            } else {
                result.success = false;
                result.title = LocalizedStrings.localize("Camera Error");
                result.message = LocalizedStrings.localize("There is no camera application installed.");
            }
        } else {
            result.success = false;
            result.title = LocalizedStrings.localize("Media capture error");
            result.message = LocalizedStrings.localize("We could not access the SD card to store new media.");
        }

        return result;
    }

    /**
     * Takes the most recently taken image or video without opening a picker: the newest row by
     * DATE_TAKEN is copied into the cache folder and handled as if it had been picked.
     */
    private PickerState prepareLatestMedia(boolean isVideo) {
        final PickerState result = new PickerState();
        // From TIRAMISU on, the media-specific read permission is asked for; older versions use
        // the general external storage read permission.
        final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? (isVideo ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_MEDIA_IMAGES")
                : "android.permission.READ_EXTERNAL_STORAGE";

        if (PermissionUtils.checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            String message = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? (isVideo ? PermissionUtils.VIDEOS_RATIONALE : PermissionUtils.PHOTOS_RATIONALE)
                    : (isVideo ? PermissionUtils.READ_STORAGE_VIDEO_RATIONALE : PermissionUtils.READ_STORAGE_IMAGE_RATIONALE);
            final int requestCode = isVideo ? 9 : 4;

            requestPermission(result, message, permission, new String[]{permission}, requestCode);
        } else {
            String[] projection = {
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.MIME_TYPE
            };
            final Uri browseUri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
            Cursor cursor = context.getContentResolver().query(browseUri, projection, null, null, sortOrder);

            if (cursor != null && cursor.moveToFirst()) {
                // The DATA column holds a file path; getColumnIndexOrThrow throws if the provider
                // has no such column.
                File fileInput = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                if (fileInput.exists()) {
                    // The copy in the cache folder keeps the original file name, so using the same
                    // file again overwrites the earlier copy.
                    File fileOutput = new File(context.getCacheDir(), fileInput.getName());

                    Uri tempUri;
                    try {
                        // Reads the whole file into memory and writes it back out as the copy.
                        FileUtils.writeBytes(Files.toByteArray(new File(fileInput.getPath())), fileOutput);
                        tempUri = DownloadFiles.getFileUri(context, fileOutput);
                    } catch (IOException ioe) {
                        result.success = false;
                        result.title = LocalizedStrings.localize("Error");
                        result.message = LocalizedStrings.localize("We could not prepare your image or video for uploading.");
                        Logger2.logException(logTag, ioe);
                        cursor.close();
                        return result;
                    }

                    int taskId = IdentifiedTask.nextId();
                    // The item is named after the original file but handled through the copy's Uri
                    // and path.
                    handleMedia(fileInput.getName(), tempUri, fileOutput.getPath(), taskId, isVideo);
                } else {
                    result.success = false;
                    result.title = LocalizedStrings.localize("Image or video does not exist");
                    result.message = LocalizedStrings.localize("Image or video file appears to be deleted.");
                }

                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                result.success = false;
                result.title = LocalizedStrings.localize("No media found");
                result.message = LocalizedStrings.localize("Gallery appears to be empty.");
            }
        }

        return result;
    }

    /**
     * Opens the system picker for images or videos, after asking for the read permission if
     * needed; the choice comes back to onActivityResult with code 6 or 11.
     */
    private PickerState prepareGalleryPick(boolean isVideo) {
        final PickerState result = new PickerState();
        // If this version requires reading files, and we don't have those permissions, request them.
        final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? (isVideo ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_MEDIA_IMAGES")
                : "android.permission.READ_EXTERNAL_STORAGE";

        if (PermissionUtils.checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            String message = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? (isVideo ? PermissionUtils.VIDEOS_RATIONALE : PermissionUtils.PHOTOS_RATIONALE)
                    : (isVideo ? PermissionUtils.READ_STORAGE_VIDEO_RATIONALE : PermissionUtils.READ_STORAGE_IMAGE_RATIONALE);
            final int requestCode = isVideo ? 8 : 3;

            requestPermission(result, message, permission, new String[]{permission}, requestCode);
        } else {
            final Uri targetUri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, targetUri);

            // Multiple selection is requested only for images, when allowed; the result then
            // arrives as ClipData.
            if (!isVideo && allowMultiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }

            final int requestCode = isVideo ? 11 : 6;
            try {
                host.startActivityForResult2(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                result.success = false;
                result.title = LocalizedStrings.localize("Error");
                result.message = LocalizedStrings.localize("There is no media choosing application installed.");
            }
        }

        return result;
    }

    /**
     * Every item goes to the host's gallery first, but only images are decoded, so videos never
     * get onImageReady or onImageFailed.
     */
    private void handleMedia(final String name, final Uri uri, final String filePath, int taskId, boolean isVideo) {
        host.addToGallery(name, uri, context, taskId, isVideo);
        if (!isVideo) {
            startImageLoad(uri, filePath, name, context, host, loaderManager, allowMultiple, taskId);
        }
    }

    // Called when the invoking activity returns.

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is left to other handlers.
        if (requestCode == 1)
            return false;

        // Only the activity codes 10 and 11 mark video here; their image counterparts are 5 and 6.
        final boolean isVideo = requestCode == 10 || requestCode == 11;
        if (resultCode == Activity.RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            List<String> paths = new ArrayList<>();

            switch (requestCode) {
                case 6:
                case 11:
                    // With multiple selection the picker fills ClipData; otherwise the single
                    // choice is the intent's data. Any path found may be null, and handleMediaList
                    // then falls back to a default name.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); ++i) {
                            ClipData.Item item = clipData.getItemAt(i);

                            uris.add(item.getUri());
                            paths.add(getDataPath(item.getUri(), context));
                        }
                    } else {
                        uris.add(data.getData());
                        paths.add(getPathFromIntent(data, context));
                    }
                    break;
                case 10:
                case 5:
                    uris.add(captureUri);
                    // The capture Uri is the file provider's, whose path is no file's, so the
                    // orientation is read from the file createMediaFile made it for: the Uri's
                    // name in the app's pictures folder.
                    File captured = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            context.getString(App.getInstance().getApplicationInfo().labelRes)), captureUri.getLastPathSegment());
                    paths.add(captured.getPath());

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // Asks the media scanner to add the new file so it shows up in the gallery.
                    intent.setData(Uri.fromFile(captured));
                    context.sendBroadcast(intent);
                    break;
                default:
                    // Reached for a successful result with any code other than 1, 5, 6, 10 and 11.
                    throw new IllegalStateException("Unexpected request code");
            }

            handleMediaList(uris, paths, isVideo);
        } else if (resultCode != Activity.RESULT_CANCELED) {
            // Any other result code is passed on to the host.
            host.onRequestFailed(resultCode, isVideo);
        } else {
            // Cancelled; also passed on to the host.
            host.onRequestFailed(resultCode, isVideo);
        }

        // Every code except 1 is reported as handled, whether or not it succeeded.
        return true;
    }

    /**
     * Expects at least one grant result, and the first refused permission decides the next step.
     * When nothing was refused, or a rationale should still be shown, the same source is launched
     * again and either proceeds or shows the rationale through requestPermission; otherwise the
     * refusal is treated as final, the host is told, and a rationale is shown with no follow-up
     * action.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission codes 7, 8 and 9 are the video variants of 2, 3 and 4.
        final boolean isVideo = requestCode == 7 || requestCode == 8 || requestCode == 9;
        String denied = grantResults[0] == PackageManager.PERMISSION_GRANTED ? null : permissions[0];
        for (int i = 1; i < grantResults.length && denied == null; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = permissions[i];
            }
        }
        if (denied == null || host.shouldShowRationale(denied)) {
            int source;
            switch (requestCode) {
                case 7:
                case 2: source = 0;
                    break;
                case 8:
                case 3: source = 1;
                    break;
                // Any other code, such as 4 or 9, means latest media.
                default: source = 2;
            }

            launchSource(source, isVideo);
        } else {
            host.onRequestFailed(0, isVideo);
            String message;
            switch (requestCode) {
                case 2: message = PermissionUtils.CAMERA_STORAGE_RATIONALE;
                    break;
                case 3:
                case 4: message = PermissionUtils.READ_STORAGE_IMAGE_RATIONALE;
                    break;
                case 7: message = PermissionUtils.CAMERA_VIDEO_RATIONALE;
                    break;
                // The video message also covers codes 8 and 9.
                default: message = PermissionUtils.READ_STORAGE_VIDEO_RATIONALE;
            }

            PermissionUtils.showPermissionRationale(context, message, null);
        }
    }

    public void restoreState(Bundle savedInstanceState, String prefix) {
        // Prefixing the key lets a caller that has more than one picker keep each one's Uri apart
        // in the same Bundle.
        captureUri = savedInstanceState.getParcelable(prefix + "MediaPickingHelper.EXTRA_URI");
    }

    public void saveState(Bundle outState, String prefix) {
        outState.putParcelable(prefix + "MediaPickingHelper.EXTRA_URI", captureUri);
    }

    /**
     * Video offers only the gallery and latest media, with no camera option, so list positions
     * differ between the two modes; a choice is therefore mapped by its string id, not its
     * position. For example, which = 0 in video mode is pickFromGallery and launches source 1.
     */
    public void showSourceDialog(boolean isVideo) {
        final int[] IDS_LIST;
        if (isVideo) {
            IDS_LIST = new int[]{
                    StringResources.pickFromGallery, // Pick from gallery.
                    StringResources.latestMedia // Use the latest media.
            };
        } else {
            IDS_LIST = new int[]{
                    StringResources.captureMedia, // Capture with the camera.
                    StringResources.pickFromGallery, // Pick from gallery.
                    StringResources.latestMedia // Use the latest media.
            };
        }

        CharSequence[] items = LocalizedStrings.getStrings(IDS_LIST);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final int driverId = IDS_LIST[which];
                if (driverId == StringResources.captureMedia) {
                    launchSource(0, isVideo);
                } else if (driverId == StringResources.pickFromGallery) {
                    launchSource(1, isVideo);
                } else {
                    launchSource(2, isVideo);
                }
            }
        }).show();
    }

    /**
     * Handles an image Uri that comes from outside the pickers: it is named image.jpg, and the
     * Uri's own path is used to read the orientation.
     */
    public void handleImageUri(Uri uri) {
        int taskId = IdentifiedTask.nextId();
        handleMedia("image.jpg", uri, uri.getPath(), taskId, false);
    }

    /**
     * When a rationale is due, nothing is requested yet: the state is marked failed with
     * showDialog set, and the request waits for the dialog's positive button. Otherwise the system
     * request starts at once and the state stays a success, so launchSource shows nothing.
     */
    void requestPermission(final PickerState result, String message, final String permission, final String[] permissions, final int requestCode) {
        if (host.shouldShowRationale(permission)) {
            result.title = LocalizedStrings.localize("Error");
            result.message = message;
            result.success = false;
            result.showDialog = true;

            result.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        host.requestPermissions(permissions, requestCode);
                    }
                }
            };
        } else {
            host.requestPermissions(permissions, requestCode);
            result.success = true;
        }
    }

    /**
     * Source 0 is the camera, 1 the gallery picker and 2 the latest media; any other value throws.
     */
    public void launchSource(int source, boolean isVideo) {
        PickerState result;
        switch (source) {
            case 0:
                result = prepareCapture(isVideo);
                break;
            case 1:
                result = prepareGalleryPick(isVideo);
                break;
            case 2:
                result = prepareLatestMedia(isVideo);
                break;
            default:
                throw new IllegalStateException();
        }

        // A failure, including one that only needs a rationale, is first reported to the host with
        // result code 0, then shown as an error dialog or a permission dialog.
        if (!result.success) {
            host.onRequestFailed(0, isVideo);
            if (!result.showDialog) {
                DialogUtils.buildDialog(context, result.title, result.message, null);
            } else {
                PermissionUtils.showPermissionDialog(context, result.message, result.positiveListener);
            }
        }
    }

    /**
     * Uses the Uri's own path when it has one, and otherwise the media store DATA column.
     */
    public void handleSelectedUris(List<Uri> uris, Context context, boolean isVideo) {
        List<String> paths = new ArrayList<>();
        for (Uri u : uris) {
            paths.add(u.getPath() != null ? u.getPath() : MediaPicker.getDataPath(u, context));
        }

        handleMediaList(uris, paths, isVideo);
    }

    /**
     * paths must line up with uris and be at least as long. Each item gets its own task id and is
     * named after the last part of its path, or image.jpg or video.mp4 when there is no path.
     */
    public void handleMediaList(List<Uri> uris, List<String> paths, boolean isVideo) {
        for (int i = 0; i < uris.size(); ++i) {
            String name = isVideo ? "video.mp4" : "image.jpg";
            if (!TextUtils.isEmpty(paths.get(i))) {
                name = (new File(paths.get(i))).getName();
            }
            int taskId = IdentifiedTask.nextId();
            handleMedia(name, uris.get(i), paths.get(i), taskId, isVideo);
        }
    }
}
