/*
 * Copies the web assets bundled with the app into a private directory on a background thread, and
 * builds the file URL of the editor page from them. Creating the singleton starts the unpack; each
 * line of the web.toc asset names one file to copy, and the names of the .html files are kept for
 * choosing the page. The unpack is tried up to four times, and a latch is released once it ends,
 * whether it succeeded or failed. Callers must call awaitInit before getMobileHtmlFiles or
 * constructEditorUrl, which otherwise find no file list and throw.
 */
package com.syrovio.docview;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.syrovio.boot.Assets;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.Loopers;
import app.fetch.ServerConfig;
import com.syrovio.docs.App;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class WebAssets {
  private static final String TAG = Logging.tag(WebAssets.class);

  /**
   * Created eagerly, so the unpack starts as soon as the class is first used.
   */
  public static final WebAssets INSTANCE = new WebAssets();

  /**
   * Stays null until an unpack succeeds; it is written on the IO thread and read after awaitInit,
   * and the latch makes that write visible to the reader.
   */
  private List<String> _mobileHtmlFiles;
  /**
   * It has a count of one and is counted down exactly once, after success or after the final
   * failure.
   */
  private final CountDownLatch _assetLatch = new CountDownLatch(1);

  private WebAssets() {
    unpackAssetsAsync();
  }

  /**
   * The toc paths are prefixed with "web/", so the files land in a "web" subdirectory of this
   * directory, which is what getWebSubdir returns.
   */
  private File getWebDir() {
    return App.get().getDir("web", Context.MODE_PRIVATE);
  }

  public File getWebSubdir() {
    return new File(getWebDir(), "web");
  }

  public void awaitInit() throws Exception {
    long t = System.currentTimeMillis();
    Logging.d(TAG, "Awaiting asset unpacking.");
    _assetLatch.await();
    Logging.d(TAG, "Awaiting asset unpacking took " + (System.currentTimeMillis() - t) + "ms.");
  }

  /**
   * Returns the mobile HTML files.
   */
  public List<String> getMobileHtmlFiles() {
    List<String> mobileHtmlFiles = _mobileHtmlFiles;
    // The mobile HTML files will be set during init. If it is accessed before then, initialization
    // has been called incorrectly.
    if (mobileHtmlFiles == null) {
      // This is also reached after awaitInit if every unpack attempt failed, because the latch is
      // released anyway.
      throw new IllegalStateException("Missing call to await initialization.");
    }
    return mobileHtmlFiles;
  }

  private void unpackAssetsAsync() {
    Exec.IO_EXECUTOR.execute(new Runnable() {
      @Override
      public void run() {
        try {
          unpackAssets();
        } catch (final Exception e) {
          // A failure is rethrown on the main thread to stop the app, while the countDown below
          // still releases anyone waiting.
          Loopers.postMain(new Runnable() {
            @Override
            public void run() {
              throw new RuntimeException(e);
            }
          });
        }
        _assetLatch.countDown();
      }
    });
  }

  private void unpackAssets() throws Exception {
    // Allows attempts 0 to 3, four in all; a success after a retry logs the attempt index, for
    // example "2" for the third try.
    int retryCount = 3;
    Exception exception = null;
    for (int attempt = 0; attempt < (retryCount + 1); attempt++) {
      try {
        doUnpackAssets();
        if (attempt != 0) {
          Logging.logException(TAG, new AssetUnpackingSuccessfulOnRetryException(attempt + ""));
        }
        return;
      } catch (Exception ex) {
        exception = ex;
        Logging.logException(TAG, exception);
      }
    }
    // This cannot be null here, because the loop ends without returning only after every attempt
    // has thrown.
    Preconditions.checkNotNull(exception);
    throw exception;
  }

  private void doUnpackAssets() throws IOException {
    long t = System.currentTimeMillis();
    Logging.d(TAG, "Unpacking assets...");
    reallyDoUnpackAssets();
    Logging.d(TAG, "Unpacked assets in " + (System.currentTimeMillis() - t) + "ms.");
  }

  private void reallyDoUnpackAssets() throws IOException {
    _mobileHtmlFiles = ImmutableList.copyOf(unpackTraditionalAssets());
  }

  private List<String> unpackTraditionalAssets() throws IOException {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(
          new InputStreamReader(Assets.open(App.get().getAssets(), "web.toc")));
      File webDir = getWebDir();
      String line;
      List<String> mobileFiles = Lists.newArrayList();
      // For example, the line "js/app.js" becomes "web/js/app.js", split into the subdir "web/js"
      // and the file "app.js". Only bare .html names are collected, and since the "web/" prefix
      // always contains a slash, lastIndexOf never returns -1.
      while ((line = reader.readLine()) != null) {
        String fileWithDir = "web/" + line;
        int lastSlashIndex = fileWithDir.lastIndexOf('/');
        String webSubdirs = fileWithDir.substring(0, lastSlashIndex);
        String file = fileWithDir.substring(lastSlashIndex + 1);
        if (file.endsWith(".html")) {
          mobileFiles.add(file);
        }
        try {
          copyFile(webDir, webSubdirs, file);
        } catch (Exception e) {
          // The first copy failure aborts the whole pass, and unpackAssets then retries it from
          // the top.
          throw new RuntimeException("Exception copying file: " + file, e);
        }
      }
      return mobileFiles;
    } finally {
      Closeables.closeQuietly(reader);
    }
  }

  private void copyFile(File webDir, String webSubdirs, String file) throws IOException {
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    try {
      File webFileDir = new File(webDir.getPath() + "/" + webSubdirs);
      // The result of mkdirs is false when the directory already exists, so isDirectory is the
      // real check.
      webFileDir.mkdirs();
      if (!webFileDir.isDirectory()) {
        throw new RuntimeException("dir: " + webFileDir + " file: "
            + file + " exists: " + webFileDir.exists());
      }
      bis = new BufferedInputStream(Assets.open(
          App.get().getAssets(),
          webSubdirs + "/" + file));
      bos =
          new BufferedOutputStream(new FileOutputStream(webFileDir.getPath() + "/" + file));
      ByteStreams.copy(bis, bos);
      // An explicit close lets a failed flush throw; the finally block then closes again with
      // exceptions swallowed.
      bos.close();
    } finally {
      Closeables.closeQuietly(bis);
      Closeables.close(bos, true);
    }
  }

  public final String constructEditorUrl() {
    // Fails unless the unpack succeeded and found at least one HTML file.
    Preconditions.checkState(getMobileHtmlFiles().size() > 0);

    // The local-editor pref loads the editor from the server's tools URL and skips the unpacked
    // files.
    if (Prefs.useLocalEditor()) {
      return ServerConfig.getCurrent().getMobileToolsUrl();
    }

    String mobileHtmlFileName =
        Localization.findBestTranslationFile(Locale.getDefault(),
            ImmutableSet.copyOf(getMobileHtmlFiles()), "mobile.", ".html");
    // When no localized file is chosen, the page falls back to "mobile.html".
    String mobileHtmlOnDisk = (mobileHtmlFileName == null ? "mobile.html" : mobileHtmlFileName);

    String editorPath = getWebDir().getPath() + "/web/" + mobileHtmlOnDisk;
    // A missing page is only logged, and its URL is still returned.
    if (!new File(editorPath).exists()) {
      Logging.logException(TAG, new FileNotFoundException(editorPath));
    }

    String editorUrl = "file://" + editorPath;
    Logging.d(TAG, "Using editor URL: " + editorUrl);
    return editorUrl;
  }

  /**
   * Used only as a logged marker for a retry that succeeded; it is never thrown.
   */
  static class AssetUnpackingSuccessfulOnRetryException extends RuntimeException {
    AssetUnpackingSuccessfulOnRetryException(String detail) {
      super(detail);
    }
  }

}
