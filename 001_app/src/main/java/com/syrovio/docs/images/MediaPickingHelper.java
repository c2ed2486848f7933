/*
 * Drives getting a photo or video into the app. A chooser dialog leads to a camera capture, a
 * gallery pick or the newest item in the media store, and each path is guarded by runtime
 * permission checks. Failures come back as a Result, which handleMediaAction turns into a cancel
 * callback plus a dialog. Launched activities and permission prompts return through
 * onActivityResult and onRequestPermissionsResult, which the host must forward. Permission codes
 * 2/7, 3/8 and 4/9 and activity codes 5/10 and 6/11 (image/video) tie the two halves together, and
 * the capture URI is the only state kept between calls.
 */
package com.syrovio.docs.images;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.common.base.Preconditions;
import com.google.common.io.Files;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.Permissions;
import app.ui3.IdentifiedTask;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.FileProviderUtil;
import com.syrovio.core.util.FileUtil;
import com.syrovio.core.util.PackageUtil;
import com.syrovio.docs.App;
import com.syrovio.quip.R;
import com.syrovio.view.Dialogs;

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
 * A helper encapsulating the common media picking dialog flow.
 */
public class MediaPickingHelper {
    private static final String TAG = Logging.tag(MediaPickingHelper.class);

    /**
     * Suffix of the bundle key; the caller's tag goes in front, so several helpers can save into
     * one bundle without overwriting each other's URI.
     */
    private static final String EXTRA_URI = "MediaPickingHelper.EXTRA_URI";

    /**
     * Host callbacks. The helper never launches activities or asks for permissions itself: it
     * calls startMediaActivityForResult and requestMediaPermissions, and the host must feed the
     * outcomes back into onActivityResult and onRequestPermissionsResult.
     * showMediaPermissionRationale decides between explaining a permission first and asking for it
     * straight away.
     */
    public interface Delegate {
        void didPickMedia(String fileName, Uri imageUri, Context context, int loaderId, boolean isVideo);
        void didScaleImage(String fileName, Bitmap scaledImage, Bitmap thumbnailImage, Uri imageUri);
        void didFailImageScale(String imageUrl);
        void didCancelPick(int resultCode, boolean isVideo);

        void startMediaActivityForResult(Intent intent, int requestCode);
        boolean showMediaPermissionRationale(String permission);
        void requestMediaPermissions(String permissions[], int requestCode);
    }
    /**
     * Outcome of one action attempt. It starts as a success, so a path that launches something or
     * hands off to a permission request leaves it untouched. _permissionError selects the
     * permission dialog, which uses only _message and _clickListener. Otherwise the generic dialog
     * is shown with _title and _message.
     */
    private static final class Result {
        boolean _success = true;
        boolean _permissionError = false;
        String _title = "";
        String _message = "";
        DialogInterface.OnClickListener _clickListener;
    }

    private final Context _context;
    private final Delegate _delegate;
    private final LoaderManager _loaderManager;
    /**
     * Content URI the camera was told to write to. Only onClickCaptureMedia sets it, and
     * onActivityResult reads it for codes 5 and 10, so it has to survive a recreated activity
     * through the save and restore methods.
     */
    private Uri _mediaUri;
    private final boolean _useThumbnails;

    /**
     * The loader manager hosts the background image loaders. Thumbnails are built only when
     * useThumbnails is true; otherwise didScaleImage receives null as its thumbnail.
     */
    public MediaPickingHelper(Context context, Delegate delegate, LoaderManager loaderManager, boolean useThumbnails) {
        _context = context;
        _delegate = delegate;
        _loaderManager = loaderManager;
        _useThumbnails = useThumbnails;
    }

    /**
     * The given tag prefixes the key under which the current media URI is saved.
     */
    public void onSaveInstanceState(Bundle outState, String fragTag) {
        outState.putParcelable(fragTag + EXTRA_URI, _mediaUri);
    }

