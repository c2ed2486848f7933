package com.syrovio.docs;

import android.view.Window;

public final class StatusBarHelper {
    /** Set the status bar color of the given window and return the previous color. */
    public static int setStatusBarColor(final Window window, final int color) {
        // The old colour is read before the change, so callers can restore it. Both calls need API
        // level 21.
        final int oldColor = window.getStatusBarColor();
        window.setStatusBarColor(color);
        return oldColor;
    }
}
