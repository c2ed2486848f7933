package com.syrovio.model;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.Multimap;
import com.syrovio.docs.App;
import com.syrovio.proto.files;
import com.syrovio.proto.users;
import com.syrovio.quip.R;
import com.syrovio.quip.Statics;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * ProfilePictureCache handles loading and caching of profile pictures
 * and group images. For efficiency, we must always supply scaled
 * versions of the pictures such that we don't load full-size
 * images into memory for small (scaled-down) display.
 */
public class ProfilePictureCache implements ImageDownloader.Listener {
  private static final String TAG = Logging.tag(ProfilePictureCache.class);

  /**
   * Listener for an asynchronous profile picture load. These listeners are
   * retained only as weak references. So make sure it is not transient.
   */
  public interface Listener {
    void loadedPicture();
  }

  private static final ProfilePictureCache INSTANCE = new ProfilePictureCache();
  private static final Listener NULL_LISTENER =
      new Listener() {
        @Override
        public void loadedPicture() {}
      };

  // Grid information for the profile picture view. sizeDp is the profile picture diameter
  // when it's the only profile picture displayed. Otherwise, the primaryWidthDp
  // or secondaryWidthDp is used, depending on whether the view is the first or second picture
  // to be displayed.
  public enum GridSpec {
    /**
     * Values are in dp. sizePx is computed once at enum initialization from the display metrics of
     * that moment.
     */
    LARGE(64, 31, 31, 31),
    LARGISH(54, 28, 28, 28),
    MEDIUM(45, 22, 22, 22),
    SMALLISH(35, 17, 17, 17),
    SMALL(25, 12, 12, 12);

    public final int sizeDp;
    public final int primaryWidthDp;
    public final int secondaryWidthDp;
    public final int tertiaryHeightDp;
    public final int sizePx;

    GridSpec(int sizeDp, int primaryWidthDp, int secondaryWidthDp, int tertiaryHeightDp) {
      this.sizeDp = sizeDp;
      this.sizePx = DisplayMetrics.dp2px(sizeDp);
      this.primaryWidthDp = primaryWidthDp;
      this.secondaryWidthDp = secondaryWidthDp;
      this.tertiaryHeightDp = tertiaryHeightDp;
    }
  }

  public enum GridItem {
    SOLITARY,
    PRIMARY,
    SECONDARY,
    TERTIARY;
  }

  /**
   * TERTIARY shares the secondary width; only its height differs.
   */
  private static int width(GridSpec g, GridItem i) {
    switch (i) {
      case SOLITARY:
        return g.sizeDp;
      case PRIMARY:
        return g.primaryWidthDp;
      case SECONDARY:
        return g.secondaryWidthDp;
      case TERTIARY:
        return g.secondaryWidthDp;
    }
    throw new IllegalArgumentException("Unsupported item " + i);
  }

  private static int height(GridSpec g, GridItem i) {
    switch (i) {
      case SOLITARY:
      case PRIMARY:
      case SECONDARY:
        return g.sizeDp;

      case TERTIARY:
        return g.tertiaryHeightDp;
    }
    throw new IllegalArgumentException("Unsupported item " + i);
  }

  private static int widthPx(GridSpec g, GridItem i) {
    return DisplayMetrics.dp2px(width(g, i));
  }

  private static int heightPx(GridSpec g, GridItem i) {
    return DisplayMetrics.dp2px(height(g, i));
  }

  /**
   * Keyed by maximum dimension in dp, matching the resources registered in the constructor.
   */
  private final ConcurrentHashMap<Integer, Bitmap> _placeholders = new ConcurrentHashMap<>();

  /**
   * Keys for our LRU cache. This is a formatted string describing the
   * image's pictures hash and its display dimensions (w x h).
   */
  private static String key(@Nullable String hash, int wPx, int hPx) {
    // For example, key("ab12", 96, 96) gives "ab12|96|96". A null hash yields "null|w|h", which
    // every placeholder shares. Sizes of -1, -1 mark the unscaled raw bitmap.
    return String.format("%s|%s|%s", hash, wPx, hPx);
  }

