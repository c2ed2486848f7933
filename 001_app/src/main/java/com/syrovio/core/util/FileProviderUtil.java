/*
 * Builds FileProvider content Uris for attachment files kept in the Downloader cache. For PDFs,
 * when a given viewer package is installed, the file is first copied into a subdirectory of the
 * public Downloads directory. getAttachmentUri returns null when that copy fails.
 */
package com.syrovio.core.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.syrovio.boot.Logging;
import com.syrovio.quip.Statics;

import java.io.File;
import java.io.IOException;

/**
 * Gets Uris for FileProvider.
 */
public final class FileProviderUtil {
    private static final String TAG = Logging.tag(FileProviderUtil.class);

    private FileProviderUtil() {
    }

    public static Uri getUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and has to match the FileProvider
        // declared for the app.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
    public static Uri getAttachmentUri(Context context, String mimeType, String key, String filename) {

        // Uses the same cache path scheme as Downloader, so the attachment must already be cached
        // under key/filename.
        File file = Statics.downloader().getCachedFile(key + "/" + filename);

        // When Adobe Acrobat Reader is installed, PDFs are first copied to a "Quip"
        // subdirectory of the Downloads directory and the Uri of that copy is returned.
        if ("application/pdf".equals(mimeType) && PackageUtil.isInstalled("com.adobe.reader")) {
            return copyToDownloadsDirectory(context, file.getAbsolutePath());
        } else {
            return getUri(context, file);
        }
    }

    private static Uri copyToDownloadsDirectory(Context context, String filepath) {

        File downloadsDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);

        // mkdir results are ignored; the check below decides whether the directory is usable,
        // including when it already existed.
        downloadsDir.mkdir();

        File quipDir = new File(downloadsDir, "Quip");

        quipDir.mkdir();

        if (!quipDir.exists() || !quipDir.isDirectory()) {
            Logging.logException(TAG, new RuntimeException("Quip directory could not be created."));
        } else {
            File quipDownloadFile =
                    new File(quipDir, new File(filepath).getName());

            try {
                // Copies through a temp file and a rename; an IOException is logged and the method
                // falls through to return null.
                FileUtil.writeAtomic(new File(filepath), quipDownloadFile);

                return getUri(context, quipDownloadFile);
            } catch (IOException e) {
                Logging.logException(TAG, e);
            }
        }

        return null;
    }
}
