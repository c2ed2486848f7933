/*
 * Draws a radio button as a square swatch with a state-driven check mark centred on top, and the
 * default button graphic is made transparent.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.syrovio.quip.R;

public class ColorButton extends AppCompatRadioButton {
    private final Drawable _checkDrawable;
    private final int _checkWidth;
    private final int _checkHeight;

    public ColorButton(Context context) {
        super(context);
        _checkDrawable = ContextCompat.getDrawable(context, R.drawable.folder_settings_color_states);
        _checkWidth = _checkDrawable.getIntrinsicWidth();
        _checkHeight = _checkDrawable.getIntrinsicHeight();
        setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // Height is forced to the measured width so the swatch stays square.
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        _checkDrawable.setState(getDrawableState());
        // Centres the check mark; a 48 px view with a 24 px mark gets left = (48 - 24) / 2 = 12.
        final int left = (getWidth() - _checkWidth) / 2, top = (getHeight() - _checkHeight) / 2;
        _checkDrawable.setBounds(left, top, left + _checkWidth, top + _checkHeight);
        _checkDrawable.draw(canvas);
    }
}
