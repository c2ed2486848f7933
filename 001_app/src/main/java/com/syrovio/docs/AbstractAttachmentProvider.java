/*
 * Content provider that serves attachment files the downloader has cached under a
 * "<threadId>/<hash>" key. getUri turns a thread id and hash into either a content uri that
 * carries the cached file's absolute path, or, for PDFs when the Adobe reader package is
 * installed, a file uri of a copy in public Downloads/Quip. query and openFile both map an
 * incoming uri back to a file through getCachedAttachment, which returns a file only when the
 * uri's path resolves to the downloader's cache file for the decoded key. query answers only the
 * display name and size columns, and openFile opens files only for reading.
 */
package com.syrovio.docs;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import com.syrovio.boot.Logging;
import com.syrovio.core.android.BaseContentProvider;
import com.syrovio.core.util.Downloader;
import com.syrovio.guava.Files;
import com.google.common.collect.Lists;
import com.syrovio.quip.AttachmentProvider;
import com.syrovio.quip.Statics;
import com.syrovio.core.PackageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public abstract class AbstractAttachmentProvider extends BaseContentProvider {
  private static final String TAG = "AttachmentProvider";

  /**
   * Projection used when a caller passes null, so a plain query returns both the name and the
   * size.
   */
  private static final String[] kDefaultColumns = { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE };

  /**
   * Provides a uri to view an attached file with the given mime type. For PDFs, the file will be
   * copied to the downloads directory if Adobe Reader is installed.
   */
  public static Uri getUri(String mimeType, String threadId, String hash) {
    String path = Statics.downloader().getCachedFile(threadId + '/' + hash).getAbsolutePath();
    Uri uri;
    // The mime type must match "application/pdf" exactly; any other type, or no reader installed,
    // gets a content uri.
    if ("application/pdf".equals(mimeType) && PackageUtils.isInstalled("com.adobe.reader")) {
      uri = copyToDownloadsDirectory(path);
    } else {
      // The absolute path already starts with '/', so it becomes the uri path after the authority,
      // which is AttachmentProvider's fully qualified class name.
      uri = Uri.parse("content://" + AttachmentProvider.class.getName() + path);
    }
    return uri;
  }

  /** Copies the file to Download/Quip and returns its uri, or null on failure. */
  private static Uri copyToDownloadsDirectory(String path) {
    File publicDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    // A failed mkdir, including one on a directory that already exists, is not treated as an
    // error; the exists/isDirectory check below decides.
    publicDownloads.mkdir();
    File directory = new File(publicDownloads, "Quip");
    directory.mkdir();
    Uri uri;
    if (directory.exists() && directory.isDirectory()) {
      String filename = new File(path).getName();
      File pdf = new File(directory, filename);
      try {
        // The whole attachment is read into memory before it is written to the public copy.
        byte[] data = Files.toByteArray(new File(path));
        Files.writeAtomic(data, pdf);
        uri = Uri.fromFile(pdf);
      } catch (IOException e) {
        Logging.logException(TAG, e);
        uri = null;
      }
    } else {
      Logging.logException(TAG, new RuntimeException("Quip directory could not be created."));
      uri = null;
    }
    return uri;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    if (projection == null) {
      projection = kDefaultColumns;
    }
    List<String> columns = Lists.newArrayListWithCapacity(projection.length);
    List<Object> values = Lists.newArrayListWithCapacity(projection.length);
    // Unrecognised columns are skipped, so a projection holding only unknown names leaves columns
    // empty and the method returns a null cursor.
    for (String column : projection) {
      if (OpenableColumns.DISPLAY_NAME.equals(column)) {
        columns.add(column);
        values.add(uri.getLastPathSegment());
      } else if (OpenableColumns.SIZE.equals(column)) {
        columns.add(column);
        File file = getCachedAttachment(uri);
        // A uri that is not a valid attachment reports size 0 instead of failing the query.
        values.add(file != null ? file.length() : 0L);
      }
    }
    MatrixCursor cursor;
    if (columns.isEmpty()) {
      cursor = null;
    } else {
      cursor = new MatrixCursor(columns.toArray(new String[columns.size()]), 1);
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) {
    ParcelFileDescriptor descriptor;
    // Only the exact mode "r" is accepted; "w", "rw" and the like return null after a warning.
    if (!"r".equals(mode)) {
      Logging.w(TAG, "Unexpected file mode: " + mode);
      descriptor = null;
    } else {
      try {
        File file = getCachedAttachment(uri);
        if (file == null) {
          // This is caught just below, so a uri that is not an attachment also yields a null
          // descriptor.
          throw new FileNotFoundException("Not an attachment: " + uri);
        }
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
      } catch (FileNotFoundException e) {
        Logging.e(TAG, "Error opening file: " + e);
        descriptor = null;
      }
    }
    return descriptor;
  }

  /** Returns the cached attachment file the uri refers to, or null if it is not one. */
  private static File getCachedAttachment(Uri uri) {
    // The encoded path is used so that the encoded slash inside the file name stays part of the
    // last segment rather than splitting it.
    String encodedPath = uri.getEncodedPath();
    if (encodedPath == null) {
      return null;
    }
    File requested = new File(encodedPath);
    File parent = requested.getParentFile();
    if (parent == null) {
      return null;
    }
    // The cache file is named by its encoded key, "<threadId>/<hash>" (the slash encoded too).
    String key;
    try {
      key = java.net.URLDecoder.decode(requested.getName(), "UTF-8");
    } catch (java.io.UnsupportedEncodingException e) {
      return null;
    }
    // A key needs a '/' after its first character; for example "abc/def" gives threadId "abc" and
    // hash "def", while "abc" or "/def" give an empty threadId and are rejected. Text after any
    // further slash stays in the hash.
    String threadId = key.indexOf('/') > 0 ? key.substring(0, key.indexOf('/')) : "";
    String hash = key.substring(key.indexOf('/') + 1);
    // Empty, "." and ".." parts are refused so the key cannot name the current or a parent
    // directory.
    if (threadId.isEmpty() || hash.isEmpty() || ".".equals(threadId) || "..".equals(threadId)
        || ".".equals(hash) || "..".equals(hash)) {
      return null;
    }
    File cached = Statics.downloader().getCachedFile(threadId + '/' + hash);
    try {
      // Canonical paths are compared so that a requested path is accepted only when it resolves to
      // the same file the downloader uses for this key. An I/O error during resolution returns
      // null.
      return requested.getCanonicalPath().equals(cached.getCanonicalPath()) ? requested : null;
    } catch (IOException e) {
      return null;
    }
  }
}
