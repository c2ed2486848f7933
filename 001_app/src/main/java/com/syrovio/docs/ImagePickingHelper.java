/*
 * Lets the user get an image from a camera capture, a gallery pick or the newest image in the
 * media store, then decodes, downsamples, rotates and scales it in the background and reports each
 * stage through Callback. pickImage shows a three-item dialog. Its click handler stores a Params
 * entry in the static sParams map under a fresh id, checks runtime permissions, and then either
 * asks for them or starts an activity with that id as request code. The hosting activity must
 * forward its results to onActivityResult and onRequestPermissionsResult, which look the entry up
 * by request code and remove it, so that id is the only link between a click and its result. Every
 * image that is accepted ends in rotateScaleImageAsync, which calls didScaleImage or
 * didFailImageScale.
 */
package com.syrovio.docs;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.syrovio.docs.App;
import com.syrovio.boot.Logging;
import com.syrovio.core.FileProviderUtil;
import com.syrovio.core.android.Permissions;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.PackageUtil;
import com.syrovio.guava.Files;
import com.google.common.collect.Maps;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Dialogs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Has only static members, so all state sits in sParams and sParamIdCounter and is shared by every
 * caller in the process.
 */
public class ImagePickingHelper {
    private static final String TAG = Logging.tag(ImagePickingHelper.class);

    /**
     * For a successful pick, didPickImage comes first with the image name, and later didScaleImage
     * or didFailImageScale comes from the background decode. didCancelPick is called instead when
     * the pick is cancelled, a permission is refused, or a click fails before any image is read.
     */
    public static interface Callback {
        // Called with the actual data for the chosen image.
        void didScaleImage(String imageName, Bitmap bitmap);

        // Called on a scaling error
        void didFailImageScale();

        // Called when the image is picked, but before we know what the data size will be
        void didPickImage(String imageName, Activity owner);

        // Called when the user has canceled the pick workflow, or there is an error choosing an image.
        void didCancelPick(int resultCode);
    }

    /**
     * onActivityResult returns false only for this request code; any other code, even one with no
     * stored entry, gives true.
     */
    private static final int ILLEGAL_REQUEST_CODE = 1;

    /**
     * These are the indexes of the three options in the order pickImage lists them. The dialog's
     * which value is stored in Params and later selects the branch in onActivityResult and
     * onRequestPermissionsResult.
     */
    private static final int DIALOG_CAPTURE_IMAGE = 0;
    private static final int DIALOG_PICK_IMAGE = 1;
    private static final int DIALOG_PICK_LAST_IMAGE = 2;

    /**
     * Target length of the longer side; it sets both the decode sample size and the final scale
     * factor in rotateAndScaleBitmap.
     */
    private static final int MAX_IMAGE_DIMENSION = 1200;

    /**
     * Holds the context of one pick, kept in sParams between the click and its activity or
     * permission result. imageUri is set only on the capture path, to the uri the camera app
     * writes to.
     */
    private static class Params {
        public final Callback callback;
        public final Activity activity;
        public final int which;
        public Uri imageUri;

        public Params(Callback callback, Activity activity, int which) {
            this.callback = callback;
            this.activity = activity;
            this.which = which;
        }
    }

    /**
     * Request-code source for both startActivityForResult and requestPermissions. It starts above
     * ILLEGAL_REQUEST_CODE so a generated id never equals it. Entries stay in sParams until
     * onActivityResult, onRequestPermissionsResult, a failed click or a finished last-image pick
     * removes them.
     */
    private static int sParamIdCounter = 101;
    /**
     * Keyed by request code. Because the same key is handed to the system, the entry is what
     * restores callback, activity and option when a result arrives.
     */
    private static Map<Integer, Params> sParams = Maps.newHashMap();

    /**
     * The options must stay in the same order as the DIALOG_ constants, since the click handler
     * receives the item index as which.
     */
    public static void pickImage(final Activity activity, final Callback callback) {
        CharSequence[] options =
            Localization.getStringsArray(R.string.take_with_camera,
                                         R.string.choose_from_gallery,
                                         R.string.use_last_image_taken);

        new AlertDialog.Builder(activity)
            .setItems(options, newOnClickListener(activity, callback))
            .show();
    }

