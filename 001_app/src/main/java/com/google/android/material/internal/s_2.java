package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton which remembers the visibility last requested through {@link #setVisibility(int)},
 * apart from visibility changes that are not made on behalf of the user.
 */
public abstract class s_2 extends ImageButton {

  /**
   * Starts from the inflated visibility and changes only through user calls.
   */
  private int g; // visibility set by the user

  public s_2(final Context context,
  	final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    g = getVisibility();
  }

  /**
   * With fromUser false, the button's visibility changes but getUserSetVisibility() keeps the
   * earlier value.
   */
  public final void b(final int visibility, final boolean fromUser) {
    super.setVisibility(visibility);
    if (fromUser) {
      g = visibility;
    }
  }

  public final int getUserSetVisibility() {
    return g;
  }

  @Override
  public void setVisibility(final int visibility) {
    b(visibility, true);
  }
}
