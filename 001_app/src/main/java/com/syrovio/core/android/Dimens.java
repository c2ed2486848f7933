package com.syrovio.core.android;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.syrovio.docs.App;

/**
 * Various utility methods for looking up dimensions
 */
public abstract class Dimens {

  /** Shortcut for sizePx () */
  public static int size(int resId) {
    return sizePx(App.get(), resId);
  }

  /**
   * Returns the size in pixels. This is a wrapper around
   * {@link Resources#getDimensionPixelSize}.
   */
  public static int sizePx(Context context, int resId) {
    // getDimensionPixelSize rounds and returns at least 1 px for a nonzero size.
    return context.getResources().getDimensionPixelSize(resId);
  }

  /**
   * Sets the padding on a view from dimension resources.
   */
  public static void padding(View view, int paddingLeftId, int paddingTopId,
      int paddingRightId, int paddingBottomId) {
    // getDimensionPixelOffset truncates. The results can differ from size() by a pixel.
    view.setPadding(
        view.getResources().getDimensionPixelOffset(paddingLeftId),
        view.getResources().getDimensionPixelOffset(paddingTopId),
        view.getResources().getDimensionPixelOffset(paddingRightId),
        view.getResources().getDimensionPixelOffset(paddingBottomId));
  }

  /**
   * Left padding, right padding and vertical padding.
   */
  public static void padding(View view, int paddingLeftId, int paddingRightId,
      int verticalPaddingId) {
    // One resource sets both top and bottom padding.
    int verticalDimension = view.getResources().getDimensionPixelOffset(verticalPaddingId);
    view.setPadding(
        view.getResources().getDimensionPixelOffset(paddingLeftId),
        verticalDimension,
        view.getResources().getDimensionPixelOffset(paddingRightId),
        verticalDimension);
  }

  /**
   * Sets the margin on a view from dimension resources.
   */
  public static void margins(Resources resources, LinearLayout.LayoutParams layoutParams,
      int marginLeftId, int marginTopId, int marginRightId, int marginBottomId) {
    layoutParams.setMargins(
        resources.getDimensionPixelOffset(marginLeftId),
        resources.getDimensionPixelOffset(marginTopId),
        resources.getDimensionPixelOffset(marginRightId),
        resources.getDimensionPixelOffset(marginBottomId));

  }
}
