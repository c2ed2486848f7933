/*
 * Shifts each edge of the given rect in place by its own offset and returns the same rect, so a
 * left of 10 with offset -2 becomes 8.
 */
package app.ui3;

import android.graphics.Rect;

/**
 * Utility methods for operating on rects.
 */
public abstract class RectUtils {

    public static Rect adjustRectEdges(Rect rect, int leftOffset, int topOffset, int rightOffset,
                                       int bottomOffset) {
        rect.left += leftOffset;
        rect.top += topOffset;
        rect.right += rightOffset;
        rect.bottom += bottomOffset;
        return rect;
    }
}
