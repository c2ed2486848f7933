/*
 * Moves each edge of the given Rect in place by its own delta and returns that same Rect.
 */
package com.syrovio.core.android;

import android.graphics.Rect;

public class Rects {
    public static Rect offset(Rect rect, int left, int top, int right, int bottom) {
        rect.left += left;
        rect.top += top;
        rect.right += right;
        rect.bottom += bottom;

        return rect;
    }
}
