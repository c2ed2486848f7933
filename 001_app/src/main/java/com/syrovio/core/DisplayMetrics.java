/*
 * Converts between dp and device pixels using the density read once from the application context
 * when the class loads.
 */
package com.syrovio.core;

import com.syrovio.docs.Quip;

public class DisplayMetrics {

    public static final int kDensityDpi = Quip.getAppContext().getResources().getDisplayMetrics().densityDpi;

    private static final float kDensity = Quip.getAppContext().getResources().getDisplayMetrics().density;

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel, while px2dp truncates. At density 1.5, 3 dp is 4.5 + 0.5 =
        // 5 px.
        return (int)(dp * kDensity + 0.5);
    }

    public static int px2dp(int px) {
        return (int)(px / kDensity);
    }

    // Converts a 2x ("retina") pixel value to pixels on this device.
    public static int retinaPixelsToPixels(int offset) {
        // At density 3, an offset of 10 becomes 10 / 2 * 3 + 0.5 = 15.5, which truncates to 15 px.
        return (int)(offset / 2.0f * kDensity + 0.5);
    }

}