    /**
     * Outcome of a click handler. success false makes the listener drop the entry, cancel the pick
     * and show a dialog built from title and message, and permissionError switches that dialog to
     * the permission-denied one with clickListener as its retry action. success also stays true
     * when a permission request was sent instead of an activity.
     */
    private static final class Result {
        boolean success = true;
        boolean permissionError = false;
        String title = "";
        String message = "";
        OnClickListener clickListener;
    }

    /**
     * Each click makes a new Params entry before dispatching, so every attempt gets its own
     * request code. That includes the re-run from onRequestPermissionsResult, which passes a null
     * dialog that is never read.
     */
    private static final DialogInterface.OnClickListener newOnClickListener(
            final Activity activity, final Callback callback) {
        return new OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final int paramId = createParams(activity, callback, which);
                final Params params = sParams.get(paramId);

                final Result result;
                switch (which) {
                    case DIALOG_CAPTURE_IMAGE:
                        result = onClickCaptureImage(params, paramId);
                        break;
                    case DIALOG_PICK_IMAGE:
                        result = onClickPickImage(params, paramId);
                        break;
                    case DIALOG_PICK_LAST_IMAGE:
                        result = onClickPickLastImage(params, paramId);
                        break;
                    default:
                        // Reached only for an index outside the three listed options.
                        throw new IllegalStateException();
                }

                // On failure nothing was started for this code, so no result will come back; the
                // entry is removed here and the caller hears of the cancel before the dialog
                // appears.
                if (!result.success) {
                    sParams.remove(paramId);
                    callback.didCancelPick(Activity.RESULT_CANCELED);

                    // A permission error shows the permission-denied dialog, whose button is the
                    // Result's clickListener and asks again under a new entry; other failures get
                    // a plain dialog.
                    if (!result.permissionError) {
                        Dialogs.showGenericDialog(activity, result.title, result.message);
                    } else {
                        Permissions.showPermissionDeniedDialog(activity, result.message, result.clickListener);
                    }
                }
            }
        };
    }

    /**
     * The counter is post-incremented, so the first id is 101, the next 102 and so on. The id
     * doubles as the request code passed to the system.
     */
    private static int createParams(
            final Activity activity, final Callback callback, final int which) {
        final Params params = new Params(callback, activity, which);
        final int paramId = sParamIdCounter++;
        sParams.put(paramId, params);

        return paramId;
    }

    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE, checked in that order, and every request here
     * asks for both together. If a missing one has a rationale to show, the result carries a
     * permission error whose button makes a fresh entry and asks again. Otherwise the request goes
     * out at once under paramId, success stays true, and the entry waits for
     * onRequestPermissionsResult.
     */
    private static Result onClickCaptureImage(final Params params, final int paramId) {
        final Result result = new Result();

        int permission = Permissions.checkSelfPermission(params.activity, Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (Permissions.shouldShowRequestPermissionRationale(params.activity, Manifest.permission.CAMERA)) {
                result.title = Localization.__("Error");
                result.message = Permissions.CAPTURE_IMAGE_ERROR_MESSAGE;
                result.success = false;
                result.permissionError = true;
                result.clickListener = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final int paramId = createParams(
                                params.activity, params.callback, DIALOG_CAPTURE_IMAGE);

                        Permissions.requestPermissions(
                                params.activity,
                                new String[] {
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                paramId);
                    }
                };

                return result;
            } else {
                Permissions.requestPermissions(
                        params.activity,
                        new String[] {
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        paramId);
                result.success = true;
                return result;
            }
        }

        // Reached only with CAMERA granted. This check mirrors the camera one, so either missing
        // permission leads to the same joint request.
        permission = Permissions.checkSelfPermission(params.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (Permissions.shouldShowRequestPermissionRationale(params.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                result.title = Localization.__("Error");
                result.message = Permissions.CAPTURE_IMAGE_ERROR_MESSAGE;
                result.success = false;
                result.permissionError = true;
                result.clickListener = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final int paramId = createParams(
                                params.activity, params.callback, DIALOG_CAPTURE_IMAGE);

                        Permissions.requestPermissions(
                                params.activity,
                                new String[] {
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                paramId);
                    }
                };

                return result;
            } else {
                Permissions.requestPermissions(
                        params.activity,
                        new String[] {
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        paramId);
                result.success = true;
                return result;
            }
        }

        // With both permissions held, the camera app is told to write to a new uri in the app's
        // pictures folder. That uri is kept in params because onActivityResult reads the location
        // from there rather than from the returned intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri file = getNewImageUri(params.activity, null);
        // A null uri means external storage is not mounted or the folder could not be made.
        if (file != null) {
            params.imageUri = file;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, params.imageUri);

            // The handler check comes before startActivityForResult; when it fails, the result
            // carries a camera error and nothing is started.
            if (PackageUtil.canHandleIntent(intent)) {
                params.activity.startActivityForResult(intent, paramId);
            } else {
                result.success = false;
                result.title = Localization.__("Camera Error");
                result.message = Localization.__("There is no camera application installed.");
            }
        } else {
            result.success = false;
            result.title = Localization.__("Image capture error");
            result.message = Localization.__("We could not access the SD card to store a new image.");
        }

        return result;
    }

    /**
     * Only READ_EXTERNAL_STORAGE is needed here, with the same rationale-or-request split as
     * capture. Once it is granted, an ACTION_PICK on the external images collection is started
     * with paramId, and the chosen uri arrives in onActivityResult.
     */
    private static Result onClickPickImage(final Params params, final int paramId) {
        final Result result = new Result();

        int permission = Permissions.checkSelfPermission(params.activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (Permissions.shouldShowRequestPermissionRationale(params.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                result.title = Localization.__("Error");
                result.message = Permissions.PICK_IMAGE_ERROR_MESSAGE;
                result.success = false;
                result.permissionError = true;
                result.clickListener = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final int paramId = createParams(
                                params.activity, params.callback, DIALOG_PICK_IMAGE);

                        Permissions.requestPermissions(
                                params.activity,
                                new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                                paramId);
                    }
                };

                return result;
            } else {
                Permissions.requestPermissions(
                        params.activity,
                        new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                        paramId);
                result.success = true;
                return result;
            }
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // A missing handler is caught here as ActivityNotFoundException rather than checked
        // beforehand, and it leads to the same kind of failure result.
        try {
            params.activity.startActivityForResult(intent, paramId);
        } catch (ActivityNotFoundException ex) {
            // This happens if the device does not contain any application to
            // be able to handle image picking.
            result.success = false;
            result.title = Localization.__("Error");
            result.message = Localization.__("There is no image choosing application installed.");
        }

        return result;
    }

    /**
     * Takes the newest image without another activity. After the same READ_EXTERNAL_STORAGE check,
     * it queries the media store sorted by DATE_TAKEN descending and uses only the first row. That
     * file is copied into the cache directory under its own name and decoded from there, so the
     * flow completes inside this call and never reaches onActivityResult.
     */
    private static Result onClickPickLastImage(final Params params, final int paramId) {
        final Result result = new Result();

        int permission = Permissions.checkSelfPermission(params.activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (Permissions.shouldShowRequestPermissionRationale(params.activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                result.title = Localization.__("Error");
                result.message = Permissions.PICK_IMAGE_ERROR_MESSAGE;
                result.success = false;
                result.permissionError = true;
                result.clickListener = new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final int paramId = createParams(
                                params.activity, params.callback, DIALOG_PICK_LAST_IMAGE);

                        Permissions.requestPermissions(
                                params.activity,
                                new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                                paramId);
                    }
                };

                return result;
            } else {
                Permissions.requestPermissions(
                        params.activity,
                        new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                        paramId);
                result.success = true;
                return result;
            }
        }

        String[] projection = new String[] {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.MIME_TYPE
        };
        Cursor cursor = params.activity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");

        // moveToFirst fails on an empty result, which is reported as an empty gallery; a null
        // cursor takes the same branch.
        if (cursor != null && cursor.moveToFirst()) {
            // The DATA column holds a file system path, which is why the file is checked for
            // existence before it is read.
            File file = new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));

            if (file.exists()) {
                String sourceFileName = file.getName();
                // The cache copy keeps the source file name, which is also the name passed to
                // didPickImage.
                File tempFile = new File(params.activity.getCacheDir(), sourceFileName);
                try {
                    byte[] bytes = Files.toByteArray(new File(file.getPath()));
                    Files.writeAtomic(bytes, tempFile);
                    FileProviderUtil.getUri(params.activity, tempFile);
                } catch (IOException ex) {
                    // On a failed read or write, the cursor is closed before the early return
                    // because that return skips the close below. The entry is left for the click
                    // listener to remove.
                    result.success = false;
                    result.title = Localization.__("Error");
                    result.message = Localization.__("We could not prepare your image for uploading.");

                    Logging.logException(TAG, ex);

                    cursor.close();
                    return result;
                }

                // No activity or permission result follows, so the entry is released here.
                sParams.remove(paramId);
                params.callback.didPickImage(sourceFileName, params.activity);
                Params asyncTaskParams = new Params(params.callback, params.activity, params.which);
                // The provider uri of the cache copy feeds the decoder, while the cache file path
                // is what the EXIF orientation is read from.
                rotateScaleImageAsync(
                        FileProviderUtil.getUri(params.activity, tempFile),
                        tempFile.getPath(),
                        sourceFileName,
                        asyncTaskParams);
            } else {
                result.success = false;
                result.title = Localization.__("Image does not exist");
                result.message = Localization.__("Image file appears to be deleted.");
            }

            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            result.success = false;
            result.title = Localization.__("No images found");
            result.message = Localization.__("Gallery appears to be empty.");
        }

        return result;
    }

    /**
     * Returns a file provider uri for a file in a folder named after the app label inside the
     * public pictures directory. It returns null if external storage is not mounted or the folder
     * cannot be made. With a null argument the name is IMG_ plus a yyyyMMdd_HHmmss stamp and .jpg;
     * otherwise the argument is used as the whole file name.
     */
    public static Uri getNewImageUri(final Context context,
                                     final String fileNameSuffixToUse) {
        Uri file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String appName = context.getString(App.get().getApplicationInfo().labelRes);
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);

            // Create the storage directory if it does not exist
            if (! mediaStorageDir.exists()) {
                // mkdir creates only the last level, so this also returns null when the pictures
                // directory itself is missing.
                if (! mediaStorageDir.mkdir()) {
                    return file;
                }
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String fileName;
            if (fileNameSuffixToUse != null) {
                fileName = fileNameSuffixToUse;
            } else {
                fileName = "IMG_"+ timeStamp + ".jpg";
            }

            file = FileProviderUtil.getUri(context, new File(mediaStorageDir.getPath(), fileName));
        }
        return file;
    }

    /**
     * Processes an image the caller already has, bypassing the dialog and sParams. The Params gets
     * -1 as option, the name is always image.jpg, and the uri's own path is what readOrientation
     * is given.
     */
    public static void uploadImage(Uri imageUri, final Activity activity, final Callback callback) {
        Params asyncTaskParams = new Params(callback, activity, -1);
        asyncTaskParams.callback.didPickImage("image.jpg", activity);
        rotateScaleImageAsync(imageUri, imageUri.getPath(), "image.jpg", asyncTaskParams);
    }

    /**
     * The hosting activity must pass every result here. The stored entry is removed first, so a
     * second delivery of the same code only logs. RESULT_OK continues to the decode, and any other
     * result code is handed unchanged to didCancelPick.
     */
    public static boolean onActivityResult(
            final int requestCode, final int resultCode, final Intent data, final Activity activity) {
        final boolean success;
        if (requestCode == ILLEGAL_REQUEST_CODE) {
            success = false;
        } else {
            final Params params = sParams.remove(requestCode);

            if (params == null) {
                Logging.logException(TAG, new RuntimeException(
                        "Image insertion context not found, paramId: " + requestCode));
                success = true;
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    final String imagePath;
                    final Uri imageUri;
                    switch (params.which) {
                        case DIALOG_CAPTURE_IMAGE:
                            // Use the output location specified when the intent was created.
                            imageUri = params.imageUri;
                            // The camera app writes to the EXTRA_OUTPUT uri set in
                            // onClickCaptureImage, so the image location comes from the stored
                            // params rather than from data. That uri is the file provider's, whose
                            // path is no file's, so the path is the file's that getNewImageUri
                            // made it for: the uri's name in the app's pictures folder.
                            imagePath = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                    params.activity.getString(App.get().getApplicationInfo().labelRes)), imageUri.getLastPathSegment()).getPath();

                            // Broadcasts a media scan for the rebuilt file path, so the new photo
                            // is added to the media store.
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(Uri.fromFile(new File(imagePath)));
                            params.activity.sendBroadcast(mediaScanIntent);
                            break;
                        // For a gallery pick, the uri comes from the result intent and the path
                        // from a DATA query on it. The path may be null, which yields the name
                        // image.jpg and an orientation of 0.
                        case DIALOG_PICK_IMAGE:
                            imagePath = getFilePathFromIntent(data, params);
                            imageUri = data.getData();
                            break;
                        // DIALOG_PICK_LAST_IMAGE never starts an activity, so its entries never
                        // arrive here.
                        default:
                            throw new IllegalStateException("Unexpected request code");
                    }
                    // A path ending in IMG_1.jpg gives the name IMG_1.jpg; a null or empty path
                    // gives image.jpg.
                    String imageName = !TextUtils.isEmpty(imagePath) ? new File(imagePath).getName() : "image.jpg";
                    params.callback.didPickImage(imageName, activity);
                    rotateScaleImageAsync(imageUri, imagePath, imageName, params);
                    success = true;
                } else {
                    // The user cancelled or had trouble. Let the UI know.
                    params.callback.didCancelPick(resultCode);
                    success = true;
                }

            }
        }

        return success;
    }

    /**
     * The hosting activity must forward its permission results here. The entry is removed whether
     * or not it is found. If every permission was granted, or each refused one can still show a
     * rationale, the original option is clicked again. A refusal without a rationale is a hard
     * denial: the pick is cancelled and a hard-denied dialog with the option's message is shown.
     */
    public static void onRequestPermissionsResult(
            final int requestCode, final String[] permissions, final int[] grantResults) {
        Params params = sParams.remove(requestCode);
        if (params == null) {
            Logging.logException(TAG, new RuntimeException(
                    "Image insertion context not found, paramId: " + requestCode));
        } else {
            // Every permission and its result are checked, so a hard denial of any one of them
            // picks this branch.
            boolean hardDenied = false;
            // CAMERA granted with WRITE_EXTERNAL_STORAGE refused and no rationale sets hardDenied.
            // An empty grantResults array leaves it false, so the option is re-run.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED &&
                        !Permissions.shouldShowRequestPermissionRationale(params.activity, permissions[i])) {
                    hardDenied = true;
                }
            }
            if (hardDenied) {
                // This is hard-denial.
                params.callback.didCancelPick(Activity.RESULT_CANCELED);

                String message;
                switch (params.which) {
                    case DIALOG_CAPTURE_IMAGE:
                        message = Permissions.CAPTURE_IMAGE_ERROR_MESSAGE;
                        break;
                    case DIALOG_PICK_IMAGE:
                        message = Permissions.PICK_IMAGE_ERROR_MESSAGE;
                        break;
                    case DIALOG_PICK_LAST_IMAGE:
                        message = Permissions.PICK_IMAGE_ERROR_MESSAGE;
                        break;
                    default:
                        throw new IllegalStateException("Unhandled param-which: " + params.which);
                }

                Permissions.showPermissionHardDeniedDialog(params.activity, message, null);
            } else {
                // The re-run goes through the normal click path and re-checks permissions under a
                // fresh entry. With everything granted the activity starts; a refusal that still
                // has a rationale ends in the permission-denied dialog with its retry button.
                newOnClickListener(params.activity, params.callback).onClick(null, params.which);
            }
        }
    }

    /**
     * Resolves a content uri to a file system path through its DATA column. Returns null when the
     * intent has no uri or the query returns no cursor.
     */
    private static String getFilePathFromIntent(final Intent data, final Params params) {
        final Uri selectedImage = data.getData();

        if (selectedImage != null) {
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = params.activity.getContentResolver().query(
                    selectedImage, filePathColumn, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                return picturePath;
            }
        }

        return null;
    }

    /**
     * Runs the work on the IO executor: it reads the bounds, decodes with a sample size, reads the
     * EXIF orientation from the path, then rotates and scales. A null bitmap or an exception
     * passed to onException ends in the image error dialog and didFailImageScale; otherwise
     * didScaleImage gets the final bitmap.
     */
    private static void rotateScaleImageAsync(
            final Uri imageUri,
            final String imageFilePath,
            final String imageName,
            final Params params) {
        Exec.invokeAsync(
                Exec.IO_EXECUTOR,
                new Callable<Bitmap>() {
                    public Bitmap call() throws Exception {
                        // Decode image size (without allocating the pixels)
                        Point imageSize = readBitmapSize(params, imageUri);

                        // Decode with inSampleSize
                        Bitmap bitmap = readDownsampledBitmap(params, imageUri, imageSize);
                        // A null bitmap means the stream could not be decoded. Returning null
                        // sends the flow to the error branch of onResult.
                        if (bitmap == null) {
                            Logging.w(TAG, "Could not decode " + imageUri);
                            return null;
                        }

                        // Rotate bitmap (if needed)
                        int orientation = readOrientation(imageFilePath);
                        return rotateAndScaleBitmap(bitmap, orientation);
                    }
                },
                new com.syrovio.core.util.Callback<Bitmap>() {
                    public void onResult(Bitmap scaledBitmap) {
                        if (scaledBitmap != null) {
                            params.callback.didScaleImage(imageName, scaledBitmap);
                        } else {
                            showImageProcessingErrorDialog(params);
                            params.callback.didFailImageScale();
                        }
                    }
                    @Override
                    public void onException(Exception exception) {
                        Logging.logException(TAG, exception);
                        showImageProcessingErrorDialog(params);
                        params.callback.didFailImageScale();
                    }
                });
    }

    /**
     * Decodes only the header, giving the pixel width and height. The stream is closed in finally,
     * so the pixel decode has to open its own.
     */
    static private Point readBitmapSize(Params params, Uri uriOrNull) throws Exception {
        InputStream is = params.activity.getContentResolver().openInputStream(uriOrNull);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // do not decode or allocate anything for real
            BitmapFactory.decodeStream(is, null, options);
            Point size = new Point();
            size.x = options.outWidth;
            size.y = options.outHeight;
            return size;
        } finally {
            is.close();
        }
    }

    /**
     * Opens the uri a second time, because the bounds pass has already consumed and closed its
     * stream.
     */
    static private Bitmap readDownsampledBitmap(Params params,
                                                Uri uriOrNull,
                                                Point imageSize) throws Exception {
        InputStream is = params.activity.getContentResolver().openInputStream(uriOrNull);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Scale dimensions by 1/inSampleSize.
            options.inSampleSize = Math.max(imageSize.x, imageSize.y) / MAX_IMAGE_DIMENSION;
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            is.close();
        }
    }

    /**
     * Returns the EXIF orientation tag as an int, or 0 when the path is null, the file is missing
     * or the tag is absent. 0 matches no rotation case in rotateAndScaleBitmap.
     */
    static private int readOrientation(String imageFilePath) throws Exception {
        int orientation = 0;
        if (imageFilePath != null) {
            String strOrientation = null;
            try {
                ExifInterface exifInterface = new ExifInterface(imageFilePath);
                strOrientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            } catch (FileNotFoundException ignore) {
                // Missing file: keep the default orientation
            }
            if (strOrientation != null) {
                orientation = Integer.parseInt(strOrientation);
            }
        }
        return orientation;
    }

    /**
     * Builds one matrix holding the EXIF rotation followed by a uniform scale, then applies both
     * in a single filtered createBitmap. Sizes are measured before rotation, but only their
     * maximum is used, so a 90 or 270 degree turn gives the same scale factor.
     */
    static private Bitmap rotateAndScaleBitmap(Bitmap bitmap,
                                               int orientation) {
        // Rotate
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
        }

        // Just reject very large images.
        int posDegreeWidth = bitmap.getWidth();
        int posDegreeHeight = bitmap.getHeight();
        // A side of 2400 or more makes checkState throw IllegalStateException out of call().
        Preconditions.checkState(posDegreeWidth < 2400);
        Preconditions.checkState(posDegreeHeight < 2400);

        // Scale if needed
        float maxPosDegreeBounds = Math.max(posDegreeWidth, posDegreeHeight);
        // For example, 2000 by 1500 gives 1200 / 2000 = 0.6 and produces 1200 by 900. A bitmap
        // whose longer side is 1200 or less is only rotated.
        if (maxPosDegreeBounds > (float) MAX_IMAGE_DIMENSION) {
            float scaleFactor = ((float) MAX_IMAGE_DIMENSION)/maxPosDegreeBounds;
            matrix.postScale(scaleFactor, scaleFactor);
        }

        // Do the transform
        bitmap = Bitmap.createBitmap(bitmap,
                                     0 /* x */,
                                     0 /* y */,
                                     bitmap.getWidth(),
                                     bitmap.getHeight(),
                                     matrix,
                                     true);
        return bitmap;
    }

    /**
     * Shows nothing when the activity is finishing. The callers still call didFailImageScale
     * afterwards, so the callback hears of the failure either way.
     */
    static private void showImageProcessingErrorDialog(Params params) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(params.activity);
        builder.setTitle(Localization.__("Image Error"));
        builder.setMessage(Localization.__("We could not prepare your image for uploading."));
        builder.setPositiveButton(Localization.__("OK"), null);
        if (!params.activity.isFinishing()) {
            builder.create().show();
        }
    }
}