  /**
   * Returns the hash to use for loading the best profile image in the
   * picture set for a Grid spec and item. If there is no "best" image
   * available, returns null, in which case caller should fall back
   * to rendering placeholder profile image.
   */
  @Nullable
  public static String hashForGrid(
      List<users.Pictures.Image> pictures, GridSpec gridSpec, GridItem gridItem) {
    // Uses the larger pixel side because the image is scaled to a square of that size and then
    // cropped.
    return hashForSize(pictures, Math.max(widthPx(gridSpec, gridItem), heightPx(gridSpec, gridItem)));
  }

  /**
   * Returns the hash to use for loading the best profile image in the
   * picture set for a particular pixel size and item.
   */
  @Nullable
  public static String hashForSize(List<users.Pictures.Image> pictures, int sizePx) {
    users.Pictures.Image best = pictureForSize(pictures, sizePx);
    return best == null ? null : best.getHash();
  }

  /**
   * Skips images wider than 256. Otherwise it prefers the smallest width at or above sizePx, or
   * the largest below it if none is big enough. For example, widths 50, 100, 200 with sizePx 80
   * give 100. Returns null for an empty list or when every image is too wide.
   */
  public static users.Pictures.Image pictureForSize(List<users.Pictures.Image> pictures, int sizePx) {
    users.Pictures.Image best = null;
    for (users.Pictures.Image cand : pictures) {
      // Profiles are uploaded to CDN with 256 max dimension.
      if (cand.getWidth() > 256) {
        continue;
      }
      if (best == null) {
        best = cand;
      } else if (best.getWidth() == sizePx) {
        // Exact match.
        break;
      } else if ((best.getWidth() > sizePx
              && cand.getWidth() >= sizePx
              && cand.getWidth() < best.getWidth())
          || (best.getWidth() < sizePx && cand.getWidth() > best.getWidth())) {
        // Best is not a perfect fit for the sizes; use the new candidate.
        best = cand;
      }
    }
    return best;
  }

  /**
   * Returns the hash to use for loading the best logo image in the
   * picture set for a particular pixel size and item.
   */
  @Nullable
  public static String logoHashForSize(List<files.Image> pictures, int sizePx) {
    files.Image best = null;
    for (files.Image cand : pictures) {
      // Logos and others are uploaded to CDN with 256 max dimension.
      if (cand.getWidth() > 256) {
        continue;
      }
      if (best == null) {
        best = cand;
      } else if (best.getWidth() == sizePx) {
        // Exact match.
        break;
      } else if ((best.getWidth() > sizePx
          && cand.getWidth() >= sizePx
          && cand.getWidth() < best.getWidth())
          || (best.getWidth() < sizePx && cand.getWidth() > best.getWidth())) {
        // Best is not a perfect fit for the sizes; use the new candidate.
        best = cand;
      }
    }
    return best == null ? null : best.getHash();
  }

  public static synchronized ProfilePictureCache instance() {
    return INSTANCE;
  }

  /**
   * LRU cache for decoded, cropped profile pictures, both placeholders
   * and a subset of the loaded.
   */
  private final LruCache<String, Bitmap> _picturesByKeyLru = new LruCache<String, Bitmap>(200);

  /**
   * HashMap containing WeakReferences to images which have been
   * displayed. These weak references aren't cleaned up on their own,
   * so we will leak cache keys, but the overhead is small.
   */
  private final HashMap<String, WeakReference<Bitmap>> _picturesByKeyWeak = Maps.newHashMap();

  /**
   * _listeners is a multimap storing listeners which have requested a
   * profile image but have not received it yet. As they are loaded
   * they are removed and notified.
   */
  private final Multimap<String, Listener> _listeners = Multimap.newWeakValueMultimap();

  /**
   * Keys are dp sizes. 100 doubles as the fallback for sizes with no registered placeholder.
   */
  private ProfilePictureCache() {
    addPlaceholder(100, R.drawable.profile_picture_placeholder_100);
    addPlaceholder(64, R.drawable.profile_picture_placeholder_64);
    addPlaceholder(54, R.drawable.profile_picture_placeholder_54);
    addPlaceholder(45, R.drawable.profile_picture_placeholder_45);
    addPlaceholder(35, R.drawable.profile_picture_placeholder_35);
    addPlaceholder(31, R.drawable.profile_picture_placeholder_31);
    addPlaceholder(25, R.drawable.profile_picture_placeholder_25);
  }

  private void addPlaceholder(int maxDimension, int resId) {
    Bitmap bmp =
        ((BitmapDrawable)
                ResourcesCompat.getDrawable(
                    App.get().getResources(), resId, null))
            .getBitmap();
    _placeholders.put(maxDimension, bmp);
  }

