/*
 * Downloads a thread's attachment and then displays it. open records the caller's view, progress
 * bar and listener under a thread-id/hash path, then starts a download with this object as the
 * listener. loadedPath looks up that record by the same path, hides the progress bar and passes
 * the bytes to openAfterLoad. openAfterLoad reports a download error, sends images to the in-app
 * viewer, or starts whatever activity the attachment intent resolves to. When no app can take the
 * intent, it offers to save the bytes to the public Downloads folder.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import static com.syrovio.core.text.Localization.__;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Downloader;
import com.syrovio.guava.Files;
import com.google.common.collect.Maps;
import com.syrovio.model.DbThread;
import com.syrovio.model.MultiAccount;
import com.syrovio.proto.syncer;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Windows;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Controls the opening and download of attachment files.
 */
public class Lightbox implements Downloader.Listener {
  private static final String TAG = Logging.tag(Lightbox.class);

  /**
   * Single shared instance, so pending downloads started from any screen share the one map below.
   */
  private static final Lightbox LIGHTBOX = new Lightbox();

  /**
   * Everything loadedPath needs to finish a request, captured when open is called because the
   * download completes later.
   */
  private static class Info {
    final View _view;
    final String _threadId;
    final syncer.Message.File _file;
    final ProgressBar _progress;
    final Listener _listener; 

    Info(View view, String threadId, syncer.Message.File file, ProgressBar progress,
        Listener listener) {
      _view = view;
      _threadId = threadId;
      _file = file;
      _progress = progress;
      _listener = listener;
    }
  }

  public synchronized static Lightbox instance() {
    return LIGHTBOX;
  }

  public interface Listener {
    void callback(boolean success, String threadId, syncer.Message.File file, ProgressBar progress);
  }

  /**
   * Pending requests keyed by "threadId/hash". A second open for the same file before the first
   * completes overwrites the entry, so only the latest view, progress bar and listener get the
   * result.
   */
  private final Map<String, Info> _lightBoxInfo = Maps.newHashMap();
  
  /**
   * Downloads an attachment file and then opens it.
   */
  public void open(View view, String threadId, syncer.Message.File file, ProgressBar progress, Listener listener) {
    Info i = new Info(view, threadId, file, progress, listener);
    // The same string serves as the download path and the map key, e.g. thread "abc" and hash
    // "f00" give "abc/f00".
    String loadPath = threadId + '/' + file.getHash();
    _lightBoxInfo.put(loadPath, i);
    // Precondition: the thread must be found locally, because its secret path is read below
    // without a null check.
    DbThread t = DbThread.get(ByteString.copyFromUtf8(threadId));
    if (progress != null) {
      progress.setVisibility(View.VISIBLE);
    }
    Downloader.Params p = new Downloader.Params()
        .setAuthToken(MultiAccount.instance().getAccessToken())
        .setHost(Downloader.Host.QUIP_BLOB)
        .setPath(loadPath)
        .setSecretPath(t.getAuthSecretPath());
    // The result comes back through loadedPath with the same path that was used as the map key.
    Downloader.instance().load(p, this);
  }

  @Override
  public void loadedPath(String loadPath, ByteString value, Exception e) {
    // Removing instead of reading means each record is handled at most once. If the view has been
    // detached, the progress bar stays visible and the listener is never called.
    Info i = _lightBoxInfo.remove(loadPath);

    // ensure we have info and the view is attached to the window or else the activity calls won't work
    if (i == null || !ViewCompat.isAttachedToWindow(i._view)) return;
    if (i._progress != null) {
      i._progress.setVisibility(View.GONE);
    }

    final String threadId = i._threadId;
    final syncer.Message.File file = i._file;
    final Context context = i._view.getContext();
    // success is true only when an activity was actually started; the error dialogs and the toast
    // all count as failure.
    boolean success = openAfterLoad(e, context, threadId, file, value);
    if (i._listener != null) {
      i._listener.callback(success, i._threadId, i._file, i._progress);
    }
  }

  /** Returns true if an activity was started to view the attachment **/
  private boolean openAfterLoad(
      Exception e, final Context context, final String threadId, final syncer.Message.File file,
      final ByteString data) {
    if (e != null) {
      Logging.e(TAG, "Could not download attachment: " + e);
      AlertDialog.Builder b = new AlertDialog.Builder(context);
      b.setTitle(__("Error"));
      b.setMessage(__("We could not download your attachment. Please try again later."));
      b.setPositiveButton(__("OK"), null);
      b.create().show();
    } else {
      Intent intent = Intents.createAttachmentIntent(context, threadId, file);
      // A null intent ends the attempt with a toast, and the listener receives false.
      if (intent == null) {
        Toast.makeText(context, __("Attachment could not be processed."), Toast.LENGTH_LONG).show();
        return false;
      }

      // Check to see if the file is an image.  If it is, handle it using our image viewer.
      String mimeType = intent.getType();
      if (mimeType != null && mimeType.startsWith("image/")) {
        // An explicit component overrides normal intent resolution while keeping the intent's type
        // and data; the viewer also gets the display name in the "file_name" extra.
        intent.setComponent(new ComponentName(context, ImageViewerActivity.class));
        intent.putExtra("file_name", file.getName());
      }

      try {
        context.startActivity(intent);
        // Must follow startActivity so the pending transition uses the west-sliding animations in
        // place of the default one.
        Windows.getActivity(context).overridePendingTransition(
          R.anim.slide_in_to_west, R.anim.slide_out_to_west);
        return true;
      } catch (ActivityNotFoundException e2) {
        Logging.e(TAG, "Could not view attachment: " + e2);
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(__("Error Opening Attachment"));
        b.setMessage(__("We could not find a suitable application to view your attachment."));
        // The downloaded bytes are captured by this click handler, so saving the file needs no
        // second download.
        b.setPositiveButton(__("Download File"), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            saveFileToDownloads(context, file, data);
          }
        });
        b.setNegativeButton(__("Cancel"), null);
        b.create().show();
      }
    }
    // Reached after either error dialog; neither counts as having opened the attachment.
    return false;
  }

  private void saveFileToDownloads(Context context, syncer.Message.File file, ByteString data) {
    // Trims the name, then removes every run of | ? * < " : > + / and apostrophe, so "Q3:
    // plan/v2.pdf" becomes "Q3 planv2.pdf".
    final String filename = file.getName().trim().replaceAll("[|\\?*<\":>+/']+","");
    try {
      File extDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      // mkdir creates only the Downloads directory itself, not missing parents, and its result is
      // ignored; a failed write still shows up as the IOException below.
      extDir.mkdir();
      File newFile = new File(extDir, filename);
      // The success toast is shown only if this write did not throw.
      Files.writeAtomic(data.toByteArray(), newFile);
      Toast.makeText(context,
        __("File successfully downloaded to your Downloads folder."),
        Toast.LENGTH_LONG).show();
    } catch (IOException e) {
      Logging.logException(TAG, e);
      Toast.makeText(context,
        __("File could not be downloaded."),
        Toast.LENGTH_LONG).show();
    }
  }
}
