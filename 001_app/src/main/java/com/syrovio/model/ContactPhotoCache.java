/*
 * Serves contact photos as bitmaps of an exact pixel size, taken from memory, from a network
 * download or from a bundled placeholder. A request looks for the exact crop, then a square scaled
 * copy, then the downloaded original, and only then starts a download; each bitmap it derives is
 * cached on the way back. Downloads finish in onImageLoaded, which stores the original and runs
 * the callbacks waiting on that URL, so callers can ask again and get the size they need. Static
 * helpers pick the photo URL in a list that best fits a requested size.
 */
package com.syrovio.model;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import com.google.common.base.Preconditions;
import app.fetch.Logger2;
import app.config.AppServices;
import app.config.DrawableIds;
import app.fetch.DownloadCache;
import app.fetch.ImageLoader;
import app.fetch.SetMultimap;
import app.proto.RecordOptions;
import androidx.core.content.res.ResourcesCompat;
import app.ui3.ScreenDensity;
import com.google.common.collect.Maps;
import com.syrovio.docs.App;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Centralized utils for loading user photos.
 *
 */
public class ContactPhotoCache implements ImageLoader.ImageCallback {
    private static final String logTag = Logger2.tag(ContactPhotoCache.class);
    private static final ContactPhotoCache INSTANCE = new ContactPhotoCache();
    /**
     * Placeholder bitmaps keyed by dp size; getPlaceholder falls back to the 100 entry for any
     * size not listed.
     */
    private final ConcurrentHashMap placeholders;
    /**
     * Maps a download key, the photo URL, to the callbacks waiting on it; onImageLoaded drains the
     * set for that key.
     */
    private final SetMultimap fetcher;
    /**
     * Weak references to each bitmap put into the cache, so an entry evicted from memoryCache can
     * still be returned while something else holds the bitmap.
     */
    private final HashMap weakCache;
    /**
     * Holds up to 200 bitmaps, counted by entry because no sizeOf is overridden.
     */
    private final LruCache memoryCache;
    /**
     * Stands in for a null callback so the fetcher never stores null.
     */
    private static final LoadCallback NO_OP_CALLBACK = new LoadCallback() {
        @Override
        public void onComplete() {
        }
    };

    /**
     * Photo dimensions in dp for each display size; roundedSize is the default size already
     * converted to pixels when the enum loads.
     */
    public static enum PictureSize {
        LARGE(64, 31, 31, 31),
        LARGISH(54, 28, 28, 28),
        MEDIUM(45, 22, 22, 22),
        SMALLISH(35, 17, 17, 17),
        SMALL(25, 12, 12, 12);
        public final int defaultSize;
        public final int roundedSize;
        public final int primarySize;
        public final int secondarySize;
        public final int tertiarySize;

        private PictureSize(int defaultDpSize, int primaryDpSize, int secondaryDpSize,
                            int tertiaryDpSize) {
            this.defaultSize = defaultDpSize;
            this.roundedSize = ScreenDensity.dpToPx(defaultDpSize);
            this.primarySize = primaryDpSize;
            this.secondarySize = secondaryDpSize;
            this.tertiarySize = tertiaryDpSize;
        }
    }

    /**
     * Role of a photo; getBaseSize and getPixelSize turn a PictureSize and a role into a width and
     * a height in dp.
     */
    public static enum PictureType {
        SOLITARY,
        PRIMARY,
        SECONDARY,
        TERTIARY;
    }

    public interface LoadCallback {

        /**
         * Runs after a download this cache waited on finishes without error; the bitmap is cached
         * by then, so calling the getter again returns it.
         */
        void onComplete();
    }

    private ContactPhotoCache() {
        this.fetcher = SetMultimap.newSetMultimap();
        this.memoryCache = new LruCache(200);
        this.weakCache = Maps.newHashMap();
        this.placeholders = new ConcurrentHashMap();
        // Placeholders cover 100, 64, 54, 45, 35, 31 and 25 dp; any other size gets the 100 dp
        // image.
        this.putPlaceholder(100, DrawableIds.PLACEHOLDER_100);
        this.putPlaceholder(64, DrawableIds.PLACEHOLDER_64);
        this.putPlaceholder(54, DrawableIds.PLACEHOLDER_54);
        this.putPlaceholder(45, DrawableIds.PLACEHOLDER_45);
        this.putPlaceholder(35, DrawableIds.PLACEHOLDER_35);
        this.putPlaceholder(31, DrawableIds.PLACEHOLDER_31);
        this.putPlaceholder(25, DrawableIds.PLACEHOLDER_25);
    }

