/*
 * Paints a solid rectangle over its bounds plus a horizontal stripe along the top edge, the bottom
 * edge or both. A color of 0 turns that part off entirely, leaving its paint null. Alpha and color
 * filters are applied to whichever paints exist.
 */
package com.syrovio.docs;

import static android.view.Gravity.BOTTOM;
import static android.view.Gravity.TOP;
import static com.google.common.base.Preconditions.checkArgument;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.syrovio.core.android.DisplayMetrics;

/**
 * A background drawable that only specifies a fill color, and optionally a 1dp pinstripe on the
 * top, bottom, or both sides of the background.
 */
public class PinstripeDrawable extends Drawable {
  private final Paint _background;
  private final Paint _pinstripe;
  /**
   * Gravity bits; only TOP and BOTTOM may be set, and 0 means no stripe at all.
   */
  private final int _direction;

  public PinstripeDrawable(int direction, int backgroundColor, int pinstripeColor) {
    // Rejects any other gravity bit such as LEFT; the full-mask comparisons in draw are needed
    // because TOP and BOTTOM share a bit.
    checkArgument((direction & ~(TOP | BOTTOM)) == 0,
        "Only TOP and BOTTOM are supported");
    _direction = direction;

    if (backgroundColor != 0) {
      _background = new Paint();
      _background.setColor(backgroundColor);
    } else {
      _background = null;
    }

    if (pinstripeColor != 0) {
      _pinstripe = new Paint();
      _pinstripe.setColor(pinstripeColor);
      _pinstripe.setStrokeWidth(DisplayMetrics.dp2px(1));
    } else {
      _pinstripe = null;
    }
  }

  /**
   * Precondition: the pinstripe color passed to the constructor was nonzero, since only then does
   * _pinstripe exist. The width is given in pixels, unlike the 1dp default.
   */
  public PinstripeDrawable setPinstripeWidth(int width) {
    _pinstripe.setStrokeWidth(width);
    return this;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (_background != null) {
      canvas.drawRect(bounds, _background);
    }

    if (_pinstripe != null) {
      // A stroke is centered on its line, so each stripe is moved inward by half its width: with a
      // 2px stroke and bounds.top 0, y is 1 and the stroke covers 0 to 2.
      if ((_direction & TOP) == TOP) {
        // Make sure the top of the pinstripe is in bounds.
        int y = bounds.top + (int) (_pinstripe.getStrokeWidth() / 2);
        canvas.drawLine(bounds.left, y, bounds.right, y, _pinstripe);
      }
      if ((_direction & BOTTOM) == BOTTOM) {
        // Make sure the bottom of the pinstripe is in bounds.
        int y = bounds.bottom - (int) (_pinstripe.getStrokeWidth() / 2);
        canvas.drawLine(bounds.left, y, bounds.right, y, _pinstripe);
      }
    }
  }

  @Override
  public int getOpacity() {
    // Always reported as translucent, since the fill may be absent or partly transparent.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    if (_background != null) {
      _background.setAlpha(alpha);
    }
    if (_pinstripe != null) {
      _pinstripe.setAlpha(alpha);
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    if (_background != null) {
      _background.setColorFilter(cf);
    }
    if (_pinstripe != null) {
      _pinstripe.setColorFilter(cf);
    }
  }
}
