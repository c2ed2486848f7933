/*
 * Fetches document attachments and opens them in a viewer, or offers to save the bytes in the
 * public Downloads folder when no app can view them. startDownload stores a PendingDownload in a
 * map under a key built from the blob id and file name, shows the progress bar, and sends a fetch
 * request with this object as its callback. onResult removes that entry by the same key, hides the
 * bar, and passes the result to openAttachment, whose true or false outcome then goes to the
 * caller's DownloadCallback. The map belongs to the object, so a result is matched only to a
 * request started on that same object, such as the shared instance from getInstance.
 */
package app.attachments;

import app.config.AppServices;
import app.config.AttrIds;
import com.google.protobuf.ByteString;
import app.fetch.DownloadCache;
import app.fetch.FileUtils;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.ChangeLog.DocumentView.DocumentItem;
import app.text3.LocalizedStrings;
import com.syrovio.model.MultiAccount;
import app.ui.util.SystemBarUtils;
import app.ui3.PermissionUtils;
import com.google.common.collect.Maps;
import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.syrovio.docs.images.ImageViewerActivity;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Handles downloads and opening of attachments.
 */
public class AttachmentDownloader implements DownloadCache.FetchCallback {

    /**
     * Pending downloads keyed by fileKey as built in startDownload. An entry lives from
     * startDownload until onResult removes it, and a second download with the same key replaces
     * the first, whose callback then never runs.
     */
    private final Map pendingDownloads = Maps.newHashMap();
    private static final String logTag = Logger2.tag(AttachmentDownloader.class);
    /**
     * Created eagerly when the class loads; getInstance hands out this one object.
     */
    private static final AttachmentDownloader instance = new AttachmentDownloader();

    public static synchronized AttachmentDownloader getInstance() {
        return instance;
    }

    @Override
    public void onResult(String fileKey, ByteString data, Exception error) {
        // Removing the entry first means each result is consumed once. A result whose key has no
        // entry, such as a repeat or one replaced by a later download of the same key, is dropped
        // here.
        AttachmentDownloader.PendingDownload pendingDownload = (AttachmentDownloader.PendingDownload)pendingDownloads.remove(fileKey);
        if (pendingDownload == null) {
            return;
        }

        // When the view has left the window nothing more is done: the progress bar is not hidden,
        // nothing opens and the callback is not called.
        if (!ViewCompat.isAttachedToWindow(pendingDownload.view)) {
            return;
        }

        if (pendingDownload.progressBar != null) {
            pendingDownload.progressBar.setVisibility(View.GONE);
        }

        // The context comes from the view, so the dialogs and the started activity belong to the
        // screen that asked for the download.
        final boolean result = openAttachment(error, pendingDownload.view.getContext(), pendingDownload.blobId, pendingDownload.attachment, data);
        if (pendingDownload.callback != null) {
            pendingDownload.callback.onDownloadFinished(result, pendingDownload.blobId, pendingDownload.attachment, pendingDownload.progressBar);
        }
    }

    /**
     * Begins a download. When the download finishes, openAttachment is called
     * to open the file.
     */
    public void startDownload(View view, String blobId, ChangeLog.DocumentView.DocumentItem attachment, ProgressBar progressBar, DownloadCallback callback) {
        AttachmentDownloader.PendingDownload pendingDownload = new AttachmentDownloader.PendingDownload(view, blobId, attachment, progressBar, callback);
        String filename = AttachmentIntents.getFileName(attachment);
        // The key the result comes back under is the blob id, a slash, then the file name, or the
        // attachment's key when there is no name; for example, blob "abc" with name "report.pdf"
        // gives "abc/report.pdf".
        String fileKey = blobId + "/" + (filename != null ? filename : attachment.getKey());
        // Registered before the request is sent, so a result that arrives at once still finds its
        // entry.
        pendingDownloads.put(fileKey, pendingDownload);

        // Looks up the thread by the blob id; the render request stored on it supplies the query
        // sent with the fetch.
        ThreadItem thread = (ThreadItem) ModelStore.getSyncerForContext(view.getContext()).getObjectWrapper(ByteString.copyFromUtf8(blobId));

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Sends the fetch with the current account's access token as its path and this object as
        // the callback, so the result returns through onResult.
        AppServices.getPrimaryService().request(
                new DownloadCache.FetchRequest().setPath(MultiAccount.instance().getAccessToken()).setSource(
                        DownloadCache.CacheSource.QUIP_BLOB).setKey(fileKey).setQuery(((ChangeLog.RenderRequest) thread.getProto2()).getQuery()), this);
    }

