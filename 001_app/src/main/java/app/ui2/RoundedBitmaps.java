/*
 * Wraps a bitmap in the androidx rounded drawable and sets it circular, so it draws clipped to a
 * circle.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public abstract class RoundedBitmaps {
  /**
   * Turns a bitmap into a circular drawable.
   */
  public static Drawable toRoundedDrawable(Resources res, Bitmap bmp) {
    RoundedBitmapDrawable rd = RoundedBitmapDrawableFactory.create(res, bmp);
    rd.setCircular(true);
    return rd;
  }
}
