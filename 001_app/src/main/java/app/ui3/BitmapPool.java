/*
 * Recycles bitmaps of one size and config so callers can reuse them instead of allocating new
 * ones. acquire takes any free bitmap from the set, or creates one of the pool's width, height and
 * config when the set is empty, and wraps it in a PooledBitmap. recycle hands the bitmap back and
 * clears the wrapper. Both paths lock the pool, so several threads can share it.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Set;

import com.google.common.base.Preconditions;
import app.fetch.Logger2;
import app.util.SetUtil;

public class BitmapPool {
    private static final String logTag = Logger2.tag(BitmapPool.class);
    private final Set<Bitmap> pool = SetUtil.newHashSet();
    private final int width;
    private final int height;
    private final Bitmap.Config config;

    public class PooledBitmap {
        private Bitmap bitmap;

        private PooledBitmap(Bitmap bitmap) {
            Preconditions.checkNotNull(bitmap);
            this.bitmap = bitmap;
        }

        @Override
        public PooledBitmap clone() {
            // Copies by drawing this bitmap into another pooled bitmap at the origin, and the copy
            // must be recycled on its own.
            PooledBitmap result = BitmapPool.this.acquire();
            new Canvas(result.getBitmap()).drawBitmap(getBitmap(), 0.0f, 0.0f, null);
            return result;
        }

        public Bitmap getBitmap() {
            Preconditions.checkNotNull(this.bitmap);
            return this.bitmap;
        }

        public void recycle() {
            BitmapPool.this.returnBitmap(this.bitmap);
            // Clearing the field makes any later getBitmap on this wrapper fail its null check.
            this.bitmap = null;
        }
    }

    public BitmapPool(int width, int height, Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.config = config;
    }

    static void returnToPool(BitmapPool pool, Bitmap bitmap) {
        pool.returnBitmap(bitmap);
    }

    private synchronized void returnBitmap(Bitmap bmp) {
        Preconditions.checkNotNull(bmp);
        // add returns false when the bitmap is already pooled, so returning the same bitmap twice
        // throws IllegalArgumentException.
        Preconditions.checkArgument(this.pool.add(bmp));
    }

    public synchronized PooledBitmap acquire() {
        if (this.pool.isEmpty()) {
            Preconditions.checkArgument(this.pool.add(Bitmap.createBitmap(this.width, this.height, this.config)));
        }
        Bitmap bmp = this.pool.iterator().next();
        Preconditions.checkArgument(this.pool.remove(bmp));
        return new PooledBitmap(bmp);
    }
}
