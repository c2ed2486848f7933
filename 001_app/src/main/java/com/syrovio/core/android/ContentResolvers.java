package com.syrovio.core.android;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.FileProviderUtil;
import com.syrovio.core.util.FileUtil;
import com.syrovio.docs.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/** Utilities for the Android {@link ContentResolver} API. */
public final class ContentResolvers {

  public static final String TAG = Logging.tag(ContentResolvers.class);

  /**
   * Provide a directory where content can be cached. It should be
   * cleared at times to alleviate storage concerns. See {@link #uncacheAllContent}.
   */
  private static final File getCacheDir() {
    // Created on every call, so the directory exists even after uncacheAllContent.
    File cacheDir = new File(App.get().getCacheDir(), "content_resolvers");
    cacheDir.mkdirs();
    return cacheDir;
  }

  private ContentResolvers() {}

  /**
   * True iff the given URI points to a file inside the directory used by
   * {@link #cacheContent}.
   */
  public static boolean isCached(Uri uri) {
    // The trailing slash limits matches to entries under the directory. The endsWith check rejects
    // the directory URI itself.
    String cacheUrl = FileProviderUtil.getUri(App.get(), getCacheDir()).toString() + "/";
    return (uri.toString().startsWith(cacheUrl) && !uri.toString().endsWith("/"));
  }

  /** Delete all content cached by {@link #cacheContent}. */
  public static void uncacheAllContent() {
    try {
      FileUtil.deleteDirectoryContentsDangerous(getCacheDir());
    } catch (IOException e) {
      Logging.logException(TAG, e);
    }
  }

  /** Delete content previously cached by {@link #cacheContent}. */
  public static void uncacheContent(Uri uri) {
    // Only URIs inside the cache directory may be deleted here.
    Preconditions.checkState(isCached(uri));
    ContentResolver contentResolver = App.get().getContentResolver();
    int deleteCount = contentResolver.delete(uri, null, null);
    if (deleteCount != 1) {
      Logging.logException(TAG, new RuntimeException("Expected to delete 1 copy of " +
              uri + ", but deleted " + deleteCount + "."));
    }
  }

  /**
   * Create a copy of the file behind a content provider URI that is
   * accessible via a new URI, whose lifetime is independent
   * of the original, and which maintains its original filename.
   *
   * It must be explicitly cleared via a separate call to {@link
   * #uncacheContent} or {@link #uncacheAllContent} else we'll leak
   * our storage.
   */
  public static Uri cacheContent(Uri uri) {
    try {
      // The returned URI goes through FileProviderUtil for the cached file, not the file path. It
      // stays valid after the source URI is gone.
      Uri cachedUri = FileProviderUtil.getUri(App.get(), doCacheContent(uri));
      Preconditions.checkState(isCached(cachedUri));
      return cachedUri;
    } catch (IOException e) {
      // IOExceptions surface unchecked. Callers get either a cached URI or an exception.
      throw new RuntimeException(e);
    }
  }

  private static File doCacheContent(Uri uri) throws IOException {
    // An unexpected scheme is only logged. The copy still goes ahead.
    if (!uri.getScheme().equals(ContentResolver.SCHEME_CONTENT))
      if (!uri.getScheme().equals(ContentResolver.SCHEME_FILE)){
        Logging.logException(TAG, new RuntimeException(uri.getScheme()));
    }
    ContentResolver contentResolver = App.get().getContentResolver();
    // A random subdirectory per copy lets files with the same display name coexist while keeping
    // their names.
    File subdir = new File(getCacheDir(), UUID.randomUUID().toString());
    boolean isFreshDir = subdir.mkdirs();
    // mkdirs returns false if the directory already exists. Writing into an existing directory is
    // refused.
    if(!isFreshDir){
      throw new IllegalStateException();
    }
    // getName keeps only the last path component of the display name.
    String displayName = new File(getFileDisplayName(contentResolver, uri)).getName();
    File file = new File(subdir, displayName);
    File parent = file.getCanonicalFile().getParentFile();
    // The resolved file must sit directly in the new subdirectory. For example, a name of ".."
    // resolves to its parent and throws.
    if (parent == null || !parent.equals(subdir.getCanonicalFile())) {
      throw new IllegalStateException();
    }
    InputStream in = null;
    BufferedOutputStream out = null;
    try {
      in = contentResolver.openInputStream(uri);
      out = new BufferedOutputStream(new FileOutputStream(file));
      ByteStreams.copy(in, out);
    } finally {
      // The input close error is ignored. Closeables.close with true logs and swallows an output
      // close error instead of rethrowing.
      Closeables.closeQuietly(in);
      Closeables.close(out, true);
    }
    return file;
  }

  /**
   * Applies the method using {@link OpenableColumns} to retrieve the file display name
   * currently associated with a given file URI.
   */
  public static String getFileDisplayName(ContentResolver contentResolver, Uri uri) {
    Cursor cursor = null;
    String displayName = null;
    // Asks only for the display name column.
    cursor = contentResolver.query( uri,
        new String[]{ OpenableColumns.DISPLAY_NAME }, null, null, null );
    try {
      // With a null cursor or no rows, the name falls back to the URI's last path segment.
      if (cursor != null && cursor.moveToFirst()) {
        int index = cursor.getColumnIndexOrThrow( OpenableColumns.DISPLAY_NAME);
        displayName = cursor.getString( index );
      }
    } finally {
      if (cursor != null) {
        try {
          cursor.close();
        } catch (Exception e) {}
      }
    }
    if (displayName == null) {
      displayName = uri.getLastPathSegment();
    }
    // Throws if neither source gives a non-empty name.
    Preconditions.checkState(!TextUtils.isEmpty(displayName));
    // Carriage returns and newlines become spaces, and double quotes are removed. For example,
    // 'a"b\nc' becomes 'ab c'.
    displayName = displayName.replace('\r', ' ').replace('\n', ' ').replace("\"", "");
    return displayName;
  }
}
