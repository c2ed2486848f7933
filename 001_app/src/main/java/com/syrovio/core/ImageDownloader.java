package com.syrovio.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;

/** Manages downloading and caching of images. */
public class ImageDownloader {
  /** A listener interface for loading images. */
  public interface Listener {
    public void loadedImage(String path, Bitmap bitmap, Throwable e);
  }

  /**
   * LruCache counts entries here, so at most 30 bitmaps are held.
   */
  private static final int MRU_CACHE_SIZE = 30;

  private static final ImageDownloader kDownloader = new ImageDownloader();

  // We allow the classes listening to go away without unregistering.
  private Multimap<Listener, Downloader.Listener> _listeners =
      Multimap.newWeakMultimap();

  private LruCache<String, Bitmap> _cache = new LruCache<String, Bitmap>(MRU_CACHE_SIZE);

  public static synchronized ImageDownloader instance() {
    return kDownloader;
  }

  private ImageDownloader() {
  }

  /** Loads the given URL path to the given listener. Uses the standard maxNumDeferredErrors of 5. */
  public Bitmap load(Downloader.Host host, final String path, String secretPath, final Listener listener) {
    return load(host, path, secretPath, listener, 5);
  }

  /**
   * Loads the given URL path to the given listener. Returns the Bitmap if it can be loaded
   * immediately, otherwise invokes the listener when the image is loaded.
   *
   * @param maxNumDeferredErrors The number of load attempts made before an error is signaled to
   * the listener.
   */
  public Bitmap load(
      Downloader.Host host,
      final String path,
      String secretPath,
      final Listener listener,
      int maxNumDeferredErrors) {
    // Host, path and listener must be non-null, or IllegalStateException is thrown.
    Preconditions.checkState((host != null && path != null && listener != null));
    Bitmap bitmap = _cache.get(path);
    // A cache hit returns synchronously, and the listener is never called.
    if (bitmap != null) return bitmap;

    Downloader.Listener downloaderListener = new Downloader.Listener() {
      @Override
      public void loadedPath(String receivedPath, ByteString data, Throwable error) {
        // Each downloader listener is bound to one path.
        Preconditions.checkState(path.equals(receivedPath));
        // The registration ends once a result arrives, whether success or error.
        _listeners.remove(listener, this);
        if (error != null) {
          listener.loadedImage(path, null, error);
        } else {
          // Checks the cache again, because another load of the same path may already have stored
          // a decoded bitmap.
          Bitmap bitmap = _cache.get(path);
          if (bitmap == null && data != null) {
            bitmap = BitmapFactory.decodeByteArray(data.toByteArray(), 0, data.size());
            if (bitmap != null) {
              _cache.put(path, bitmap);
            }
          }
          // Null data or undecodable bytes are reported as an error with a null bitmap.
          if (bitmap == null) {
            error = new RuntimeException("Image bitmap could not be decoded.");
          }
          listener.loadedImage(path, bitmap, error);
        }
      }
    };

    // The pending download is recorded against the caller's listener until loadedPath removes it.
    _listeners.put(listener, downloaderListener);
    Downloader.instance().load(host, path, secretPath, downloaderListener, maxNumDeferredErrors);
    // Null means the result will arrive through the listener.
    return null;
  }
}
