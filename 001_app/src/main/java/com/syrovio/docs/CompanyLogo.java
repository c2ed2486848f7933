/*
 * Draws a rounded-rectangle company badge, filled with the given bitmap when there is one, or else
 * with a placeholder color and the text centered in white. The constructor fixes the paints,
 * onBoundsChange derives the corner radii, text size and text extents from the bounds, and draw
 * uses them, so sizes only take effect once bounds are set.
 */
package com.syrovio.docs;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import com.syrovio.boot.Logging;
import com.syrovio.model.Colors;
import com.syrovio.quip.R;

public final class CompanyLogo extends Drawable {
  private static final String TAG = Logging.tag(CompanyLogo.class);

  private final Paint _paint = new Paint();
  private final Paint _textPaint;
  private final RectF _boundsF;
  private final Rect _textBounds;
  private final String _text;
  private final Bitmap _logo;
  private float _radiusX;
  private float _radiusY;

  public CompanyLogo(String text, @Nullable Bitmap logo) {
    _paint.setColor(Colors.res(R.color.company_logo_placeholder_background));
    _paint.setAntiAlias(true);

    _textPaint = new TextPaint();
    _textPaint.setColor(Color.WHITE);
    _textPaint.setAntiAlias(true);
    _boundsF = new RectF();
    _textBounds = new Rect();

    _text = text;
    _logo = logo;
    if (_logo != null) {
      // With a bitmap, the shader supplies the fill pixels in place of the placeholder color, and
      // CLAMP extends the edge pixels past the bitmap's size.
      _paint.setShader(new BitmapShader(logo, TileMode.CLAMP, TileMode.CLAMP));
    }
  }

  @Override public void draw(Canvas canvas) {
    canvas.drawRoundRect(_boundsF, _radiusX, _radiusY, _paint);
    if (_logo == null) {
      // Text bounds are measured from the baseline origin, so subtracting their center centers the
      // glyphs: a 100x100 tile with text bounds (2,-44,38,0) gives x 50-20=30 and baseline y
      // 50+22=72.
      float left = _boundsF.centerX() - _textBounds.exactCenterX();
      float bottom = _boundsF.centerY() - _textBounds.exactCenterY();
      canvas.drawText(_text, left, bottom, _textPaint);
    }
  }

  @Override public int getOpacity() {
    // The rounded corners leave transparent pixels.
    return PixelFormat.TRANSLUCENT;
  }

  @Override public void setAlpha(int alpha) {
    throw new UnsupportedOperationException();
  }

  @Override public void setColorFilter(ColorFilter cf) {
    throw new UnsupportedOperationException();
  }

  @Override protected void onBoundsChange(Rect bounds) {
    _boundsF.set(bounds);
    // Radii scale with each side, so a 100x80 tile gets 14 by 11.2 and a text size of 0.6 times
    // 80, which is 48.
    _radiusX = _boundsF.width() * 0.14f;
    _radiusY = _boundsF.height() * 0.14f;
    _textPaint.setTextSize(Math.min(_boundsF.width(), _boundsF.height()) * 0.6f);
    _textPaint.getTextBounds(_text, 0, _text.length(), _textBounds);
    // A size mismatch is only logged, and drawing carries on.
    if (_logo != null && (_logo.getWidth() != _boundsF.width() || _logo.getHeight() != _boundsF.height())) {
      Logging.logException(TAG, new IllegalStateException(_boundsF.toString() + " " + _logo.getWidth() + "x" + _logo.getHeight()));
    }
  }

  @Override public Drawable.ConstantState getConstantState() {
    return new ConstantState();
  }

  private class ConstantState extends Drawable.ConstantState {
    @Override public int getChangingConfigurations() {
      throw new UnsupportedOperationException();
    }

    @Override public Drawable newDrawable() {
      return new CompanyLogo(_text, _logo);
    }
  }
}
