/*
 * Paints its whole bounds with a green fill and then a red outline 10dp wide, for spotting a
 * view's extent on screen. The bounds are copied into a RectF whenever they change and reused on
 * each draw, and alpha and color filter are applied to both paints together.
 */
package com.syrovio.docs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.syrovio.core.android.DisplayMetrics;

public class DebugBackgroundDrawable extends Drawable {
    private final RectF _bounds = new RectF();
    private final Paint _fillPaint = new Paint();
    /**
     * The stroke is centred on the rectangle's edge, so half of its 10dp lies outside the bounds,
     * where the canvas may clip it.
     */
    private final Paint _outlinePaint;

    DebugBackgroundDrawable() {
        _fillPaint.setColor(Color.GREEN);
        _fillPaint.setStyle(Paint.Style.FILL);

         _outlinePaint = new Paint();
        _outlinePaint.setColor(Color.RED);
        _outlinePaint.setStyle(Paint.Style.STROKE);
        _outlinePaint.setStrokeWidth(DisplayMetrics.dp2px(10f));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The bounds are cached so draw() does not have to convert getBounds() to a RectF on every
        // frame.
        _bounds.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(_bounds, _fillPaint);
        // The outline is drawn second so the fill never covers it.
        canvas.drawRect(_bounds, _outlinePaint);
    }

    @Override
    public int getOpacity() {
        // It reports TRANSLUCENT because setAlpha can make both paints partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // This replaces the alpha of the opaque colors set in the constructor, while their RGB
        // stays the same.
        _fillPaint.setAlpha(alpha);
        _outlinePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        _fillPaint.setColorFilter(cf);
        _outlinePaint.setColorFilter(cf);
    }
}
