/*
 * Copies every file listed in the web.toc asset into the app's private "web" directory on a
 * background executor as soon as the singleton exists, and records the bare names of the .html
 * files among them. A one-shot latch is released when that background pass ends, whether it
 * succeeded or not, and awaitUnpack blocks on it. getHtmlFiles and getEditorUrl read the recorded
 * list and throw until a pass has succeeded. After four failed attempts the last error is rethrown
 * on the main thread.
 */
package app.editor3;

import android.content.Context;
import com.syrovio.boot.Config;
import com.syrovio.docs.App;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import app.fetch.ServerConfig;
import app.fetch.Tasks;
import app.fetch.ThreadUtils;
import app.io.Closeables;
import com.google.common.io.ByteStreams;
import app.text3.LocalizedStrings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.syrovio.boot.Assets;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import com.google.common.base.Preconditions;

/**
 * Unpacks the bundled web assets listed in web.toc into the app's web
 * directory on a background thread, and builds the editor URL from them.
 */
public final class AssetUnpacker {

  private static final String logTag = Logger2.tag(AssetUnpacker.class);
  /**
   * Created eagerly with the class, so unpacking starts when this class is first initialized.
   */
  public static final AssetUnpacker INSTANCE = new AssetUnpacker();
  private final CountDownLatch unpackLatch;
  /**
   * Null until a pass completes; after that, an immutable list of .html file names without
   * directories.
   */
  private List webFiles;

  private AssetUnpacker() {
    this.unpackLatch = new CountDownLatch(1);
    startUnpacking();
  }

  private void copyAsset(File root, String dir, String filename) throws IOException {
    // dir already carries the "web/" prefix, so files land under root/web/..., the tree that
    // getWebRoot points at.
    File destFile = new File(root.getPath() + "/" + dir);
    destFile.mkdirs();
    // mkdirs returns false both on failure and when the directory already exists, so the result is
    // checked with isDirectory instead.
    if (!destFile.isDirectory()) {
      throw new RuntimeException("dir: " + destFile + " file: " + filename + " exists: " + destFile.exists());
    }
    InputStream input = null;
    OutputStream output = null;
    try {
      input = new BufferedInputStream(Assets.open(App.getInstance().getAssets(), dir + "/"
          + filename));
      output = new BufferedOutputStream(new FileOutputStream(destFile.getPath() + "/"
          + filename));
      ByteStreams.copy(input, output);
      // Closing inside the try lets a failed flush of the buffered bytes propagate as an
      // IOException.
      output.close();
    } finally {
      Closeables.closeStreamQuietly(input);
      Closeables.closeSafely(output, true);
    }
  }

  private void unpackAssets() throws IOException {
    long start = System.currentTimeMillis();
    Logger2.i(logTag, "Unpacking assets...");
    loadManifest();
    long elapsed = System.currentTimeMillis() - start;
    Logger2.i(logTag, "Unpacked assets in " + elapsed + "ms.");
  }

  private File getWebDir() {
    return App.getInstance().getDir("web", Context.MODE_PRIVATE);
  }

  private void loadManifest() throws IOException {
    // Assigned only after every file has been copied, so a failed pass leaves the field null.
    webFiles = ImmutableList.copyOf(unpackFromToc());
  }

  private void unpackWithRetry() throws Exception {
    Exception e = null;
    // Four attempts, each re-reading the manifest and copying everything again. Success after a
    // retry logs an UnpackRetryException whose detail is the attempt index, e.g. "2" for the third
    // try.
    for (int i = 0; i < 4; i++) {
      try {
        unpackAssets();
        if (i != 0) {
          Logger2.e(logTag, new UnpackRetryException("" + i));
        }
        return;
      } catch (Exception exc) {
        e = exc;
        Logger2.e(logTag, e);
      }
    }
    Preconditions.checkNotNull(e);
    throw e;
  }

  private void startUnpacking() {
    Tasks.ioExecutor.execute(new Runnable() {
      public void run() {
        try {
          AssetUnpacker.this.unpackWithRetry();
        } catch (Exception e) {
          // Throwing inside a main-thread runnable surfaces the final failure there instead of
          // leaving it on the executor.
          ThreadUtils.postToMain(new Runnable() {
            public void run() {
              throw new RuntimeException(e);
            }
          });
        }
        // Runs after success and after a caught failure, so awaitUnpack returns either way; after
        // a failure, getHtmlFiles then throws.
        AssetUnpacker.this.unpackLatch.countDown();
      }
    });
  }

  private List unpackFromToc() throws IOException {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(
          Assets.open(App.getInstance().getAssets(), "web.toc")));
      File webDir = getWebDir();
      List webFiles = Lists.newArrayList();
      String file;
      while ((file = reader.readLine()) != null) {
        // Each manifest line is a path relative to web/: "js/a.js" gives dir "web/js" and name
        // "a.js". The prefix guarantees a slash, so slashIndex is never -1.
        String target = "web/" + file;
        int slashIndex = target.lastIndexOf('/');
        String dir = target.substring(0, slashIndex);
        String name = target.substring(slashIndex + 1);
        if (name.endsWith(".html")) {
          webFiles.add(name);
        }
        try {
          copyAsset(webDir, dir, name);
        } catch (Exception e) {
          throw new RuntimeException("Exception copying file: " + name, e);
        }
      }
      return webFiles;
    } finally {
      Closeables.closeReaderQuietly(reader);
    }
  }

  public void awaitUnpack() throws InterruptedException {
    long start = System.currentTimeMillis();
    Logger2.i(logTag, "Awaiting asset unpacking.");
    unpackLatch.await();
    long elapsed = System.currentTimeMillis() - start;
    Logger2.i(logTag, "Awaiting asset unpacking took " + elapsed + "ms.");
  }

  public final String getEditorUrl() {
    // Throws IllegalArgumentException when no .html file was listed, and IllegalStateException
    // before a pass has succeeded.
    Preconditions.checkArgument(getHtmlFiles().size() > 0);
    if (Config.isDev()) {
      return ServerConfig.getCurrent().getMobileToolsUrl();
    }
    String basePath;
    String path = LocalizedStrings.findTranslationFile(Locale.getDefault(),
        Sets.newHashSet(getHtmlFiles()), "mobile.", ".html");
    if (path == null) {
      basePath = "mobile.html";
    } else {
      basePath = path;
    }
    String fullPath = getWebDir().getPath() + "/web/" + basePath;
    // A missing file is only logged; the URL is still returned.
    if (!new File(fullPath).exists()) {
      Logger2.e(logTag, new FileNotFoundException(fullPath));
    }
    String httpsUrl = "file://" + fullPath;
    Logger2.i(logTag, "Using editor URL: " + httpsUrl);
    return httpsUrl;
  }

  public List getHtmlFiles() {
    if (webFiles == null) {
      throw new IllegalStateException("Missing call to await initialization.");
    }

    return webFiles;
  }

  public File getWebRoot() {
    return new File(getWebDir(), "web");
  }
  
  static class UnpackRetryException extends RuntimeException {
    UnpackRetryException(String detail) {
      super(detail);
    }
  }
}
