/*
 * Builds content Uris through the app's FileProvider, whose authority is the package name plus
 * ".fileprovider", so that files can be handed to other apps. For a cached attachment, it normally
 * exposes the cached file directly. For PDFs, when a certain reader package is installed, it first
 * copies the file into a subdirectory of the public Downloads directory and exposes the copy
 * instead. Failures while copying are logged and give a null Uri.
 */
package com.syrovio.core;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import androidx.core.content.FileProvider;

import com.syrovio.boot.Logging;
import com.syrovio.quip.Statics;
import com.syrovio.core.util.PackageUtil;
import com.syrovio.guava.Files;

import java.io.File;
import java.io.IOException;

public final class FileProviderUtil
{

    private static final String TAG = Logging.tag(FileProviderUtil.class);

    private FileProviderUtil() {}

    public static Uri getUri(Context context, File file)
    {
        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // paths configured for this authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    // Returns a content Uri for a cached attachment. PDFs are copied to the
    // public Downloads directory first when Adobe Reader is installed.
    public static Uri getAttachmentUri(Context context, String mimeType, String threadId, String fileHash)
    {
        // The cache key joins the thread id and file hash with a slash, so thread "t1" and hash
        // "h2" give "t1/h2".
        File thumbnail = Statics.downloader().getCachedFile(threadId + '/' + fileHash);
        Uri contentUri;
        if ("application/pdf".equals(mimeType) && PackageUtil.isInstalled("com.adobe.reader"))
        {
          contentUri = copyToDownloadsDirectory(context, thumbnail.getAbsolutePath());
        }
        else
        {
          contentUri = getUri(context, thumbnail);
        }

        return contentUri;
    }

    private static Uri copyToDownloadsDirectory(Context context, String originalFile)
    {
      File externalStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      // The mkdir results are ignored; the exists and isDirectory check below decides whether to
      // go on.
      externalStorage.mkdir();
      File quipDirectory = new File(externalStorage, "Quip");
      quipDirectory.mkdir();

      Uri contentUri;
      if (quipDirectory.exists() && quipDirectory.isDirectory())
      {
        File file = new File(originalFile);

        // The copy keeps the original file name
        String fileName = file.getName();
        // Two attachments with the same file name map to the same target path in this directory.
        File newFile = new File(quipDirectory, fileName);

        try
        {
          // The whole file is read into memory before it is written out.
          byte[] bytes = Files.toByteArray(file);
          Files.writeAtomic(bytes, newFile);
          contentUri = getUri(context, newFile);
        }
        catch (IOException ex)
        {
          Logging.logException(TAG, ex);
          contentUri = null;
        } 
      }
      else 
      {
        Logging.logException(TAG, new RuntimeException("Quip directory could not be created."));
        contentUri = null;
      }

      return contentUri;
    }
}
