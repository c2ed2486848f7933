package com.syrovio.core.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.syrovio.boot.Logging;

import java.util.Set;

/**
 * Cache of {@link Bitmap}s. Clients use {@linkplain #acquire() acquired} {@link Bitmap}s as if
 * they're their own, and self-{@linkplain #release(Bitmap) release} them when they are done by
 * putting them back into the cache.
 */
public class BitmapPool {
  static {
    Logging.tag(BitmapPool.class);
  }

  /**
   * Every pooled bitmap has these dimensions and config.
   */
  private final int _width;
  private final int _height;
  private final Bitmap.Config _config;
  /**
   * Holds only bitmaps that are not leased. The pool never evicts, so it grows to the largest
   * number leased at once.
   */
  private final Set<Bitmap> _bitmaps;

  public BitmapPool(int width, int height, Bitmap.Config config) {
    _width = width;
    _height = height;
    _config = config;
    _bitmaps = Sets.newHashSet();
  }

  /**
   * Returns a {@link LeasedBitmap}, taking {@linkplain LeasedBitmap#get() one from the
   * pool} if possible.
   */
  public synchronized LeasedBitmap acquire() {
    // A bitmap is allocated only when none is free.
    if (_bitmaps.isEmpty()) {
      boolean added = _bitmaps.add(Bitmap.createBitmap(_width, _height, _config));
      Preconditions.checkState(added); // can't be present if bitmaps is empty
    }
    Bitmap bitmap = _bitmaps.iterator().next();
    boolean removed = _bitmaps.remove(bitmap);
    Preconditions.checkState(removed); // picked from the collection so it must be present
    return new LeasedBitmap(bitmap);
  }

  /** A {@link #acquire() pooled} bitmap. Self-{@linkplain #release() releasable}. */
  public class LeasedBitmap {
    /**
     * This is set to null on release, so get() or a second release() afterwards fails a
     * precondition.
     */
    private Bitmap _bitmap;

    private LeasedBitmap(Bitmap bitmap) {
      Preconditions.checkNotNull(bitmap);
      _bitmap = bitmap;
    }

    /** Access to the {@link Bitmap}. Must not be called after {@link #release()}. */
    public Bitmap get() {
      Preconditions.checkNotNull(_bitmap);
      return _bitmap;
    }

    /**
     * Returns a new {@link LeasedBitmap} containing data that's identical to this leased bitmap but
     * is still completely owned by the given caller, {@linkplain #acquire() leased from the pool}
     * if possible.
     *
     * <p>Use this only if the caller is going to retain the bitmap and hence take responsibility
     * for {@linkplain #release() releasing} it. Otherwise, consider using {@link LeasedBitmap} or
     * reconsidering use of the {@link BitmapPool} altogether.
     */
    @Override public LeasedBitmap clone() {
      // The copy is leased from the same pool, so the caller must release both leases.
      LeasedBitmap clone = acquire();
      Canvas canvas = new Canvas(clone.get());
      // Draws the source at the origin with no paint. This fills the copy because all pooled
      // bitmaps share one size.
      canvas.drawBitmap(get(), 0, 0, null);
      return clone;
    }

    /**
     * {@linkplain BitmapPool#release(Bitmap) Put the inner bitmap back into the pool}.
     * Must be called promptly lest the {@link BitmapPool} fill up with {@link Bitmap}s which leak
     * only because someone forgot to {@linkplain LeasedBitmap#release() release} them.
     */
    public void release() {
      BitmapPool.this.release(_bitmap);
      _bitmap = null;
    }
  }

  private synchronized void release(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    boolean added = _bitmaps.add(bitmap);
    // add() returns false for a bitmap already in the pool, so a double release throws.
    Preconditions.checkState(added); // don't release it twice, nor anything that wasn't acquired
  }
}