    private void putPlaceholder(int size, int resourceId) {
        this.placeholders.put(Integer.valueOf(size), ((BitmapDrawable) ResourcesCompat.getDrawable(App.getInstance().getResources(),
                resourceId, null)).getBitmap());
    }

    /**
     * Logs a mismatch as an exception instead of throwing, so the caller still gets the bitmap.
     */
    private static void checkSizes(int expectedSize, int actualSize) {
        if (expectedSize != actualSize) {
            String logMessage =
                    String.format("Sizes do not match: %d != %d", new Object[]{expectedSize, actualSize});
            Logger2.logException(logTag, new RuntimeException(logMessage));
        }
    }

    /**
     * Crops around the center: for a 90 by 90 input and a 90 by 44 target, offsetX is 0 and
     * offsetY is (90 - 44) / 2 = 23. An input already at the target size is returned as is.
     */
    private Bitmap cropBitmap(Bitmap in, int targetWidth, int targetHeight) {
        if (in.getWidth() == targetWidth && in.getHeight() == targetHeight) {
            return in;
        } else {
            int offsetX = Math.max(0, in.getWidth() - targetWidth) / 2;
            int offsetY = Math.max(0, in.getHeight() - targetHeight) / 2;
            return Bitmap.createBitmap(in, offsetX, offsetY, targetWidth, targetHeight);
        }
    }

    /**
     * Cache keys use pixels, so the dp sizes are converted first; the square side comes from the
     * larger of the two.
     */
    private Bitmap loadBitmap(String url, int widthDp, int heightDp, LoadCallback callback,
                              boolean returnPlaceholder) {
        int maxDpSize = Math.max(widthDp, heightDp);
        int maxPixelSize = ScreenDensity.dpToPx(maxDpSize);
        if (callback == null) {
            callback = NO_OP_CALLBACK;
        }

        int widthPx = ScreenDensity.dpToPx(widthDp);
        int heightPx = ScreenDensity.dpToPx(heightDp);
        // First level: the exact crop requested.
        Bitmap result = this.getCached(cacheKey(url, widthPx, heightPx));
        if (result == null) {
            // Second level: the square copy scaled to the larger side, shared by every crop of
            // this URL with the same longer side.
            Bitmap scaledBitmap = this.getCached(cacheKey(url, maxPixelSize, maxPixelSize));
            if (scaledBitmap == null) {
                // Third level: the original as downloaded, stored under width and height -1.
                Bitmap original = this.getCached(cacheKey(url, -1, -1));
                if (original == null) {
                    if (url != null) {
                        DownloadCache.FetchRequest request = (new DownloadCache.FetchRequest())
                                .setPath(MultiAccount.instance().getAccessToken())
                                .setSource(DownloadCache.CacheSource.CLOUDFRONT_CDN)
                                .setKey(url);
                        // The loader gets this object as its callback; a non-null return means the
                        // image was available at once and no wait is registered.
                        original = AppServices.getSecondaryService().load(request, this);
                        if (original == null) {
                            // Several calls for one URL before the download ends each add their
                            // callback under the same key.
                            this.fetcher.put(url, callback);
                        }
                    }

                    if (original == null) {
                        // Setting url to null makes the bitmaps derived from the placeholder
                        // cache under "null" keys. The real URL's keys stay empty, so a later
                        // call retries the download.
                        url = null;
                        if (!returnPlaceholder) {
                            return null;
                        }
                        original = this.getPlaceholder(maxDpSize);
                    } else {
                        // Only a real download is stored as an original; the placeholder never
                        // goes under -1 keys.
                        this.putCached(cacheKey(url, -1, -1), original);
                    }
                }
                // Scaled with filtering to a square, so a non-square original is stretched to fit.
                scaledBitmap = Bitmap.createScaledBitmap(original, maxPixelSize, maxPixelSize, true);
                this.putCached(cacheKey(url, maxPixelSize, maxPixelSize), scaledBitmap);
            }

            // The crop trims the shorter requested side from the square, and the result is cached
            // under the exact key so the next call stops at the first level.
            result = this.cropBitmap(scaledBitmap, widthPx, heightPx);
            this.putCached(cacheKey(url, widthPx, heightPx), result);
        }
        return result;
    }

