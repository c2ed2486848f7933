/*
 * Downloads a message attachment and then opens it in a viewer. open stores the caller's view,
 * progress bar and listener in a map under a "threadId/hash" key, shows the progress bar and
 * starts a blob download with this object as the listener. loadedPath takes the matching entry
 * out, hides the progress bar and runs openAfterLoad. That method checks the thread's export
 * policy, sends images to ImageViewerActivity and other types to any app that handles ACTION_VIEW,
 * and offers to save to Downloads when no app can. The caller's listener then learns whether a
 * viewer was launched.
 */
package com.syrovio.docs.images;

import static com.syrovio.core.text.Localization.__;

import android.Manifest;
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
import androidx.core.view.ViewCompat;

import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.Permissions;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.FileUtil;
import com.syrovio.model.DbThread;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.quip.Statics;
import com.syrovio.view.Windows;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class Lightbox implements Downloader.Listener {

  private static final String TAG = Logging.tag(Lightbox.class);

  /**
   * opened is true only when startActivity returned without error; progress is passed back as
   * given and may be null.
   */
  public static interface Listener {
    public void callback(
        boolean opened, String threadId, syncer.Message.File file, ProgressBar progress);
  }

  private static final Lightbox LIGHTBOX = new Lightbox();

  public static synchronized Lightbox instance() {
    return LIGHTBOX;
  }

  /**
   * Holds pending requests from open until loadedPath gets the same key. A second open for the
   * same key replaces the earlier Info, so only the latest view and listener are served.
   */
  private final Map<String, Info> _lightBoxInfo;

  public Lightbox() {
    _lightBoxInfo = Maps.newHashMap();
  }

  public void open(View view, String threadId, syncer.Message.File file, ProgressBar progress,
      Listener listener) {
    Info info = new Info(view, threadId, file, progress, listener);

    String vhash = ExternalShareIntents.getPlayableVideoHash(file);
    // A playable MP4 transcode wins over the original, so thread "T1" with MP4 hash "h2" gives the
    // key "T1/h2"; that string is both the map key and the download path.
    String hash = vhash != null ? vhash : file.getHash();
    String requestId = threadId + "/" + hash;
    _lightBoxInfo.put(requestId, info);

    Context context = view.getContext();
    Syncer syncer = SyncerManager.get(context);
    // The thread must exist in the syncer's store, since its auth secret path is read below.
    DbThread thread = (DbThread) syncer.getObject(ByteString.copyFromUtf8(threadId));

    if (progress != null) {
      progress.setVisibility(View.VISIBLE);
    }
    Downloader downloads = Statics.downloader();
    Downloader.Params params = new Downloader.Params();
    params.setAuthToken(MultiAccount.instance().getAccessToken());
    params.setHost(Downloader.Host.QUIP_BLOB);
    params.setPath(requestId);
    String secretPath = thread.getAuthSecretPath();
    params.setSecretPath(secretPath);
    downloads.load(params, this);
  }

  // Downloader.Listener overrides

  @Override
  public void loadedPath(String requestId, ByteString data, Exception error) {
    // Removing the entry means each key is handled once; a result with no stored entry is ignored.
    Info info = _lightBoxInfo.remove(requestId);
    if (info == null) {
      return;
    }
    // If the view has left the window, the result is dropped: the progress bar is not hidden and
    // the listener is not called.
    if (!ViewCompat.isAttachedToWindow(info._view)) {
      return;
    }

    if (info._progress != null) {
      info._progress.setVisibility(View.GONE);
    }

    boolean success = openAfterLoad(error, info._view.getContext(), info._threadId, info._file, data);

    Listener listener = info._listener;
    if (listener != null) {
      listener.callback(success, info._threadId, info._file, info._progress);
    }
  }

  private boolean openAfterLoad(Exception error, Context context, String threadId, syncer.Message.File file,
      ByteString data) {
    Syncer syncer = SyncerManager.get(context);
    DbThread thread = (DbThread) syncer.getObject(ByteString.copyFromUtf8(threadId));
    // The export policy is checked on completion, before any viewer, dialog or save path runs.
    if (!thread.allowExport()) {
      Toast.makeText(context, __("Downloading attachments is prohibited."), Toast.LENGTH_LONG).show();
      return false;
    }

    final Activity activity = SyncerManager.getActivity(context);
    // A download error and a missing activity share one dialog; in the second case the logged
    // error is null.
    if (error != null || activity == null) {
      Logging.e(TAG, "Could not download attachment: " + error);
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(__("Error"));
      builder.setMessage(__("We could not download your attachment. Please try again later."));
      builder.setPositiveButton(__("OK"), null);
      builder.create().show();
      return false;
    } else {
      Intent intent = ExternalShareIntents.createAttachmentIntent(activity, threadId, file);
      // createAttachmentIntent returns null when no content URI could be made for the attachment.
      if (intent == null) {
        Toast.makeText(context, __("Attachment could not be processed."), Toast.LENGTH_LONG)
            .show();
        return false;
      } else {
        String type = intent.getType();
        // Image types are pinned to the in-app viewer through an explicit component, and the name
        // is passed along; every other type is resolved by the system.
        if (type != null && type.startsWith("image/")) {
          intent.setComponent(new ComponentName(context, ImageViewerActivity.class));
          intent.putExtra("file_name", file.getName());
        }
        try {
          context.startActivity(intent);

          Activity act = Windows.getActivity(context);
          act.overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);

          return true;
        } catch (ActivityNotFoundException e) {
          Logging.e(TAG, "Could not view attachment: " + e);
          AlertDialog.Builder builder = new AlertDialog.Builder(context);
          builder.setTitle(__("Error Opening Attachment"));
          builder.setMessage(__("We could not find a suitable application to view your attachment."));
          builder.setPositiveButton(__("Download File"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // With write permission the file is saved at once. Otherwise nothing is saved on
              // this tap: a rationale dialog comes first when the platform asks for one, then the
              // permission is requested with code 200.
              if (Permissions.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveFileToDownloads(context, file, data);
              } else {
                if (Permissions.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                  Permissions.showPermissionDeniedDialog(activity, Permissions.SAVE_FILE_ERROR_MESSAGE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      if (which == DialogInterface.BUTTON_POSITIVE) {
                        Permissions.requestPermissions(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 200);
                      }
                    }
                  });
                } else {
                  Permissions.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
              }
            }
          });
          builder.setNegativeButton(__("Cancel"), null);
          builder.create().show();
        }
      }
    }
    // Reached only after the not-found dialog, so the listener gets false even if the user later
    // saves the file.
    return false;
  }

  private void saveFileToDownloads(Context context, syncer.Message.File file, ByteString data) {
    String filename = file.getName();
    filename = filename.trim();
    // After trimming, runs of | ? * < " : > + / ' are removed, so "a/b:c?.pdf" becomes "abc.pdf".
    filename = filename.replaceAll("[|\\?*<\":>+/']+", "");

    try {
      File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      // The result of mkdir is ignored, so an existing Downloads directory is fine; a failed write
      // is reported through the IOException branch.
      publicDir.mkdir();
      File target = new File(publicDir, filename);

      FileUtil.writeAtomic(data.toByteArray(), target);

      Toast.makeText(context, __("File successfully downloaded to your Downloads folder."), Toast.LENGTH_LONG).show();
    } catch (IOException e) {
      Logging.logException(TAG, e);
      Toast.makeText(context, __("File could not be downloaded."), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Holds everything loadedPath needs to finish a request, and keeps the view referenced until the
   * download completes.
   */
  private static class Info {
    final View _view;
    final String _threadId;
    final syncer.Message.File _file;
    final ProgressBar _progress;
    final Listener _listener;

    Info(View view, String threadId, syncer.Message.File file, ProgressBar progress, Listener listener) {
      _view = view;
      _threadId = threadId;
      _file = file;
      _progress = progress;
      _listener = listener;
    }
  }
}
