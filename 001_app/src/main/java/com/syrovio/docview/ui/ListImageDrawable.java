/*
 * Draws one circular profile picture that ProfilePictureCache picks from a list of images. A
 * bounds change maps the square bounds width to a GridSpec. updateDrawable then fetches a bitmap
 * at that spec's dp size, sets it on the paint as a clamped BitmapShader and invalidates. The
 * cache calls loadedPicture to repeat the fetch once a picture arrives, and draw fills a circle
 * using that shader.
 */
package com.syrovio.docview.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovio.boot.Logging;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.proto.users;

import java.util.List;

/**
 * A {@link android.graphics.drawable.Drawable} that renders a round profile picture chosen from a
 * list of images.
 */

public class ListImageDrawable extends android.graphics.drawable.Drawable implements ProfilePictureCache.Listener {

  private static final String TAG = Logging.tag(ListImageDrawable.class);

  private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final List<users.Pictures.Image> _images;
  /**
   * Set on each bounds change; updateDrawable reads its sizeDp, so it must be set before the first
   * fetch.
   */
  private ProfilePictureCache.GridSpec _size;
  private BitmapShader _bitmapShader;
  private Bitmap _bitmap;

  public ListImageDrawable(List<users.Pictures.Image> images) {
    _images = images;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // The size is computed before updateDrawable because the fetch depends on it.
    _size = getSize(bounds.width(), bounds.height());
    updateDrawable();
  }

  /**
   * Matches the width exactly against each spec's sizePx, from LARGE down to SMALL. For example, a
   * square bounds whose width equals MEDIUM.sizePx yields MEDIUM. A non-square bounds or an
   * unmatched width logs an IllegalStateException and falls back to LARGE.
   */
  private static ProfilePictureCache.GridSpec getSize(int width, int height) {
    final ProfilePictureCache.GridSpec spec;
    // The shape is checked first, so a rectangle falls back to LARGE even when its width matches a
    // smaller spec.
    if (width != height) {
      Logging.logException(TAG, new IllegalStateException("Non square image (" + width + ", " + height + ")"));
      spec = ProfilePictureCache.GridSpec.LARGE;
    } else if (width == ProfilePictureCache.GridSpec.LARGE.sizePx) {
      spec = ProfilePictureCache.GridSpec.LARGE;
    } else if (width == ProfilePictureCache.GridSpec.LARGISH.sizePx) {
      spec = ProfilePictureCache.GridSpec.LARGISH;
    } else if (width == ProfilePictureCache.GridSpec.MEDIUM.sizePx) {
      spec = ProfilePictureCache.GridSpec.MEDIUM;
    } else if (width == ProfilePictureCache.GridSpec.SMALLISH.sizePx) {
      spec = ProfilePictureCache.GridSpec.SMALLISH;
    } else if (width == ProfilePictureCache.GridSpec.SMALL.sizePx) {
      spec = ProfilePictureCache.GridSpec.SMALL;
    } else {
      Logging.logException(TAG, new IllegalStateException("Invalid image width " + width));
      spec = ProfilePictureCache.GridSpec.LARGE;
    }
    return spec;
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    // The circle is centered in the bounds with radius half the smaller side, so 80x80 bounds give
    // centre (40, 40) and radius 40. The shader maps the bitmap from the canvas origin.
    canvas.drawCircle(
        getBounds().width() / 2,
        getBounds().height() / 2,
        Math.min(getBounds().width() / 2, getBounds().height() / 2),
        _paint);
  }

  @Override
  public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {}

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {}

  @Override
  public int getOpacity() {
    return android.graphics.PixelFormat.TRANSLUCENT;
  }

  @Override
  public void loadedPicture() {
    updateDrawable();
  }

  private void updateDrawable() {
    // Passing this as the listener lets the cache call loadedPicture later; both dimensions use
    // the spec's sizeDp.
    _bitmap =
        ProfilePictureCache.instance()
            .getProfilePicture(_images, _size.sizeDp, _size.sizeDp, this);
    // CLAMP repeats the bitmap's edge pixels wherever the circle extends past the bitmap.
    _bitmapShader = new BitmapShader(_bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    _paint.setShader(_bitmapShader);
    invalidateSelf();
  }
}
