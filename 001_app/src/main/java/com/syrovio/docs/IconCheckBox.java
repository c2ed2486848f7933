/*
 * Check box that hides its normal button drawable and instead draws one state-aware icon centered
 * in its bounds. The view is measured as a square whose side is the measured width.
 */
package com.syrovio.docs;

import androidx.core.content.ContextCompat;
import app.config.DrawableIds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** A compound button that draws a centered icon in place of its button drawable. */
public class IconCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
  private final int iconWidth;
  private final int iconHeight;
  private final Drawable icon;

  public IconCheckBox(Context context) {
    super(context);
    icon = ContextCompat.getDrawable(context, DrawableIds.checkboxIcon);
    iconWidth = icon.getIntrinsicWidth();
    iconHeight = icon.getIntrinsicHeight();
    // A transparent drawable stands in for the check mark, so only the icon drawn in onDraw is
    // visible.
    setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Copies the view's drawable state (checked, pressed and so on) to the icon so it shows the
    // matching state image.
    icon.setState(getDrawableState());
    // Centers the icon: for a 48-pixel view and a 24-pixel icon, x is (48 - 24) / 2 = 12; an icon
    // larger than the view gets a negative offset and overflows evenly on both sides.
    int x = (getWidth() - iconWidth) / 2;
    int y = (getHeight() - iconHeight) / 2;
    icon.setBounds(x, y, x + iconWidth, y + iconHeight);
    icon.draw(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Keep the view square.
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }  
}
