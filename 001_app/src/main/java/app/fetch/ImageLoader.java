package app.fetch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.lang.ref.WeakReference;

/**
 * Utility to fetch image images.
 */
public class ImageLoader {
    public interface ImageCallback {
        public void onImageLoaded(String hash, Bitmap bitmap, Exception e);
    }

    private final DownloadCache fetcher;
    private final SetMultimap cacheKeys = SetMultimap.newArrayMultimap();
    /**
     * With LruCache's default sizing every entry counts as 1, so this holds up to 30 bitmaps.
     */
    private final LruCache cache = new LruCache(30);

    public ImageLoader(DownloadCache fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Asynchronously fetches the image described by the given request and
     * calls back the listener either with the decoded bitmap or with an error.
     * If the bitmap is currently in memory it will be returned and
     * callback.onLoaded will not be called.
     */
    public Bitmap load(final DownloadCache.FetchRequest request, ImageCallback callback) {
        request.validate();
        com.google.common.base.Preconditions.checkState(callback != null);

        // If we have it in-memory use it directly
        Bitmap bitmap = (Bitmap) cache.get(request.key);
        if (bitmap != null) {
            return bitmap;
        }

        // Held weakly so a pending fetch does not keep the caller alive; if it has been collected
        // the result is dropped.
        final WeakReference majorPKey = new WeakReference(callback);
        DownloadCache.FetchCallback cacheKey = new DownloadCache.FetchCallback() {
            public void onResult(String hash, com.google.protobuf.ByteString data, Exception error) {
                com.google.common.base.Preconditions.checkState(request.key.equals(hash));
                ImageCallback callback = (ImageCallback)majorPKey.get();
                // remove succeeds only once per fetch and fails after cancel(), so results for
                // canceled callbacks are never delivered.
                if (callback != null && cacheKeys.remove(callback, this)) {
                    if (error != null) {
                        callback.onImageLoaded(request.key, null, error);
                        return;
                    }

                    // Another load of the same key may already have decoded and cached the bitmap.
                    Bitmap bitmap = (Bitmap) cache.get(request.key);
                    if (bitmap == null && data != null && data.size() != 0) {
                        bitmap = BitmapFactory.decodeByteArray(data.toByteArray(), 0, data.size());
                    }
                    if (bitmap == null) {
                        error = new RuntimeException("Image bitmap could not be decoded.");
                    } else {
                        cache.put(request.key, bitmap);
                    }
                    callback.onImageLoaded(request.key, bitmap, error);
                }
            }
        };
        // One callback can have several pending fetches at once.
        cacheKeys.put(callback, cacheKey);
        fetcher.request(request, cacheKey);
        return null;
    }

    public void cancel(ImageCallback callback) {
        cacheKeys.removeAll(callback);
    }
}