    /**
     * Opens an attachment with an intent, or shows a dialog to react to an error (missing external application, download failure).
     */
    private boolean openAttachment(Exception error, Context context, String blobId, ChangeLog.DocumentView.DocumentItem attachment, ByteString data) {
        ThreadItem thread = (ThreadItem) ModelStore.getSyncerForContext(context).getObjectWrapper(ByteString.copyFromUtf8(blobId));

        // Checked before any error handling, so a thread not visible to this user gets only the
        // toast, even when the download failed.
        if (!thread.isVisibleToMe()) {
            Toast.makeText(context, LocalizedStrings.localize("Downloading attachments is prohibited."), Toast.LENGTH_LONG).show();
            return false;
        }

        final Activity activity = ModelStore.findActivity(context);
        // A missing activity is treated like a failed download, since the viewer cannot be started
        // without one; error is null in that case, so the log line shows null.
        if (error != null || activity == null) {
            Logger2.e(logTag, "Could not download attachment: " + error);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(LocalizedStrings.localize("Error"));
            builder.setMessage(LocalizedStrings.localize("We could not download your attachment. Please try again later."));
            builder.setPositiveButton(LocalizedStrings.localize("OK"), (DialogInterface.OnClickListener) null);
            builder.create().show();
            return false;
        }

        // The view intent is built from the blob id and the attachment, not from the downloaded
        // bytes; those are used only if the user chooses to save the file.
        Intent intent = AttachmentIntents.createViewIntent(activity, blobId, attachment);
        if (intent == null) {
            Toast.makeText(context, LocalizedStrings.localize("Attachment could not be processed."), Toast.LENGTH_LONG).show();
            return false;
        }

        // change to ImageViewerActivity
        final String mimeType = intent.getType();
        // Images go to the in-app image viewer instead of an outside app, with the attachment name
        // passed as the file_name extra.
        if (mimeType != null && mimeType.startsWith("image/")) {
            intent.setComponent(new ComponentName(context, ImageViewerActivity.class));
            intent.putExtra("file_name", attachment.getName());
        }

        try {
            context.startActivity(intent);
            // Applies the app's enter and exit animations to the transition into the viewer.
            SystemBarUtils.getActivity(context).overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger2.e(logTag, "Could not view attachment: " + e);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(LocalizedStrings.localize("Error Opening Attachment"));
            builder.setMessage(LocalizedStrings.localize("We could not find a suitable application to view your attachment."));
            // The bytes in data are already downloaded, so the save choice writes them without
            // fetching again.
            builder.setPositiveButton(LocalizedStrings.localize("Download File"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saving needs write access to external storage. With it granted the file is
                    // written at once; otherwise a rationale dialog or the system request appears
                    // with request code 200, and this click does not save the file.
                    if (PermissionUtils.checkPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") ==  PackageManager.PERMISSION_GRANTED) {
                        AttachmentDownloader.saveAttachment(AttachmentDownloader.this, context, attachment, data);
                    } else if (PermissionUtils.shouldShowRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        PermissionUtils.showPermissionDialog(activity, PermissionUtils.WRITE_STORAGE_SAVE_FILE_RATIONALE, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Request the permission
                                    PermissionUtils.requestPermissionsOrThrow(activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 200);
                                }
                            }
                        });
                    } else {
                        PermissionUtils.requestPermissionsOrThrow(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
                    }
                }
            });
            builder.setNegativeButton(LocalizedStrings.localize("Cancel"), (DialogInterface.OnClickListener) null);
            builder.create().show();
            return false;
        }
    }

    /**
     * Static bridge used from the anonymous listener to reach saveToDownloads on the given
     * instance.
     */
    private static void saveAttachment(AttachmentDownloader attachmentDownloader, Context context, ChangeLog.DocumentView.DocumentItem attachment, ByteString data) {
        attachmentDownloader.saveToDownloads(context, attachment, data);
    }

    /**
     * Save attachment to downloads folder.
     */
    private void saveToDownloads(Context context, DocumentItem attachment, ByteString data) {
        // Trims the name and removes every run of the characters | ? * < " : > + / and ', so "
        // a:b?.pdf " becomes "ab.pdf".
        String filename = attachment.getName().trim().replaceAll("[|\\?*<\":>+/']+", "");

        try {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Creates the Downloads folder when it is missing; an existing folder is left as it
            // is.
            path.mkdir();
            File file = new File(path, filename);

            // Writes all bytes in one call, so the whole attachment is held in memory as one
            // array.
            FileUtils.writeBytes(data.toByteArray(), file);
            Toast.makeText(context, LocalizedStrings.localize("File successfully downloaded to your Downloads folder."), Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            Logger2.logException(logTag, e);
            Toast.makeText(context, LocalizedStrings.localize("File could not be downloaded."), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Everything onResult needs from the original startDownload call, kept until the result
     * arrives.
     */
    private static class PendingDownload {

        final View view;
        final String blobId;
        final DocumentItem attachment;
        final ProgressBar progressBar;
        final DownloadCallback callback;

        PendingDownload(View view, String blobId, DocumentItem attachment, ProgressBar progressBar, DownloadCallback callback) {
            this.view = view;
            this.blobId = blobId;
            this.attachment = attachment;
            this.progressBar = progressBar;
            this.callback = callback;
        }
    }

    /**
     * Reports whether the attachment was opened, together with the values given to startDownload,
     * after the progress bar has been hidden.
     */
    public interface DownloadCallback {

        void onDownloadFinished(boolean result, String blobId, DocumentItem attachment, ProgressBar progressBar);
    }
}
