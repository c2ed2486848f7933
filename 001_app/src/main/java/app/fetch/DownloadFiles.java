/*
 * Turns a cached blob into a content URI that another app can open. The URI normally points at the
 * cache file itself; for a PDF, when one particular package is installed, it points at a copy
 * placed in a subfolder of the public Downloads directory. getFileUri builds each URI through
 * FileProvider, using the authority packageName + ".fileprovider".
 */
package app.fetch;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.config.AppServices;
import app.fetch.Logger2;
import com.syrovio.core.util.PackageUtil;

import java.io.File;
import java.io.IOException;

public abstract class DownloadFiles {
    private static final String tag = Logger2.tag(DownloadFiles.class);

    /**
     * Returns null when the subfolder cannot be made or the copy fails. The results of the mkdir
     * calls are ignored, and the exists and isDirectory check decides instead. The copy keeps the
     * source file name, so saving the same name again targets the same path.
     */
    private static Uri saveToDownloads(Context context, String path) {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        externalStoragePublicDirectory.mkdir();
        File file = new File(externalStoragePublicDirectory, "Notely");
        file.mkdir();
        if (!file.exists() || !file.isDirectory()) {
            Logger2.logException(tag, new RuntimeException("Notely directory could not be created."));
            return null;
        }
        File copy = new File(file, new File(path).getName());
        try {
            FileUtils.copyFile(new File(path), copy);
            return getFileUri(context, copy);
        } catch (IOException e) {
            Logger2.logException(tag, e);
            return null;
        }
    }

    public static Uri getShareUri(Context context, String mimeType, String blobDir, String blobName) {
        // The lookup key joins the directory and the name with a single slash.
        File cacheFile = AppServices.getPrimaryService().getCacheFile(blobDir + "/" + blobName);
        // Anything that is not a PDF, and any PDF when the package is absent, is shared straight
        // from the cache file.
        if (!"application/pdf".equals(mimeType) || !PackageUtil.isInstalled("com.adobe.reader")) {
            return getFileUri(context, cacheFile);
        }
        return saveToDownloads(context, cacheFile.getAbsolutePath());
    }

    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
