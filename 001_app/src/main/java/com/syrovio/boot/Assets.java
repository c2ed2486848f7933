/*
 * Opens asset streams and typefaces through the given AssetManager and times each call. Any call
 * taking one second or longer is reported through Logging.logException as a SlowAssetException
 * carrying the file name and the elapsed nanoseconds. The timing runs in finally, so a failing
 * open is measured and reported too, while its exception still propagates.
 */
package com.syrovio.boot;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class Assets {
  private static final String TAG = Logging.tag(Assets.class);

  /**
   * Created here only to be passed to logging, so the report carries the caller's stack.
   */
  public static class SlowAssetException extends Exception {
    SlowAssetException(String message) {
      super(message);
    }
  }

  private static final long CUTOFF_NANOS = TimeUnit.MILLISECONDS.toNanos(1000);

  private Assets() {}

  public static InputStream open(AssetManager assetManager, String fileName) throws IOException {
    long nanos = System.nanoTime();
    try {
      return assetManager.open(fileName);
    } finally {
      nanos = System.nanoTime() - nanos;
      // With >=, exactly one second counts as slow.
      if (nanos >= CUTOFF_NANOS) {
        Logging.logException(TAG, new SlowAssetException(fileName + ": " + nanos));
      }
    }
  }

  public static Typeface createTypefaceFromAsset(AssetManager assetManager, String fileName) {
    long nanos = System.nanoTime();
    try {
      return Typeface.createFromAsset(assetManager, fileName);
    } finally {
      nanos = System.nanoTime() - nanos;
      if (nanos >= CUTOFF_NANOS) {
        Logging.logException(TAG, new SlowAssetException(fileName + ": " + nanos));
      }
    }
  }
}
