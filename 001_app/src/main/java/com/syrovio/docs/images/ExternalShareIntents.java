package com.syrovio.docs.images;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.syrovio.core.util.FileProviderUtil;
import com.syrovio.proto.files;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

import java.util.Locale;

/**
 * Collection of functions to build intents for external view or share of an attachment.
 */
public final class ExternalShareIntents {

  /**
   * Returns an intent suitable for passing to {@link android.content.Context#startActivity} which
   * will show a user the intent of viewing this attachment.
   */
  public static Intent createAttachmentIntent(
      Activity activity, String threadId, syncer.Message.File file) {
    // If it's a video with an mp4 transcode, we want the mp4 hash
    String vhash = getPlayableVideoHash(file);
    // An MP4 transcode takes priority over the original file, and its mime type is then fixed
    // rather than read from the file record.
    String hash, mime;
    if (vhash != null) {
      hash = vhash;
      mime = "video/mp4";
    } else {
      hash = file.getHash();
      mime = mimeType(file);
    }
    Uri uri = FileProviderUtil.getAttachmentUri(activity, mime, threadId, hash);

    // Callers must handle null when no URI can be built for this attachment.
    if (uri == null) {
      return null;
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The receiving app needs read access to the content URI, and NEW_TASK allows starting it from
    // a non-activity context.
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    intent.setDataAndType(uri, mime);
    return intent;
  }

  private static String mimeType(syncer.Message.File file) {
    // A declared type wins; only an empty type falls back to the name's extension, e.g.
    // "Report.PDF" looks up "pdf". The lookup may return null for unknown or missing extensions.
    if (file.getType().length() > 0) {
      return file.getType();
    }
    int dot = file.getName().lastIndexOf('.');
    String extension = "";
    if (dot >= 0) {
      extension = file.getName().substring(dot + 1);
    }
    return MimeTypeMap
        .getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
  }

  /**
   * Returns the hash of the first transcoded version whose mime type is MP4, or null if the
   * file is not a video or has no MP4 transcode.
   */
  public static String getPlayableVideoHash(syncer.Message.File file) {
    if (file.hasVideo()) {
      threads.MessageVideo video = file.getVideo();
      // Versions are checked in order and the first MP4 match is returned.
      for (int i = 0; i < video.getTranscodedVersionsCount(); i++) {
        files.Video info = video.getTranscodedVersions(i);
        if (info.getMimeType().equals("video/mp4")) {
          return info.getHash();
        }
      }
    }
    return null;
  }
}
