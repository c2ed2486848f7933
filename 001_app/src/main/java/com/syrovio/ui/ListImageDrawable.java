/*
 * Draws a circular picture built from a list of image variants. On a bounds change, getSize maps
 * the pixel size to a ProfilePictureCache grid size and updateDrawable asks the cache for a bitmap
 * that becomes the paint's shader; the cache calls loadedPicture through its listener interface
 * and the bitmap is fetched again. updateDrawable reads _size, which only onBoundsChange sets, so
 * bounds must be set first.
 */
package com.syrovio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.syrovio.boot.Logging;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.proto.users;

import java.util.List;

public class ListImageDrawable extends Drawable implements ProfilePictureCache.Listener {
  private static final String TAG = Logging.tag(ListImageDrawable.class);

  private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final List<users.Pictures.Image> _images;
  private BitmapShader _bitmapShader;
  private Bitmap _bitmap;
  private ProfilePictureCache.GridSpec _size;

  public ListImageDrawable(List<users.Pictures.Image> images) {
    _images = images;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    _size = getSize(bounds.width(), bounds.height());

    updateDrawable();
  }

  private static ProfilePictureCache.GridSpec getSize(int width, int height) {
    // Non-square or unmatched sizes are logged and fall back to LARGE; e.g. 60x40 logs a
    // non-square error and returns LARGE.
    if (width != height) {
      Logging.logException(TAG, new IllegalStateException(
          "Non square image (" + width + ", " + height + ")"));
      return ProfilePictureCache.GridSpec.LARGE;
    }
    // Only an exact match on one spec's sizePx counts, tried from LARGE down to SMALL.
    int sizePx = width;
    ProfilePictureCache.GridSpec s;
    if (sizePx == (s = ProfilePictureCache.GridSpec.LARGE).sizePx) {
      return s;
    }
    if (sizePx == (s = ProfilePictureCache.GridSpec.LARGISH).sizePx) {
      return s;
    }
    if (sizePx == (s = ProfilePictureCache.GridSpec.MEDIUM).sizePx) {
      return s;
    }
    if (sizePx == (s = ProfilePictureCache.GridSpec.SMALLISH).sizePx) {
      return s;
    }
    if (sizePx == (s = ProfilePictureCache.GridSpec.SMALL).sizePx) {
      return s;
    }
    Logging.logException(TAG, new IllegalStateException("Invalid image width " + sizePx));
    return ProfilePictureCache.GridSpec.LARGE;
  }

  @Override
  public void draw(Canvas canvas) {
    // The shader paints the bitmap inside a circle of the shorter half-side centred in the bounds;
    // CLAMP repeats edge pixels where the bitmap is smaller.
    canvas.drawCircle(
        getBounds().width() / 2,
        getBounds().height() / 2,
        Math.min(getBounds().width() / 2, getBounds().height() / 2),
        _paint);
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void loadedPicture() {
    updateDrawable();
  }

  private void updateDrawable() {
    ProfilePictureCache imageCache = ProfilePictureCache.instance();
    // The cache gets this drawable as listener, so a picture not yet available can trigger
    // loadedPicture later.
    _bitmap = imageCache.getProfilePicture(_images, _size.sizeDp, _size.sizeDp, this);
    _bitmapShader = new BitmapShader(_bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    _paint.setShader(_bitmapShader);

    invalidateSelf();
  }
}
