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
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import app.config.StringIds;
import com.syrovio.model.Colors;
import app.fetch.Logger2;

/**
 * Drawable that displays a single letter, or a provided bitmap. A provided
 * bitmap must match the bounds exactly.
 */
public final class LetterDrawable extends Drawable {
  /**
   * Draws a rounded square filled with the background colour and a white letter, or filled with
   * the bitmap. onBoundsChange measures text even when a bitmap is given, so text must not be
   * null.
   */
  private static final String TAG =
      Logger2.tag(LetterDrawable.class);

  /** Text to display. Mutually exclusive with bitmap. */
  private final String text;

  /** Bitmap to draw. Mutually exclusive with text. */
  private final Bitmap bitmap;

  /** Paint for the background color. */
  private final Paint fillPaint;

  /** Paint for the text (if any). */
  private final Paint textPaint;

  /** Bounds to display. Bitmap must match this exactly if provided. */
  private final RectF bounds;

  /** The bounds of the text in pixels. */
  private final Rect textBounds;

  /** Rounded corner width and height. */
  private float cornerX, cornerY;

  public LetterDrawable(String text, Bitmap bitmap) {
    this.fillPaint = new Paint();
    fillPaint.setColor(Colors.res(StringIds.letterBackground));
    fillPaint.setAntiAlias(true);
    this.textPaint = new TextPaint();
    textPaint.setColor(Color.WHITE);
    textPaint.setAntiAlias(true);
    this.bounds = new RectF();
    this.textBounds = new Rect();
    this.text = text;
    this.bitmap = bitmap;
    if (bitmap != null) {
      // The shader is not scaled to the bounds, which is why the bitmap has to match them exactly.
      fillPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // One rounded rect serves both as the background fill and as the bitmap's outline.
    canvas.drawRoundRect(bounds, cornerX, cornerY, fillPaint);
    if (bitmap == null) {
      // Shifting by the text bounds' centre centres the glyph itself rather than its baseline.
      canvas
          .drawText(text, bounds.centerX() - textBounds.exactCenterX(), bounds.centerY()
              - textBounds.exactCenterY(), textPaint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // Alpha and colour filters are not supported; calling either throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  private class LetterDrawableState extends ConstantState {
    @Override
    public int getChangingConfigurations() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Drawable newDrawable() {
      // The copy gets the same text and bitmap, but no bounds until they are set on it.
      return new LetterDrawable(text, bitmap);
    }
  }

  @Override
  public ConstantState getConstantState() {
    return new LetterDrawableState();
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    this.bounds.set(bounds);
    // For 100x100 bounds: corners 14x14, and text size 60 from the smaller side.
    this.cornerX = this.bounds.width() * 0.14f;
    this.cornerY = this.bounds.height() * 0.14f;
    this.textPaint.setTextSize(Math.min(this.bounds.width(), this.bounds.height()) * .6f);
    this.textPaint.getTextBounds(text, 0, text.length(), textBounds);
    // A size mismatch is only logged; drawing goes on with the unscaled bitmap.
    if (this.bitmap != null && (this.bitmap.getWidth() != this.bounds.width()
        || this.bitmap.getHeight() != this.bounds.height())) {
      Logger2.e(TAG, new IllegalStateException(this.bounds.toString() + ' '
          + this.bitmap.getWidth() + "x" + this.bitmap.getHeight()));
    }
  }
}
