/*
 * Draws the notifications icon centred on the canvas origin and, when the count is above zero, a
 * rounded badge with that count at its upper right. setCount only stores the number; it shows on
 * the next draw.
 */
package com.syrovio.docs;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Typefaces;
import com.syrovio.quip.R;

public class SignalsIconDrawable extends BitmapDrawable {
    private final Bitmap _icon;
    private final Paint _badgePaint, _countPaint;
    /**
     * Sizes in dp, converted to pixels at draw time.
     */
    private final float _height = 16, _fontSize = 12, _padding = 6;
    private int _count;

    public SignalsIconDrawable(Resources resources) {
        super(resources);

        _badgePaint = new Paint();
        _badgePaint.setARGB(0xFF, 0xFF, 0x31, 0x3A);
        _badgePaint.setAntiAlias(true);
        _countPaint = new Paint();
        _countPaint.setColor(Color.WHITE);
        _countPaint.setTypeface(Typefaces.Roboto.kRegular);
        _countPaint.setTextSize(DisplayMetrics.dp2px(_fontSize));

        _icon = ((BitmapDrawable) resources.getDrawable(R.drawable.button_notifications_inverse)).getBitmap();
    }

    public void setCount(int count) {
        _count = count;
    }

    @Override
    public void draw(Canvas canvas) {
        // Offsetting by half the bitmap size centres the icon on the origin, so the caller must
        // translate the canvas to where the icon belongs.
        canvas.drawBitmap(_icon, -_icon.getWidth()/2, -_icon.getHeight()/2, _badgePaint);
        if (_count > 0) {
            String countAsString = String.valueOf(_count);
            // The text width is measured in pixels and turned back into dp so it can be added to
            // the dp padding.
            float countWidth = DisplayMetrics.px2dp((int) Math.ceil(_countPaint.measureText(countAsString)));
            // The minimum of _height keeps short counts a circle: a text width of 7dp plus 6 gives
            // 13, raised to 16.
            float badgeWidth = Math.max(countWidth + _padding, _height);
            // This is drawn relative to the center of the notification icon
            RectF badgeRect = new RectF();
            // The badge is centred 9dp above the icon's centre, so with a 16dp height it spans
            // about 17dp to 1dp above.
            badgeRect.top = -DisplayMetrics.dp2px(_height/2 + 1) - DisplayMetrics.dp2px(_height)/2;
            badgeRect.bottom = -DisplayMetrics.dp2px(_height/2 + 1) + DisplayMetrics.dp2px(_height)/2;
            badgeRect.left = DisplayMetrics.dp2px(11f) - DisplayMetrics.dp2px(badgeWidth)/2;
            badgeRect.right = DisplayMetrics.dp2px(11f) + DisplayMetrics.dp2px(badgeWidth)/2;
            canvas.drawRoundRect(badgeRect, DisplayMetrics.dp2px(_height)/2, DisplayMetrics.dp2px(_height)/2, _badgePaint);
            // The text is centred near 10dp right of the icon's centre, with its baseline at 3dp
            // minus half the height, about 5dp above.
            canvas.drawText(countAsString, DisplayMetrics.dp2px(10f) - DisplayMetrics.dp2px(countWidth)/2, DisplayMetrics.dp2px(3f) - DisplayMetrics.dp2px(_height)/2, _countPaint);
        }
    }

}
