package com.syrovio.docview;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.syrovio.docs.App;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.chromium.base.library_loader.LibraryLoader;

/**
 * Sideloads the Crosswalk implementation library from
 * /data/local/tmp/sideload/com.syrovio.quip_dev/${syslib}.
 */
public class Sideloader {

  /**
   * Tag used for every log line in this class.
   */
  public static final String TAG = Logging.tag(Sideloader.class);

  private static final String kLibraryName = "xwalkcore";
  /**
   * Platform file name for the library, for example libxwalkcore.so on Android.
   */
  private static final String kSoName = System.mapLibraryName(kLibraryName);
  private static final File kPushedLibFile =
      new File(new File("/data/local/tmp/sideload/com.syrovio.quip_dev"), kSoName);

  /** @return The file where the native library should be installed to for sideloading purposes. */
  private static File getDataDirLibFile() {
    // getDir creates this app-private directory if it is missing; its path is later handed to the
    // Crosswalk loader.
    File dataDirLibDir = App.get().getDir(kLibraryName, 0);
    dataDirLibDir = new File(dataDirLibDir, kSoName);
    return dataDirLibDir;
  }

  /**
   * Attempt to sideload the native library.
   * Only used if we're running a dev build.
   */
  public static void maybeSideload() {
    // Does nothing in non-dev builds, so the library bundled in the apk is used.
    if (Config.isDev()) {
      // Copying and loading the library touch the disk on the calling thread, so StrictMode is
      // relaxed here and restored in finally.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
      StrictMode.allowThreadDiskWrites();
      try {
        if (setupNativeLibrary()) {
          // Must run before loadNativeLibrary so Chromium's loader treats the library as loaded
          // and does not load its own copy.
          hackLibraryLoader();
          loadNativeLibrary();
        }
      } catch (Exception e) {
        // Any failure is rethrown unchecked, so a broken sideload stops the dev build instead of
        // falling back quietly.
        throw new IllegalStateException(e);
      } finally {
        StrictMode.setThreadPolicy(oldPolicy);
      }
    }
  }

  /**
   * Copies the native library from our well-known location instead of extracted from the apk.
   *
   * This function overwrites any existing files and replaces them.
   *
   * @return true if the library was installed, false if it wasn't.
   */
  private static synchronized boolean setupNativeLibrary() throws Exception {
    File targetLibFile = getDataDirLibFile();
    boolean libraryInstalled = false;
    if (kPushedLibFile.exists()) {
      Log.i(TAG, "Found: " + kPushedLibFile);
      // Only the sizes are compared, so a pushed file of the same length as the installed copy is
      // not copied again.
      if (kPushedLibFile.length() != targetLibFile.length()) {
        Log.i(TAG, "Copying: " + kPushedLibFile);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
          fis = new FileInputStream(kPushedLibFile);
          fos = new FileOutputStream(targetLibFile);
          ByteStreams.copy(fis, fos);
        } finally {
          com.google.common.io.Closeables.closeQuietly(fis);
          com.google.common.io.Closeables.close(fos, true);
        }
        // The copy is made readable and executable by all users but writable only by the owner; a
        // failed permission change throws.
        Preconditions.checkState(targetLibFile.setReadable(true, false /* ownerOnly */));
        Preconditions.checkState(targetLibFile.setExecutable(true, false /* ownerOnly */));
        Preconditions.checkState(targetLibFile.setWritable(true));
        Log.i(TAG, "Copied: " + kPushedLibFile);
      } else {
        Log.i(TAG, "Verified: " + kPushedLibFile);
      }
      // True whether the file was copied or already matched in size.
      libraryInstalled = true;
    } else {
      // File doesn't exist, so make sure we blow away any old files too.
      if (targetLibFile.exists()) {
        Log.i(TAG, "Cleaning: " + targetLibFile.getAbsolutePath());
        // Without a pushed file, a stale copy is deleted so a later run cannot load it; a failed
        // delete throws.
        Preconditions.checkState(targetLibFile.delete());
      }
    }
    return libraryInstalled;
  }

  /** Marks Chromium's library loader as already loaded so it doesn't load the library itself. */
  private static void hackLibraryLoader() throws Exception {
    LibraryLoader loader = LibraryLoader.get(1);
    Field mLoaded = loader.getClass().getDeclaredField("mLoaded");
    mLoaded.setAccessible(true);
    mLoaded.set(loader, true);
  }

  private static void loadNativeLibrary() throws Exception{
    Class<?> loadUtilClass = Class.forName("org.xwalk.core.internal.XWalkViewDelegate");
    Method loadLibrary =
        loadUtilClass.getDeclaredMethod("loadXWalkLibrary", new Class[] {Context.class, String.class});
    // Passes the directory that holds the library, not the file itself.
    loadLibrary.invoke(null, App.get(), getDataDirLibFile().getParent());
  }

}
