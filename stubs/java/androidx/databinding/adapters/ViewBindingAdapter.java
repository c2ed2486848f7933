/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data-binding adapters, not
 * served): the android:background and android:paddingStart setters of binding layouts.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
  public static void setBackground(View view, Drawable drawable) {
    view.setBackground(drawable);
  }

  public static void setPaddingStart(View view, float paddingFloat) {
    final int padding = Math.round(paddingFloat);
    view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(),
        view.getPaddingBottom());
  }
}
