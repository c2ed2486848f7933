package com.syrovio.core;

import android.graphics.Rect;

/**
 * Utility functions around android.graphics.Rect
 */
public class Rects {
    /**
     * Offsets the supplied rect and returns a reference to it
     */
    public static Rect offset(Rect rect, int deltaLeft, int deltaTop, int deltaRight, int deltaBottom) {
        // Mutates the given rect and returns the same instance. There is no normalisation, so left
        // can end up greater than right.
        rect.left += deltaLeft;
        rect.top += deltaTop;
        rect.right += deltaRight;
        rect.bottom += deltaBottom;
        return rect;
    }
}