  /**
   * placeholder returns the placeholder bitmap registered for the given
   * maximum dimension, or the default one if none is registered.
   */
  public Bitmap placeholder(int maxDimension) {
    // Oversized requests are only logged; a placeholder is still returned.
    if (maxDimension > 96) {
      // We don't expect to ever get here.
      Logging.logException(TAG, new RuntimeException("Unexpected picture size: " + maxDimension));
    }
    Bitmap b = _placeholders.get(maxDimension);
    if (b == null) {
      b = _placeholders.get(100); // Default.
    }
    return b;
  }

  /**
   * doGetProfilePictureForHash is the workhorse method for loading scaled profile
   * pictures. It will either return a scaled and cropped profile image for the
   * given grid dimensions, or, if the image is still pending, it will add a
   * listener to be fired asynchronously. The listener is retained as a weak reference,
   * meaning its lifetime is determined by the caller.
   *
   * @param hash the image uri path (without token parameters)
   * @param gridWidth the profile image display width in DP
   * @param gridHeight the profile image display height in DP
   * @param listener optional listener to be notified when the image has become available
   * @param allowPlaceholder if true, synchronously returns a placeholder if image is unavailable
   *     (asynchronous updates will fire the listener once the image is available). If set to false
   *     and the image is not immediately available it may return null
   * @return a loaded bitmap if it has already been loaded with the current cache key;
   *     otherwise a placeholder of the desired dimensions is returned; the bitmap
   *     is cropped as to idempotently scale without loss.
   */
  @Nullable
  private Bitmap doGetProfilePictureForHash(
      @Nullable String hash,
      int gridWidth,
      int gridHeight,
      @Nullable Listener listener,
      boolean allowPlaceholder) {
    // Lookup runs through three cache levels: the exact cropped size, the square at the larger
    // side, then the raw image under (-1, -1). Each level that is missed is built from the one
    // below and cached.
    int placeholderKey = Math.max(gridWidth, gridHeight);
    int targetSize = DisplayMetrics.dp2px(placeholderKey);
    if (listener == null) {
      listener = NULL_LISTENER;
    }

    int pictureWidth = DisplayMetrics.dp2px(gridWidth);
    int pictureHeight = DisplayMetrics.dp2px(gridHeight);

    Bitmap pictureBitmap = picturesByKeyGet(key(hash, pictureWidth, pictureHeight));
    if (pictureBitmap == null) {
      Bitmap targetBitmap = picturesByKeyGet(key(hash, targetSize, targetSize));
      if (targetBitmap == null) {
        // Didn't find a prepared bitmap.
        Bitmap rawBitmap = picturesByKeyGet(key(hash, -1, -1));
        if (rawBitmap == null) {
          if (hash != null) {
            ImageDownloader imageDownloader = Statics.imageDownloader();
            Downloader.Params params = new Downloader.Params();
            params.setAuthToken(MultiAccount.instance().getAccessToken());
            params.setHost(Downloader.Host.CLOUDFRONT_CDN);
            params.setPath(hash);
            // A null result means the download is pending. The listener is held weakly under the
            // hash until loadedImage fires.
            rawBitmap = imageDownloader.load(params, this);
            if (rawBitmap == null) {
              // Notify the listener once the pending load completes.
              _listeners.put(hash, listener);
            }
          }
          if (rawBitmap == null) {
            if (!allowPlaceholder) {
              return null;
            }
            rawBitmap = placeholder(placeholderKey);
            hash = null; // sets the hash to null so that when added to the cache, isn't remembered.
          }

          if (hash != null) {
            picturesByKeyPut(key(hash, -1, -1), rawBitmap);
          }
        }

        // Scale uniformly in both dimensions.
        targetBitmap = Bitmap.createScaledBitmap(rawBitmap, targetSize, targetSize, true);
        picturesByKeyPut(key(hash, targetSize, targetSize), targetBitmap);
      }
      // Cropping is centered on the square, so the longer side loses equal amounts from each edge.
      pictureBitmap = createCroppedBitmap(targetBitmap, pictureWidth, pictureHeight);
      picturesByKeyPut(key(hash, pictureWidth, pictureHeight), pictureBitmap);
    }
    return pictureBitmap;
  }

