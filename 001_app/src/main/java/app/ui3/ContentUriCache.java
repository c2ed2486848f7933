/*
 * Copies the content behind a content or file URI into the app cache so it can be used as a local
 * file. copyToCache streams the content into a new random subdirectory of
 * cacheDir/content_resolvers and names the file from the source's display name. It returns a file
 * URI that isCached recognizes by its directory prefix. deleteCopy and clearCache remove one copy
 * or the whole directory.
 */
package app.ui3;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.syrovio.docs.App;

import com.google.common.base.Preconditions;
import app.fetch.DownloadFiles;
import app.fetch.FileUtils;
import app.files.FileNameSanitizer;
import app.io.Closeables;
import com.google.common.io.ByteStreams;
import app.fetch.Logger2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public abstract class ContentUriCache {
    public static final String logTag = Logger2.tag(ContentUriCache.class);

    public static Uri copyToCache(Uri uri) {
        try {
            Uri ret = DownloadFiles.getFileUri(App.getInstance(), copyUriToFile(uri));
            Preconditions.checkArgument(isCached(ret));
            return ret;
        } catch (IOException e) {
            // IOException is rethrown unchecked, so callers do not have to declare it.
            throw new RuntimeException(e);
        }
    }

    private static File copyUriToFile(Uri uri) throws IOException {
        BufferedOutputStream outputStream;
        // Other schemes are only logged, and the copy is still attempted.
        if (!(uri.getScheme().equals("content") || uri.getScheme().equals("file"))) {
            Logger2.logException(logTag, new RuntimeException(uri.getScheme()));
        }
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        // A new UUID directory for each copy keeps two sources with the same display name from
        // overwriting each other.
        File directory = new File(getCacheDirectory(), UUID.randomUUID().toString());
        if (directory.mkdirs()) {
            File destination = new File(directory, getDisplayName(contentResolver, uri));
            outputStream = null;
            InputStream in = null;
            try {
                in = contentResolver.openInputStream(uri);
                outputStream =  new BufferedOutputStream(new FileOutputStream(destination));
                ByteStreams.copy(in, outputStream);
            } catch (Throwable throwable) {
                Closeables.closeStreamQuietly(in);
                Closeables.closeSafely(outputStream, true);
                throw throwable;
            }
            Closeables.closeStreamQuietly(in);
            Closeables.closeSafely(outputStream, true);
            return destination;
        }
        // Reached when mkdirs returns false, which also happens if the directory already exists.
        throw new IllegalStateException();
    }

    private static final File getCacheDirectory() {
        File cachePathFile = new File(App.getInstance().getCacheDir(), "content_resolvers");
        // mkdirs runs on every call and its result is ignored, so the directory is recreated after
        // it has been cleared.
        cachePathFile.mkdirs();
        return cachePathFile;
    }

    public static String getDisplayName(ContentResolver resolver, Uri uri) {
        String displayName = null;
        Cursor cursor = resolver.query(uri, new String[]{"_display_name"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row is read, and a missing column makes getColumnIndexOrThrow
                    // throw IllegalArgumentException.
                    displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                }
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            } catch (Throwable throwable) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
                throw throwable;
            }
        }
        if (displayName == null) {
            displayName = uri.getLastPathSegment();
        }
        Preconditions.checkArgument(!TextUtils.isEmpty(displayName));
        // Line breaks become spaces and double quotes are dropped before sanitizing, so My "Q1"
        // with a line break before report.pdf becomes My Q1 report.pdf.
        return FileNameSanitizer.sanitize(displayName.replace('\r', ' ').replace('\n', ' ').replace("\"", ""));
    }

    public static boolean isCached(Uri uri) {
        String cachePrefix = DownloadFiles.getFileUri(App.getInstance(), getCacheDirectory()).toString() + "/";
        // Matches anything under the cache directory except a URI ending in a slash, and the cache
        // directory's own URI fails because it lacks the added slash.
        return uri.toString().startsWith(cachePrefix) && !uri.toString().endsWith("/");
    }

    public static void clearCache() {
        try {
            FileUtils.deleteContents(getCacheDirectory());
        } catch (IOException e) {
            Logger2.logException(logTag, e);
        }
    }

    public static void deleteCopy(Uri uri) {
        Preconditions.checkArgument(isCached(uri));
        int result = App.getInstance().getContentResolver().delete(uri, null, null);
        // A count other than one is logged, not thrown.
        if (result != 1) {
            Logger2.logException(logTag, new RuntimeException("Expected to delete 1 copy of " + uri + ", but deleted " + result + "."));
        }
    }
}