    /**
     * Asks for the photo fitting the larger of the base and pixel sizes for this role, in pixels;
     * for LARGE and PRIMARY those come from 31 and 64 dp.
     */
    public static String getPhotoUrl(List photos, PictureSize size, PictureType type) {
        int maxPx = Math.max(getRoundedBaseSize(size, type), getRoundedPixelSize(size, type));
        return getUrlForSize(photos, maxPx);
    }

    public static String getUrlForSize(List photos, int pixelSize) {
        // Null when the list is empty or every entry's count is over 256.
        RecordOptions secondBest = getClosestItem(photos, pixelSize);
        return secondBest == null ? null : secondBest.getName();
    }

    /**
     * Height in dp for a role: only TERTIARY uses its own size, the other roles use the default
     * size.
     */
    private static int getPixelSize(PictureSize size, PictureType type) {
        switch (type) {
            case SOLITARY:
            case PRIMARY:
            case SECONDARY:
                return size.defaultSize;
            case TERTIARY:
                return size.tertiarySize;
            default:
                throw new IllegalArgumentException("Unsupported item " + type);
        }
    }

    private static int getRoundedPixelSize(PictureSize size, PictureType type) {
        return ScreenDensity.dpToPx(getPixelSize(size, type));
    }

    public static synchronized ContactPhotoCache getInstance() {
        return INSTANCE;
    }

    /**
     * Keys look like url|width|height; a null url formats as the text null, and -1 for both sizes
     * marks the unscaled original.
     */
    private static String cacheKey(String fetchKey, int widthPx, int heightPx) {
        return String.format("%s|%s|%s", fetchKey, Integer.valueOf(widthPx), Integer.valueOf(heightPx));
    }

    /**
     * Same selection as getClosestItem, returning the chosen entry's name.
     */
    public static String getClosestUrl(List photos, int dpSize) {
        RecordOptions secondBest = null;
        Iterator bestMatch = photos.iterator();
        while (true) {
            while (bestMatch.hasNext()) {
                RecordOptions picture = (RecordOptions) bestMatch.next();
                // Pictures larger than 256 are never picked.
                if (picture.getCount() <= 256) {
                    if (secondBest != null) {
                        if (secondBest.getCount() == dpSize) {
                            break;
                        }
                        if ((secondBest.getCount() <= dpSize || picture.getCount() < dpSize
                                || picture.getCount() >= secondBest.getCount()) &&
                                (secondBest.getCount() >= dpSize || picture.getCount() <= secondBest.getCount())) {
                            continue;
                        }
                    }
                    secondBest = picture;
                }
            }
            return secondBest != null ? secondBest.getName() : null;
        }
    }

    /**
     * Considers entries whose count is at most 256: the first is taken, a larger one replaces a
     * pick that is below the size, and a smaller one still at least the size replaces a pick above
     * it; an exact match ends the scan. With size 50 and counts 32, 64, 48, 100: 32 is taken, 64
     * replaces it, 48 is too small and 100 too big, so 64 is returned.
     */
    public static RecordOptions getClosestItem(List photos, int dpSize) {
        RecordOptions secondBest = null;
        Iterator iterator = photos.iterator();

        while (true) {
            while (iterator.hasNext()) {
                RecordOptions picture = (RecordOptions) iterator.next();
                // Pictures larger than 256 are never picked.
                if (picture.getCount() <= 256) {
                    if (secondBest != null) {
                        if (secondBest.getCount() == dpSize) {
                            break;
                        }

                        if ((secondBest.getCount() <= dpSize || picture.getCount() < dpSize ||
                                picture.getCount() >= secondBest.getCount()) &&
                                (secondBest.getCount() >= dpSize ||
                                        picture.getCount() <= secondBest.getCount())) {
                            continue;
                        }
                    }

                    secondBest = picture;
                }
            }

            return secondBest;
        }
    }