    /**
     * The given tag prefixes the key under which the current media URI was saved.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState, String fragTag) {
        // Must run before onActivityResult delivers a camera result, because that path builds its
        // file path from _mediaUri.
        _mediaUri = (Uri) savedInstanceState.getParcelable(fragTag + EXTRA_URI);
    }

    /**
     * Initiates the full picking media flow that includes showing a camera roll list dialog. The method reports
     * the state of the flow to the corresponding delegate via the callback methods.
     */
    @SuppressWarnings("WeakerAccess")
    public void pickMedia(final boolean isVideo) {
        // The click handler maps the tapped position back through this array, so each row's
        // meaning comes from its string id. Video has no camera row, so position 0 means gallery
        // for video but camera for images.
        final int ids[];
        if (isVideo) {
            ids = new int[]{R.string.choose_from_gallery, R.string.use_last_taken};
        } else {
            ids = new int[]{R.string.take_with_camera, R.string.choose_from_gallery, R.string.use_last_taken};
        }
        CharSequence[] items = Localization.getStringsArray(ids);

        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any row that is neither camera nor gallery is the last-taken row.
                if (ids[which] == R.string.take_with_camera) {
                    handleMediaAction(0, isVideo);
                } else if (ids[which] == R.string.choose_from_gallery) {
                    handleMediaAction(1, isVideo);
                } else {
                    handleMediaAction(2, isVideo);
                }
            }
        });
        builder.show();
    }

    /**
     * Actions: 0 captures with the camera, 1 picks from the gallery, 2 uses the last taken media.
     */
    @SuppressWarnings("WeakerAccess")
    public void handleMediaAction(int action, boolean isVideo) {
        Result result;
        switch(action) {
            case 0:
                result = onClickCaptureMedia(isVideo);
                break;
            case 1:
                result = onClickPickMedia(isVideo);
                break;
            case 2:
                result = onClickPickLastMedia(isVideo);
                break;
            default:
                // Only 0, 1 and 2 are defined; onRequestPermissionsResult relies on the same
                // numbering when it restarts an action.
                throw new IllegalStateException();
        }

        // A failed Result cancels the pick before any dialog is shown. Permission failures get a
        // dialog whose positive button asks for the permissions again.
        if (!result._success) {
            _delegate.didCancelPick(Activity.RESULT_CANCELED, isVideo);
            if (!result._permissionError) {
                Dialogs.showGenericDialog(_context, result._title, result._message, null);
            } else {
                Permissions.showPermissionDeniedDialog(_context, result._message, result._clickListener);
            }
        }
    }

    /**
     * When a user previously denied the access to the media, we need to display a message explaining
     * why the permission confirmation dialog is important. We'll request the permission if user
     * acknowledges the message.
     */
    void handleMissingPermission(Result result, final String message, String permissionName, final String permissions[],
                                        final int requestCode) {
        // When the rationale should be shown, the Result is marked as a permission failure and the
        // request waits until the user confirms the explanation. Otherwise the system prompt is
        // requested right away and the Result stays a success, so handleMediaAction shows nothing
        // and the flow resumes in onRequestPermissionsResult.
        if (_delegate.showMediaPermissionRationale(permissionName)) {
            result._title = Localization.__("Error");
            result._message = message;
            result._success = false;
            result._permissionError = true;
            result._clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        _delegate.requestMediaPermissions(permissions, requestCode);
                    }
                }
            };
        } else {
            _delegate.requestMediaPermissions(permissions, requestCode);
            result._success = true;
        }
    }

    private Result onClickCaptureMedia(boolean isVideo) {
        Result result = new Result();
        final String permissionErrorMessage = isVideo ? Permissions.CAPTURE_VIDEO_ERROR_MESSAGE : Permissions.CAPTURE_IMAGE_ERROR_MESSAGE;
        // Permission request codes for video and image capture
        final int requestCode = isVideo ? 7 : 2;

        // Camera is checked before storage. Either missing permission asks for both together, and
        // the rationale check uses whichever permission failed first.
        if (Permissions.checkSelfPermission(_context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            handleMissingPermission(result, permissionErrorMessage, Manifest.permission.CAMERA,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return result;
        }

        if (Permissions.checkSelfPermission(_context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            handleMissingPermission(result, permissionErrorMessage, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return result;
        }

        String intendActionType = isVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE;
        Intent intent = new Intent(intendActionType);
        // start activity
        Uri mediaUri = getNewMediaUri(_context, null, isVideo);
        // A null URI means external storage is not mounted or the app's picture folder could not
        // be made.
        if (mediaUri != null) {
            // Stored before launching so the result handler knows where the camera wrote; it is
            // kept even when no camera app is found.
            _mediaUri = mediaUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
            // Capture checks for a handler up front, while the gallery path catches
            // ActivityNotFoundException instead.
            if (PackageUtil.canHandleIntent(intent)) {

                // Activity request codes for video and image capture
                int captureRequestCode = isVideo ? 10 : 5;
                _delegate.startMediaActivityForResult(intent, captureRequestCode);
            } else {
                result._success = false;
                result._title = Localization.__("Camera Error");
                result._message = Localization.__("There is no camera application installed.");
            }
        } else {
            result._success = false;
            result._title = Localization.__("Media capture error");
            result._message = Localization.__("We could not access the SD card to store new media.");
        }
        return result;
    }

    private Result onClickPickMedia(boolean isVideo) {
        Result result = new Result();

        // Picking needs only read access. Its request code differs from the last-taken path, so a
        // granted permission restarts the right action.
        if (Permissions.checkSelfPermission(_context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String permissionMessage = isVideo ? Permissions.PICK_VIDEO_ERROR_MESSAGE : Permissions.PICK_IMAGE_ERROR_MESSAGE;
            // Permission request codes for picking video and image
            int requestCode = isVideo ? 8 : 3;
            handleMissingPermission(result, permissionMessage,
                    Manifest.permission.READ_EXTERNAL_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            return result;
        }

        final Uri imageUrl = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final Intent pickIntent = new Intent(Intent.ACTION_PICK, imageUrl);

        // Only images allow several selections. Those items then arrive as ClipData, which
        // onActivityResult reads for request code 6.
        if (!isVideo) {
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        // Activity request codes for picking video and image from the gallery
        final int requestResult = isVideo ? 11 : 6;
        try {
            _delegate.startMediaActivityForResult(pickIntent, requestResult);
        } catch (ActivityNotFoundException e) {
            result._success = false;
            result._title = Localization.__("Error");
            result._message = Localization.__("There is no media choosing application installed.");
        }
        return result;
    }

    private Result onClickPickLastMedia(boolean isVideo) {
        Result result = new Result();
        // Check if the permission was already granted
        if (Permissions.checkSelfPermission(_context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted so request it or display a confirmation
            String permissionMessage = isVideo ? Permissions.PICK_VIDEO_ERROR_MESSAGE : Permissions.PICK_IMAGE_ERROR_MESSAGE;
            // Permission request codes for using the last taken video and image
            int requestPermissionResult = isVideo ? 9 : 4;
            handleMissingPermission(result, permissionMessage, Manifest.permission.READ_EXTERNAL_STORAGE,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestPermissionResult);
            return result;
        }

        // Only the newest row is used, and only its DATA column, which holds a file path.
        String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.MIME_TYPE };
        Uri imageUrl = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Sorting by DATE_TAKEN descending puts the most recent item first, so moveToFirst lands
        // on it.
        final Cursor cursor = _context.getContentResolver().query(imageUrl,
                projection, // Which columns to return
                null,       // Return all rows
                null,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        // A null cursor or a query with no rows is reported as an empty gallery.
        if (cursor != null && cursor.moveToFirst()) {
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            File originalFile = new File(cursor.getString(dataColumn));
            // The stored path can outlive its file, so existence is checked before copying.
            if (originalFile.exists()) {
                String fileName = originalFile.getName();
                // The file is copied into the cache directory under its own name, replacing any
                // earlier copy with that name, and the copy is exposed through the file provider.
                // The EXIF reader later opens this copy's path.
                final File cachedFile = new File(_context.getCacheDir(), fileName);
                Uri fileUri;
                try {
                    FileUtil.writeAtomic(Files.toByteArray(new File(originalFile.getPath())), cachedFile);
                    fileUri = FileProviderUtil.getUri(_context, cachedFile);
                } catch (IOException e) {
                    result._success = false;
                    result._title = Localization.__("Error");
                    result._message = Localization.__("We could not prepare your image or video for uploading.");
                    // The cursor is closed here as well because this branch returns early.
                    Logging.logException(TAG, e);
                    cursor.close();
                    return result;
                }
                // Each selection takes a fresh loader id so it never picks up a finished loader.
                final int loaderId = IdentifiedTask.nextId();
                processMediaSelection(fileName, fileUri, cachedFile.getPath(), loaderId, isVideo);
            } else {
                result._success = false;
                result._title = Localization.__("Image or video does not exist");
                result._message = Localization.__("Image or video file appears to be deleted.");
            }
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            result._success = false;
            result._title = Localization.__("No media found");
            result._message = Localization.__("Gallery appears to be empty.");
        }
        return result;
    }

    /**
     * Builds a content URI for a file that does not exist yet, in a folder named after the app
     * label inside the shared Pictures directory; no file is created. Without a name, the file is
     * IMG_ or VID_ plus a yyyyMMdd_HHmmss stamp with .jpg or .mp4. Returns null when storage is
     * not mounted or the folder cannot be made.
     */
    public static Uri getNewMediaUri(final Context context, final String fileName, boolean isVideo) {
        Uri result = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            int id = App.get().getApplicationInfo().labelRes;
            String appName = context.getString(id);
            File mediaStorage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
            // mkdir makes only the last level, so this relies on the Pictures directory already
            // existing.
            if (!mediaStorage.exists() && !mediaStorage.mkdir()) {
                return null;
            }
            File file = null;
            // Locale.US keeps the stamp's digits ASCII whatever the device language.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String tempFileName = isVideo ? "VID_" + timeStamp + ".mp4" : "IMG_" + timeStamp + ".jpg";
            // A caller-given name replaces the stamped one, and isVideo then has no effect.
            if (fileName != null) {
                tempFileName = fileName;
            }
            file = new File(mediaStorage.getPath(), tempFileName);
            result = FileProviderUtil.getUri(context, file);
        }
        return result;
    }

    /**
     * Feeds an externally obtained image straight into the selection path as image.jpg. The URI's
     * own path is used as the file path for reading EXIF orientation.
     */
    public void uploadImage(Uri imageUri) {
        final int loaderId = IdentifiedTask.nextId();
        processMediaSelection("image.jpg", imageUri, imageUri.getPath(), loaderId, false);
    }

    /**
     * Returns false only for request code 1, leaving it to the caller. Every other code is treated
     * as this helper's, and only 10 and 11 count as video.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case 1:
                return false;
        }

        // 10: video from camera, 11: video from gallery
        boolean isVideo = requestCode == 10 ||
                requestCode == 11;

        // Any result other than OK, for any code except 1, ends in didCancelPick and returns
        // before the request code is checked, so an unknown code with a cancel does not throw.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // user canceled image picking
                _delegate.didCancelPick(resultCode, isVideo);
            } else {
                _delegate.didCancelPick(resultCode, isVideo);
            }
            return true;
        }

        // Two index-aligned lists: the URI handed to the delegate, and a file path used for the
        // name and EXIF orientation.
        List<Uri> imageUris = new ArrayList<>();
        List<String> filePaths = new ArrayList<>();
        switch(requestCode) {
            case 5:
            case 10:
                imageUris.add(_mediaUri);
                // _mediaUri is the file provider's, whose path is no file's, so the path is the
                // file's that getNewMediaUri made it for: the uri's name in the app's pictures folder.
                File captured = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        _context.getString(App.get().getApplicationInfo().labelRes)), _mediaUri.getLastPathSegment());
                filePaths.add(captured.getPath());
                // add image to gallery
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scanner gets a file URI of the real path so the new capture shows up in the
                // gallery.
                mediaScanIntent.setData(Uri.fromFile(captured));
                _context.sendBroadcast(mediaScanIntent);
                break;
            case 6:
            case 11:
                // Multi-select results come as ClipData, one item per picked file; a single pick
                // comes as getData. Either way the file path may be null when the provider has no
                // DATA column, and processMedia then substitutes a default name.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        imageUris.add(item.getUri());
                        filePaths.add(getFilePathFromUri(item.getUri(), _context));
                    }
                } else {
                    imageUris.add(data.getData());
                    filePaths.add(getFilePathFromIntent(data, _context));
                }
                break;
            default:
                // Reached only for an OK result carrying a code this helper never issued.
                throw new IllegalStateException("Unexpected request code");
        }
        processMedia(imageUris, filePaths, isVideo);
        return true;
    }

    /**
     * Overload for URIs obtained elsewhere: the URI's own path is taken when it has one, and the
     * media store is queried only when it has none.
     */
    public void processMedia(List<Uri> imageUris, Context context, boolean isVideo) {
        List<String> imageFilePaths = new ArrayList<>();
        for (Uri imageUri : imageUris) {
            String filePath = null;
            if (imageUri.getPath() != null) {
                filePath = imageUri.getPath();
            } else {
                filePath = MediaPickingHelper.getFilePathFromUri(imageUri, context);
            }
            imageFilePaths.add(filePath);
        }
        processMedia(imageUris, imageFilePaths, isVideo);
    }

    /**
     * Processes the selected by user media from the gallery or camera.
     */
    public void processMedia(final List<Uri> imageUris, final List<String> imageFilePaths, boolean isVideo) {
        // Each item gets its own loader id and takes its name from the last segment of its path,
        // so /a/b/photo.jpg gives photo.jpg. An empty or null path falls back to image.jpg or
        // video.mp4. imageFilePaths must be at least as long as imageUris.
        for (int i=0; i<imageUris.size(); i++) {
            String fileName = isVideo ? "video.mp4" : "image.jpg";
            if (!TextUtils.isEmpty(imageFilePaths.get(i))) {
                fileName = new File(imageFilePaths.get(i)).getName();
            }
            final int loaderId = IdentifiedTask.nextId();
            processMediaSelection(fileName, imageUris.get(i), imageFilePaths.get(i), loaderId, isVideo);
        }
    }

    private void processMediaSelection(final String fileName, final Uri fileUri, final String filePath,
                                              int loaderId, boolean isVideo) {
        // The delegate hears of the pick before any decoding starts. Videos stop here, while
        // images are also decoded and scaled in the background, and those later callbacks carry
        // the file name and URI rather than the loader id.
        _delegate.didPickMedia(fileName, fileUri, _context, loaderId, isVideo);
        if (!isVideo) {
            rotateScaleImageAsync(fileUri, filePath, fileName, _context, _delegate, _loaderManager, _useThumbnails, loaderId);
        }
    }

    /**
     * Request codes here are the permission codes from the onClick methods: 2, 3, 4 for images and
     * 7, 8, 9 for video.
     */
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // 7: capture video, 8: pick video, 9: last taken video
        boolean isVideo = requestCode == 7 ||
                requestCode == 8 ||
                requestCode == 9;
       // The first denied result decides; for camera requests CAMERA and then storage.
       int denied = 0;
       // Finds the first non-granted entry, stopping at the last index. For [granted, denied] it
       // stops at 1, which is denied. For [granted, granted] it also ends at 1, which is granted,
       // so the action restarts.
       while (denied < grantResults.length - 1 && grantResults[denied] == PackageManager.PERMISSION_GRANTED) {
           denied++;
       }
       // When a denial comes without a rationale to show, the user chose not to be asked again.
       // The pick is cancelled and a dialog points to settings instead of prompting.
       if (grantResults[denied] != PackageManager.PERMISSION_GRANTED) {
           // If user denied permission and did not click on never ask me again, then show rationale dialog and
           // request permissions again on OK click
           if (!_delegate.showMediaPermissionRationale(permissions[denied])) {
               // User denied permission and checked 'Never ask me again' - must to go to the settings to grant permission
               _delegate.didCancelPick(Activity.RESULT_CANCELED, isVideo);

               String message;

               switch (requestCode) {
                   case 7:
                       message = Permissions.CAPTURE_VIDEO_ERROR_MESSAGE;
                       break;
                   case 2:
                       message = Permissions.CAPTURE_IMAGE_ERROR_MESSAGE;
                       break;
                   default:
                       // Codes 3 and 4 are image picks; 8, 9 and any other code get the video pick
                       // message.
                       message = requestCode == 3 ||
                               requestCode == 4 ?
                               Permissions.PICK_IMAGE_ERROR_MESSAGE : Permissions.PICK_VIDEO_ERROR_MESSAGE;
               }

               Permissions.showPermissionHardDeniedDialog(_context, message, null);
               return;
           }
       }
        // Permission granted, or a rationale can still be shown: restart the media action
        int delegateRequestCode;
        // Maps a permission code back to its action: 7 and 2 to capture, 8 and 3 to pick, 9, 4 and
        // anything else to last taken. The action re-checks permissions, so after a denial that
        // still allows a rationale, it now shows the explanation dialog instead of prompting
        // again.
        switch (requestCode) {
            case 7:
                isVideo = true;
                delegateRequestCode = 0;
                break;
            case 2:
                delegateRequestCode = 0;
                break;
            case 8:
                isVideo = true;
                delegateRequestCode = 1;
                break;
            case 3:
                delegateRequestCode = 1;
                break;
            case 9:
                isVideo = true;
                delegateRequestCode = 2;
                break;
            case 4:
            default:
                delegateRequestCode = 2;
        }
        handleMediaAction(delegateRequestCode, isVideo);

    }

    private static String getFilePathFromIntent(final Intent data, final Context context) {
        Uri originalUri = data.getData();
        if (originalUri == null) {
            return null;
        }
        return getFilePathFromUri(originalUri, context);
    }

    /**
     * Asks the content resolver for the DATA column of the URI. Returns null when the query yields
     * no cursor, no rows or no such column, and closes the cursor before returning.
     */
    public static String getFilePathFromUri(Uri originalUri, final Context context) {
        String[] filePathColumn = { MediaStore.Images.ImageColumns.DATA };

        // Get the cursor
        Cursor cursor = context.getContentResolver().query(originalUri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        String imgDecodableString = null;
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        if (cursor.moveToFirst() && columnIndex >= 0) {
            imgDecodableString = cursor.getString(columnIndex);
        }
        cursor.close();
        return imgDecodableString;
    }

    /**
     * Rotates the image at the given URI so it is oriented upright and downscales it if the longest
     * side has more than 1200px. The resulting pair contains the downscaled bitmap and its thumbnail.
     *
     * @param imageFilePath is a path to the image file
     */
    private static void rotateScaleImageAsync(final Uri imageUrl, final String imageFilePath, final String fileName,
                                              final Context context, final Delegate delegate,
                                              final LoaderManager loaderManager, final boolean useThumbnail, int loaderId) {
        // initLoader reuses an existing loader with the same id, so callers pass a fresh id per
        // image to get a new BitmapLoader each time.
        loaderManager.initLoader(loaderId, null, new LoaderManager.LoaderCallbacks<Pair<Bitmap, Bitmap>>() {
            @Override
            public Loader<Pair<Bitmap, Bitmap>> onCreateLoader(int i, Bundle bundle) {
                return new BitmapLoader(context, imageUrl, imageFilePath, useThumbnail);
            }

            @Override
            public void onLoadFinished(Loader<Pair<Bitmap, Bitmap>> pairLoader, Pair<Bitmap, Bitmap> data) {
                // A null result means decoding, EXIF reading or scaling failed; the user sees an
                // error dialog and the delegate receives the file name.
                if (data != null) {
                    delegate.didScaleImage(fileName, data.first, data.second, imageUrl);
                } else {
                    showImageProcessingErrorDialog(context);
                    delegate.didFailImageScale(fileName);
                }
                // Destroying the loader after delivery keeps LoaderManager from handing the same
                // result to a later callback, such as after the host is recreated.
                loaderManager.destroyLoader(pairLoader.getId());
            }

            @Override
            public void onLoaderReset(Loader<Pair<Bitmap, Bitmap>> pairLoader) {
            }
        });
    }

    /**
     * Decodes only the header, so no pixels are allocated. If the stream cannot be decoded,
     * BitmapFactory leaves -1 in both sizes, which later yields a sample size of 0, treated as 1.
     */
    private static Point readBitmapSize(Context context, Uri uri) throws Exception {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            Point size = new Point();
            size.x = options.outWidth;
            size.y = options.outHeight;
            return size;
        } finally {
            in.close();
        }
    }

    /**
     * A fresh stream is opened because the first pass consumed the previous one.
     */
    private static Bitmap readDownsampledBitmap(Context context, Uri uri, Point originalSize) throws Exception {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The sample size is the longest side divided by 1200, rounded down. BitmapFactory
            // treats values below 1 as 1 and rounds others down to a power of two. A 4000 by 3000
            // image gives 3, decoded as 2, so 2000 by 1500; anything under 2400 on its longest
            // side is decoded at full size.
            options.inSampleSize = Math.max(originalSize.x, originalSize.y) / 1200;
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Reads the EXIF orientation tag from a real file path. A null path, a missing file or a
     * missing tag gives ORIENTATION_UNDEFINED, while other read or parse errors propagate to the
     * loader, which then yields null.
     */
    private static int readOrientation(final String imageFilePath) throws Exception {
        if (imageFilePath == null) {
            return ExifInterface.ORIENTATION_UNDEFINED;
        }

        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(imageFilePath);
        } catch (FileNotFoundException e) {
            exifInterface = null;
        }
        String orientationValue = exifInterface != null ? exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
        return orientationValue != null ? Integer.parseInt(orientationValue) : ExifInterface.ORIENTATION_UNDEFINED;
    }

    /**
     * Only the three plain rotations are applied; mirrored, transposed and undefined orientations
     * leave the pixels unrotated. Scaling keeps the aspect ratio and only shrinks: for the 2000 by
     * 1500 example with maxSize 1200, the scale is 0.6 and the result is 1200 by 900.
     */
    private static Bitmap rotateAndScaleBitmap(Bitmap result, int orientation, int maxSize) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                break;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        // A failed check throws IllegalStateException, which BitmapLoader catches and turns into a
        // null result.
        Preconditions.checkState(width < 2400);
        Preconditions.checkState(height < 2400);
        // The longest side is the same before and after a 90 or 270 degree turn, so measuring the
        // unrotated bitmap is enough.
        float maxDimension = Math.max(width, height);
        if (maxDimension > maxSize) {
            float scale = maxSize / maxDimension;
            matrix.postScale(scale, scale);
        }
        // Passing true as the last argument filters the pixels while they are resampled.
        result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
        return result;
    }

    private static void showImageProcessingErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Localization.__("Image Error"));
        builder.setMessage(Localization.__("We could not prepare your image for uploading."));
        builder.setPositiveButton(Localization.__("OK"), null);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs the decode pipeline off the main thread: read the bounds, decode downsampled, read EXIF
     * orientation, scale upright to 1200, then make an optional thumbnail. The URI must be
     * openable twice, once per pass, and _imageFilePath, possibly null, is used only for
     * orientation.
     */
    private static class BitmapLoader extends IdentifiedTask<Pair<Bitmap, Bitmap>> {
        private final Uri _imageUrl;
        private final String _imageFilePath;
        private final boolean _useThumbnail;

        public BitmapLoader(Context context, Uri imageUrl, String imageFilePath, boolean useThumbnail) {
            super(context);
            _imageUrl = imageUrl;
            _imageFilePath = imageFilePath;
            _useThumbnail = useThumbnail;
        }

        @Override
        public Pair<Bitmap, Bitmap> loadInBackground() {
            try {
                Point originalSize = readBitmapSize(getContext(), _imageUrl);
                Bitmap bitmap = readDownsampledBitmap(getContext(), _imageUrl, originalSize);
                if (bitmap == null) {
                    Logging.w(TAG, "Could not decode " + _imageUrl);
                    return null;
                }
                int orientation = readOrientation(_imageFilePath);
                Bitmap result = rotateAndScaleBitmap(bitmap, orientation, 1200);
                int smallSize = getContext().getResources().getDimensionPixelSize(R.dimen.activity_message_image_thumbnail_size);
                // The thumbnail is made from the already upright result, so it passes UNDEFINED to
                // avoid turning it a second time. Its longest side is limited to the thumbnail
                // dimension resource.
                Bitmap thumbnail = _useThumbnail ? rotateAndScaleBitmap(result, ExifInterface.ORIENTATION_UNDEFINED, smallSize) : null;
                return new Pair<>(result, thumbnail);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
