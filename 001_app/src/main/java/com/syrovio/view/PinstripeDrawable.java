/*
 * Draws an optional solid background with a horizontal line along the top edge, the bottom edge or
 * both. A zero background or pinstripe colour means that part gets no paint and is never drawn,
 * and alpha and colour filters are applied to whichever paints exist.
 */
package com.syrovio.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.syrovio.core.android.DisplayMetrics;

public class PinstripeDrawable extends Drawable {
    private final int _gravity;
    private final Paint _background;
    private final Paint _pinstripe;

    public PinstripeDrawable(int gravity, int background, int pinstripe) {
        // Any bit outside TOP and BOTTOM is rejected; TOP alone, BOTTOM alone or both combined are
        // accepted, and zero passes too but draws no line.
        if ((gravity & ~(Gravity.TOP | Gravity.BOTTOM)) != 0) {
            throw new IllegalArgumentException("Only TOP and BOTTOM are supported");
        }
        _gravity = gravity;
        if (background != 0) {
            _background = new Paint();
            _background.setColor(background);
        } else _background = null;
        if (pinstripe != 0) {
            _pinstripe = new Paint();
            _pinstripe.setColor(pinstripe);
            // The default line width is 1dp; setPinstripeWidth overrides it and needs a non-zero
            // pinstripe colour, since the paint is null otherwise.
            _pinstripe.setStrokeWidth(DisplayMetrics.dp2px(1f));
        } else _pinstripe = null;
    }

    public PinstripeDrawable setPinstripeWidth(int width) {
        _pinstripe.setStrokeWidth(width);
        return this;
    }

    @Override public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (_background != null) {
            canvas.drawRect(bounds, _background);
        }
        if (_pinstripe != null) {
            if ((_gravity & Gravity.TOP) == Gravity.TOP) {
                // Strokes straddle the line, so it is moved inward by half the width: a 4px stroke
                // gets y = top + 2 and covers top to top + 4, and the bottom line mirrors this.
                int y = bounds.top + (int)(_pinstripe.getStrokeWidth()/2f);
                canvas.drawLine(bounds.left, y, bounds.right, y, _pinstripe);
            }
            if ((_gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                int y = bounds.bottom - (int)(_pinstripe.getStrokeWidth()/2f);
                canvas.drawLine(bounds.left, y, bounds.right, y, _pinstripe);
            }
        }
    }

    @Override public void setAlpha(int alpha) {
        if (_background != null) _background.setAlpha(alpha);
        if (_pinstripe != null) _pinstripe.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        if (_background != null) _background.setColorFilter(colorFilter);
        if (_pinstripe != null) _pinstripe.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
