/*
 * Paints an optional solid background over its bounds and an optional horizontal rule along the
 * top edge, the bottom edge, or both. The edges are chosen by vertical gravity bits fixed at
 * construction. A color of 0 turns the matching paint off, and draw, setAlpha and setColorFilter
 * then skip it.
 */
package app.ui.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import app.ui3.ScreenDensity;

public class DividerDrawable extends Drawable {
    private final Paint backgroundPaint;
    private final int gravity;
    private final Paint linePaint;

    public DividerDrawable(int gravity, int backgroundColor, int lineColor) {
        // Only the vertical gravity bits (TOP / BOTTOM) may be set.
        if ((gravity & ~Gravity.VERTICAL_GRAVITY_MASK) != 0) {
            throw new IllegalArgumentException("Only TOP and BOTTOM are supported");
        }
        // A gravity of 0, or the shared bit 16 alone, passes the check but draws no line.
        this.gravity = gravity;
        if (backgroundColor != 0) {
            this.backgroundPaint = new Paint();
            this.backgroundPaint.setColor(backgroundColor);
        } else {
            this.backgroundPaint = null;
        }
        if (lineColor != 0) {
            this.linePaint = new Paint();
            this.linePaint.setColor(lineColor);
            // The default line width is one density-independent pixel converted to pixels;
            // setLineWidth can replace it.
            this.linePaint.setStrokeWidth(ScreenDensity.dpToPx(1.0f));
            return;
        }
        this.linePaint = null;
    }

    /**
     * Only valid when the constructor got a nonzero line color, since linePaint is null otherwise.
     * The width is in pixels, and the method returns this so it can be chained right after
     * construction.
     */
    public DividerDrawable setLineWidth(int lineWidth) {
        this.linePaint.setStrokeWidth((float) lineWidth);
        return this;
    }

    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (this.backgroundPaint != null) {
            canvas.drawRect(bounds, this.backgroundPaint);
        }
        if (this.linePaint != null) {
            // TOP is 0x30 and BOTTOM 0x50, so each test needs all the bits of its constant. BOTTOM
            // alone gives 0x50 & 0x30 = 0x10, so no top line is drawn, while TOP | BOTTOM (0x70)
            // draws both lines.
            if ((this.gravity & Gravity.TOP) == Gravity.TOP) {
                // The stroke is centred on y, so moving in by half its width keeps the line inside
                // the bounds. A 3 px stroke gives an offset of 1 after truncation.
                int y = bounds.top + ((int) (this.linePaint.getStrokeWidth() / 2.0f));
                canvas.drawLine((float) bounds.left, (float) y, (float) bounds.right, (float) y, this.linePaint);
            }
            if ((this.gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                int y = bounds.bottom - ((int) (this.linePaint.getStrokeWidth() / 2.0f));
                canvas.drawLine((float) bounds.left, (float) y, (float) bounds.right, (float) y, this.linePaint);
            }
        }
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setAlpha(int alpha) {
        if (this.backgroundPaint != null) {
            this.backgroundPaint.setAlpha(alpha);
        }
        if (this.linePaint != null) {
            this.linePaint.setAlpha(alpha);
        }
    }

    public void setColorFilter(ColorFilter colorFilter) {
        if (this.backgroundPaint != null) {
            this.backgroundPaint.setColorFilter(colorFilter);
        }
        if (this.linePaint != null) {
            this.linePaint.setColorFilter(colorFilter);
        }
    }
}