  /**
   * Writes go to both maps so a bitmap still referenced elsewhere stays findable after the LRU
   * evicts it.
   */
  private void picturesByKeyPut(String key, Bitmap value) {
    _picturesByKeyLru.put(key, value);
    _picturesByKeyWeak.put(key, new WeakReference<>(value));
  }

  @Nullable
  private Bitmap picturesByKeyGet(String key) {
    Bitmap v = _picturesByKeyLru.get(key);
    if (v != null) {
      return v;
    }

    // Fall back to the weakly held bitmaps.
    WeakReference<Bitmap> weak = _picturesByKeyWeak.get(key);
    return weak == null ? null : weak.get();
  }

  private Bitmap createCroppedBitmap(Bitmap bmp, int w, int h) {
    if (bmp.getWidth() == w && bmp.getHeight() == h) {
      return bmp;
    }
    // For example, a 96x96 bitmap cropped to 48x96 starts at x 24, y 0. w and h must not exceed
    // the bitmap's size, or createBitmap throws.
    int originX = Math.max(0, bmp.getWidth() - w) / 2;
    int originY = Math.max(0, bmp.getHeight() - h) / 2;
    return Bitmap.createBitmap(bmp, originX, originY, w, h);
  }

  /**
   * getProfilePictureForHash is the public API for retrieving a
   * bitmap for display in the view. If the profile image has already
   * been loaded, returns the appropriately sized and cropped bitmap. Otherwise,
   * it returns a placeholder. A listener may be supplied which is fired
   * asynchronously when the image becomes available.
   *
   * @param hash the image hash
   * @param gridSpec the display grid specification for the view
   * @param gridItem the type of grid item for this view
   * @param listener optional listener to be notified when the image has become available
   * @return a non-null bitmap -- either a loaded bitmap if it has already
   *     been fetched or a placeholder prepared for the grid parameters.
   */
  public Bitmap getProfilePictureForHash(
      @Nullable String hash, GridSpec gridSpec, GridItem gridItem, @Nullable Listener listener) {
    return getProfilePictureForHash(
        hash, width(gridSpec, gridItem), height(gridSpec, gridItem), listener, true);
  }

  /**
   * Returns null only when allowPlaceholder is false and the image is not yet cached or
   * downloaded.
   */
  public Bitmap getProfilePictureForHash(
      @Nullable String hash,
      int width,
      int height,
      @Nullable Listener listener,
      boolean allowPlaceholder) {
    Bitmap pictureBitmap =
        doGetProfilePictureForHash(hash, width, height, listener, allowPlaceholder);
    if (pictureBitmap != null) {
      checkSize(DisplayMetrics.dp2px(width), pictureBitmap.getWidth());
      checkSize(DisplayMetrics.dp2px(height), pictureBitmap.getHeight());
    }
    return pictureBitmap;
  }

  /**
   * Always allows a placeholder, so the result is non-null. The hash is chosen by the pixel size
   * of the larger side.
   */
  public Bitmap getProfilePicture(
      List<users.Pictures.Image> pictures, int width, int height, Listener listener) {
    int size = DisplayMetrics.dp2px(Math.max(width, height));
    String hash = hashForSize(pictures, size);
    Bitmap pictureBitmap = doGetProfilePictureForHash(hash, width, height, listener, true);
    checkSize(DisplayMetrics.dp2px(width), pictureBitmap.getWidth());
    checkSize(DisplayMetrics.dp2px(height), pictureBitmap.getHeight());
    return pictureBitmap;
  }

  /**
   * Mismatches are logged rather than thrown, so display continues.
   */
  private static void checkSize(int a, int b) {
    if (a != b) {
      Logging.logException(
          TAG, new RuntimeException(String.format("Sizes do not match: %d != %d", a, b)));
    }
  }

  // From [ImageDownloader.Listener]
  @Override
  public void loadedImage(String src, @Nullable Bitmap bmp, @Nullable Exception error) {
    // Listeners are removed before the error check, so a failed load drops them without
    // notification. Only the raw bitmap is cached here; scaled copies are built on the next
    // lookup.
    Collection<Listener> listeners = _listeners.removeAll(src);
    if (error != null) {
      return;
    }

    // Note: We can just get the base image by looking for key: src, -1, -1
    Preconditions.checkNotNull(bmp);
    picturesByKeyPut(key(src, -1, -1), bmp);
    for (Listener listener : listeners) {
      listener.loadedPicture();
    }
  }
}
