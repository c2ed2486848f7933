/*
 * Converts between dp and pixels using the app's display density, read once when the class loads,
 * and names the current density and screen-size buckets.
 */
package app.ui3;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.syrovio.docs.App;

public abstract class ScreenDensity {

    public static final int densityDpi;
    public static final float density;

    static {
        // Read from the application's resources at class load, so later configuration changes are
        // not reflected.
        densityDpi = App.getInstance().getResources().getDisplayMetrics().densityDpi;
        density = App.getInstance().getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 2.625 is 7.875, plus 0.5
        // is 8.375, giving 8.
        return (int) (dp * density + 0.5);
    }

    /**
     * Converts pixels to density independent pixels.
     */
    public static int pxToDp(int px) {
        // Truncates toward zero: 100px at density 2.625 is about 38.1, giving 38.
        return (int) (px / density);
    }

    /**
     * Converts half of a dp value to pixels.
     */
    public static int halfDpToPx(int dp) {
        // Halves in float before scaling, so odd values keep their half: 3 gives 1.5dp, which is
        // 4.5px at density 3, and adding 0.5 rounds that to 5.
        return (int) ((dp / 2.0f * density) + 0.5);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getDensityBucket() {
        // Only exact dpi constants match, so an in-between value such as 420 returns Unknown
        // density.
        if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            return "LDPI";
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            return "TVDPI";
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            return "MDPI";
        } else if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            return "HDPI";
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            return "XHDPI";
        } else if (densityDpi == DisplayMetrics.DENSITY_XXHIGH) {
            return "XXHDPI";
        } else if (densityDpi == DisplayMetrics.DENSITY_XXXHIGH) {
            return "XXXHDPI";
        } else {
            return "Unknown density";
        }
    }

    public static String getScreenSizeName() {
        int screenLayout = App.getInstance().getResources().getConfiguration().screenLayout;
        // The mask keeps just the size bits of screenLayout and drops the other layout flags.
        switch (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "SMALL";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "NORMAL";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "LARGE";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "XLARGE";
            default:
                return "Unknown size";
        }
    }
}