    /**
     * The LRU entry is checked first; the weak map serves bitmaps evicted from it but not yet
     * collected.
     */
    private Bitmap getCached(String key) {
        Bitmap cached = (Bitmap) this.memoryCache.get(key);
        if (cached != null) {
            return cached;
        }
        WeakReference reference = (WeakReference) this.weakCache.get(key);
        return reference == null ? null : (Bitmap) reference.get();
    }

    private void putCached(String key, Bitmap bitmap) {
        this.memoryCache.put(key, bitmap);
        this.weakCache.put(key, new WeakReference(bitmap));
    }

    /**
     * Width in dp for a role: SOLITARY uses the default size, PRIMARY and SECONDARY their own
     * sizes, and TERTIARY the secondary size.
     */
    private static int getBaseSize(PictureSize size, PictureType type) {
        switch (type) {
            case SOLITARY:
                return size.defaultSize;
            case PRIMARY:
                return size.primarySize;
            case SECONDARY:
                return size.secondarySize;
            case TERTIARY:
                return size.secondarySize;
            default:
                throw new IllegalArgumentException("Unsupported item " + type);
        }
    }

    private static int getRoundedBaseSize(PictureSize size, PictureType type) {
        return ScreenDensity.dpToPx(getBaseSize(size, type));
    }

    @Override
    public void onImageLoaded(String key, Bitmap result, Exception e) {
        // Waiting callbacks are removed before the error check, so after a failed download they
        // are dropped without running and a later load starts a new request.
        Collection callbacks = this.fetcher.removeAll(key);
        if (e != null) {
            return;
        }
        // A load that reports no error must carry a bitmap; a null one throws here.
        Preconditions.checkNotNull(result);
        // Stored as the original so the callbacks' next requests build their sizes from it.
        this.putCached(cacheKey(key, -1, -1), result);
        Iterator iterator = callbacks.iterator();

        while (iterator.hasNext()) {
            LoadCallback callback = (LoadCallback) iterator.next();
            callback.onComplete();
        }
    }

    /**
     * The list entry closest to the larger side in pixels is chosen; a placeholder is allowed, so
     * a bitmap comes back even before the download finishes.
     */
    public Bitmap getBitmapForList(List photos, int widthDp, int heightDp, LoadCallback callback) {
        int pixelSize = ScreenDensity.dpToPx(Math.max(widthDp, heightDp));
        String url = getUrlForSize(photos, pixelSize);
        Bitmap bitmap = this.loadBitmap(url, widthDp, heightDp, callback, true);
        checkSizes(ScreenDensity.dpToPx(widthDp), bitmap.getWidth());
        checkSizes(ScreenDensity.dpToPx(heightDp), bitmap.getHeight());
        return bitmap;
    }

    /**
     * Returns null only when placeholder is false and nothing is cached or available at once for
     * the URL.
     */
    public Bitmap getBitmap2(String url, int widthDp, int heightDp, LoadCallback callback, boolean placeholder) {
        Bitmap bitmap = this.loadBitmap(url, widthDp, heightDp, callback, placeholder);
        if (bitmap != null) {
            checkSizes(ScreenDensity.dpToPx(widthDp), bitmap.getWidth());
            checkSizes(ScreenDensity.dpToPx(heightDp), bitmap.getHeight());
        }

        return bitmap;
    }

    /**
     * Width comes from getBaseSize and height from getPixelSize; LARGE with PRIMARY asks for 31 by
     * 64 dp, LARGE with SOLITARY for 64 by 64.
     */
    public Bitmap getBitmapForType(String url, PictureSize size, PictureType type, LoadCallback callback) {
        int dpWidth = getBaseSize(size, type);
        int dpHeight = getPixelSize(size, type);
        return this.getBitmap2(url, dpWidth, dpHeight, callback, true);
    }

    /**
     * Looks up by dp size; for 40, which has no entry, the 100 dp placeholder is returned. Sizes
     * above 96 are logged but still served.
     */
    public Bitmap getPlaceholder(int maxSize) {
        if (maxSize > 96) {
            Logger2.logException(logTag, new RuntimeException("Unexpected picture size: " + maxSize));
        }

        Bitmap bitmap = (Bitmap) this.placeholders.get(Integer.valueOf(maxSize));
        return bitmap == null ? (Bitmap) this.placeholders.get(Integer.valueOf(100)) : bitmap;
    }
}
