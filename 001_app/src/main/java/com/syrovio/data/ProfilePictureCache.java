/*
 * Serves profile pictures as bitmaps at exact display sizes by scaling and cropping one source
 * image per user into the tiles of an avatar grid. A request picks the best source hash for the
 * outer square size, then walks three cache levels in _picturesByKey (exact crop, scaled square,
 * original) and builds and stores any level that is missing. While the original isn't local, a
 * placeholder matched to the size stands in and the caller's listener waits in _listeners.
 * loadedImage stores the download and notifies the waiting listeners, and a repeat request then
 * builds the real picture.
 */
package com.syrovio.data;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Downloader;
import com.syrovio.core.ImageDownloader;
import com.syrovio.core.Multimap;
import com.syrovio.docs.Quip;
import com.google.common.collect.Maps;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProfilePictureCache implements ImageDownloader.Listener {

    public static interface Listener {
        /** Called when a requested picture has been loaded. */
        public void loadedPicture();
    }

    /**
     * Which tile of a grid a picture fills; the GridSpec overload of getProfilePicture turns each
     * one into a width and height.
     */
    public static enum GridItem {
        kSolitary,
        kPrimary,
        kSecondary,
        kTertiary
    }

    /**
     * Grid sizes in dp: the full square side, the widths of primary and secondary tiles, and the
     * tertiary tile height.
     */
    public static enum GridSpec {
        kLarge(         64,     31,     31,     31),
        kMedium(        45,     22,     22,     22),
        kSmallish(      35,     17,     17,     17),
        kSmall(         25,     12,     12,     12)
        ;

        public final int sizeDp;
        public final int sizePx;
        public final int primaryWidthDp;
        public final int secondaryWidthDp;
        public final int tertiaryHeightDp;

        private GridSpec(int sizeDp, int primaryWidthDp, int secondaryWidthDp, int tertiaryHeightDp) {
            this.sizeDp = sizeDp;
            // Converted once when the enum loads, so it uses the display metrics at that moment.
            this.sizePx = DisplayMetrics.dp2px(sizeDp);
            this.primaryWidthDp = primaryWidthDp;
            this.secondaryWidthDp = secondaryWidthDp;
            this.tertiaryHeightDp = tertiaryHeightDp;
        }
    }

    private static final String TAG = ProfilePictureCache.class.getSimpleName();

    /**
     * Source images wider than this are skipped by hashForSize, whatever size is requested.
     */
    private static final int kMaxPictureSizePx = 256;

    private static final ProfilePictureCache kInstance = new ProfilePictureCache();
    /**
     * The instance is created eagerly with the class, so the lock only guards this read.
     */
    public static synchronized ProfilePictureCache instance() {
        return kInstance;
    }

    private static Bitmap loadPlaceholder(int resourceId) {
        BitmapDrawable drawable = (BitmapDrawable) Quip.getAppContext().getResources().getDrawable(resourceId);
        return drawable.getBitmap();
    }

    /**
     * Placeholders are decoded from app resources during class initialisation, which needs the app
     * context from Quip when this class first loads.
     */
    public static final Bitmap kProfilePlaceholder64 = loadPlaceholder(R.drawable.profile_placeholder_64);
    private static final Bitmap kProfilePlaceholder45 = loadPlaceholder(R.drawable.profile_placeholder_45);
    private static final Bitmap kProfilePlaceholder35 = loadPlaceholder(R.drawable.profile_placeholder_35);
    private static final Bitmap kProfilePlaceholder31 = loadPlaceholder(R.drawable.profile_placeholder_31);
    private static final Bitmap kProfilePlaceholder25 = loadPlaceholder(R.drawable.profile_placeholder_25);

    /**
     * Stands in for a null listener so _listeners never holds null.
     */
    private static final Listener kNullListener = new Listener() {
        @Override
        public void loadedPicture() {
            // Do nothing.
        }
    };

    /**
     * Listeners waiting on a download, keyed by image hash; loadedImage drains them.
     */
    private final Multimap<String, Listener> _listeners = Multimap.newHashMultimap();
    /**
     * Bitmaps keyed by key(): the original under width and height -1, and the scaled square and
     * each crop under their pixel sizes. Entries are only added here, never removed.
     */
    private final Map<String, Bitmap> _picturesByKey = Maps.newHashMap();

    private ProfilePictureCache() {}

    /**
     * A null hash formats as the text null, giving keys such as null|-1|-1 for placeholders.
     */
    private static String key(String imageKey, int widthPx, int heightPx) {
        return String.format("%s|%s|%s", imageKey, widthPx, heightPx);
    }

    /** Returns the hash of the picture that best fits the given size, or null if there is none. */
    public static String hashForSize(List<users.Pictures.Image> pictures, int sizePx) {
        // Example with sizePx 90 and widths 50, 128, 100, 512: 50 becomes best, 128 replaces it as
        // wider, 100 replaces 128 as a closer cover, and 512 is skipped, so the hash of the 100
        // picture is returned.
        users.Pictures.Image bestPicture = null;
        for (users.Pictures.Image picture : pictures) {
            // Don't consider pictures too large.
            if (picture.getWidth() > kMaxPictureSizePx) {
                continue;
            }
            if (bestPicture == null) {
                bestPicture = picture;
                continue;
            }
            // Once the current best matches exactly, the remaining pictures are not examined.
            if (bestPicture.getWidth() == sizePx) {
                break;
            }
            // When the best is larger than needed, a smaller picture that still covers sizePx
            // replaces it.
            if (bestPicture.getWidth() > sizePx && picture.getWidth() >= sizePx
                    && picture.getWidth() < bestPicture.getWidth()) {
                bestPicture = picture;
                continue;
            }
            // When the best is too small, any wider picture replaces it, even one that overshoots.
            if (bestPicture.getWidth() < sizePx && picture.getWidth() > bestPicture.getWidth()) {
                bestPicture = picture;
                continue;
            }
        }
        // Null when the list is empty or every picture exceeds the width limit.
        return (bestPicture == null) ? null : bestPicture.getHash();
    }

    /**
     * Only these five sizes have their own placeholder; any other size gets the 64 one, and only
     * sizes above 64 are logged. For example, kTertiary of kMedium asks for max(22, 22) = 22 and
     * gets the 64 placeholder without a log.
     */
    private Bitmap profilePicturePlaceholderWithSize(int sizeDp) {
        Bitmap bitmap = null;
        switch (sizeDp) {
            case 64:
                bitmap = kProfilePlaceholder64;
                break;
            case 45:
                bitmap = kProfilePlaceholder45;
                break;
            case 35:
                bitmap = kProfilePlaceholder35;
                break;
            case 31:
                bitmap = kProfilePlaceholder31;
                break;
            case 25:
                bitmap = kProfilePlaceholder25;
                break;

            default:
                if (sizeDp > 64) {
                    Logging.logException(TAG, new RuntimeException("Unexpected picture size: " + sizeDp));
                }
                // Fallback to the kProfilePlaceholder64.
                bitmap = kProfilePlaceholder64;
                break;
        }
        return bitmap;
    }

    /**
     * DO NOT CALL THIS METHOD DIRECTLY. Use getProfilePicture, which does a sanity check on the output size.
     */
    private Bitmap doGetProfilePicture(List<users.Pictures.Image> pictures, int widthDp, int heightDp, Listener listener) {
        if (listener == null) {
            listener = kNullListener;
        }
        // The larger side sets the square that is scaled, and the requested rectangle is then
        // cropped from it; for kPrimary of kLarge that is max(31, 64) = 64.
        int sizeDp = Math.max(widthDp, heightDp);

        int sizePx = DisplayMetrics.dp2px(sizeDp);
        int widthPx = DisplayMetrics.dp2px(widthDp);
        int heightPx = DisplayMetrics.dp2px(heightDp);

        String hash = hashForSize(pictures, sizePx);
        // Fast path: the exact crop already built for this hash.
        Bitmap bitmap = _picturesByKey.get(key(hash, widthPx, heightPx));
        if (bitmap == null) {
            Bitmap outerSizeOriginal = _picturesByKey.get(key(hash, sizePx, sizePx));
            if (outerSizeOriginal == null) {
                // The source image as downloaded, stored under the -1 sizes.
                Bitmap originalSize = _picturesByKey.get(key(hash, -1, -1));
                if (originalSize == null) {
                    if (hash != null) {
                        // A null result leaves the listener queued under the hash for loadedImage.
                        originalSize = ImageDownloader.instance().load(Downloader.Host.kCloudfrontCdn, hash, null, this);
                        if (originalSize == null) {
                            _listeners.put(hash, listener);
                        }
                    }
                    if (originalSize == null) {
                        originalSize = profilePicturePlaceholderWithSize(sizeDp);
                        // Clearing the hash stores the placeholder and its scaled and cropped
                        // forms under null keys. The real hash's entries stay empty, so a request
                        // made after loadedImage builds from the downloaded image.
                        hash = null;
                    }

                    _picturesByKey.put(key(hash, -1, -1), originalSize);
                }

                // Scale image to its outer size.
                outerSizeOriginal =Bitmap.createScaledBitmap(originalSize, sizePx, sizePx, true);
                // The scaled square is cached so other crops with the same hash and outer size
                // reuse it.
                _picturesByKey.put(key(hash, sizePx, sizePx), outerSizeOriginal);
            }

            bitmap = createCroppedBitmap(outerSizeOriginal, widthPx, heightPx);
            _picturesByKey.put(key(hash, widthPx, heightPx), bitmap);
        }
        return bitmap;
    }

    /**
     * Takes a centred window of the given size; with a 128 px square and a 62 px width, x = (128 -
     * 62) / 2 = 33 and y = 0. It returns the input itself when the sizes already match.
     */
    private Bitmap createCroppedBitmap(Bitmap outerSizeOriginal, int widthPx, int heightPx) {
        if (outerSizeOriginal.getWidth() != widthPx || outerSizeOriginal.getHeight() != heightPx) {
            // Crop to that size.
            int x = Math.max(0, outerSizeOriginal.getWidth() - widthPx) / 2;
            int y = Math.max(0, outerSizeOriginal.getHeight() - heightPx) / 2;
            return Bitmap.createBitmap(outerSizeOriginal, x, y, widthPx, heightPx);
        } else {
            return outerSizeOriginal;
        }
    }

    /**
     * Width and height are in dp; the listener, if given, is called once the real picture arrives.
     * Size mismatches are logged, not thrown.
     */
    public Bitmap getProfilePicture(List<users.Pictures.Image> pictures, int widthDp, int heightDp, Listener listener) {
        Bitmap bitmap = doGetProfilePicture(pictures, widthDp, heightDp, listener);
        checkSize(DisplayMetrics.dp2px(widthDp), bitmap.getWidth());
        checkSize(DisplayMetrics.dp2px(heightDp), bitmap.getHeight());
        return bitmap;
    }

    private static void checkSize(int expectedSizePx, int actualSizePx) {
        if (expectedSizePx != actualSizePx) {
            Logging.logException(TAG, new RuntimeException(String.format("Sizes do not match: %d != %d", expectedSizePx, actualSizePx)));
        }
    }

    /**
     * Returns null after logging when item matches no case.
     */
    public Bitmap getProfilePicture(List<users.Pictures.Image> pictures, GridSpec gridSpec, GridItem item, Listener listener) {
        switch (item) {
            case kSolitary:
                return getProfilePicture(pictures, gridSpec.sizeDp, gridSpec.sizeDp, listener);

            case kPrimary:
                return getProfilePicture(pictures, gridSpec.primaryWidthDp, gridSpec.sizeDp, listener);

            case kSecondary:
                return getProfilePicture(pictures, gridSpec.secondaryWidthDp, gridSpec.sizeDp, listener);

            case kTertiary:
                // The tertiary tile shares the secondary width and has its own height.
                return getProfilePicture(pictures, gridSpec.secondaryWidthDp, gridSpec.tertiaryHeightDp, listener);

            default:
                Logging.logException(TAG, new IllegalStateException("" + item));
                return null;
        }
    }

    @Override
    public void loadedImage(String hash, Bitmap originalSize, Throwable exception) {
        // Listeners are removed before the outcome is checked, so after a failed download they are
        // dropped without being called.
        Collection<Listener> listeners = _listeners.removeAll(hash);
        if (exception == null) {
            Preconditions.checkNotNull(originalSize);
            // Storing the original lets the next request for this hash scale it instead of showing
            // the placeholder.
            _picturesByKey.put(key(hash, -1, -1), originalSize);
            for (Listener listener : listeners) {
                listener.loadedPicture();
            }
        }
    }

}
