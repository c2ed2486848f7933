/*
 * Converts between density-independent and physical pixels, and names the device's density and
 * screen-size buckets. The density values are read from the application's resources once, when the
 * class loads, and every conversion uses them.
 */
package com.syrovio.core.android;

import android.app.Activity;
import android.content.res.Configuration;

import com.syrovio.docs.App;

public class DisplayMetrics {

  /**
   * Both constants are taken when the class is first used and are never read again.
   */
  public static final int DENSITY_DPI = App.get().getResources().getDisplayMetrics().densityDpi;
  public static final float DENSITY = App.get().getResources().getDisplayMetrics().density;

  public static int dp2px(final float dp) {
    // Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density 1.5
    // gives 4.5 + 0.5 = 5.0, so 5 px.
    return (int) (dp * DENSITY + 0.5);
  }

  public static int px2dp(final int px) {
    // Truncates instead of rounding, so it is not an exact inverse of dp2px: 5 px at density 1.5
    // gives 3.33, so 3 dp.
    return (int) (px / DENSITY);
  }

  // Converts retina pixels (each worth half a density-independent pixel) to physical pixels.
  public static int retinaPixelsToPixels(int retinaPixels) {
    // A retina pixel is half a dp: 10 retina pixels at density 2.0 give 5 × 2 + 0.5 = 10.5, so 10
    // px.
    return (int) (retinaPixels / 2f * DENSITY + 0.5);
  }

  /** Returns the current display's height in pixels. */
  public static int screenSizePx(Activity activity) {
    android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    return metrics.heightPixels;
  }

  /** Returns the name of the display density of the app. */
  public static String getDensityName() {
    // Only an exact match to one of these constants gets a name, and any other dpi value falls to
    // the default.
    switch (DENSITY_DPI) {
      case android.util.DisplayMetrics.DENSITY_XXXHIGH:
        return "XXXHDPI";
      case android.util.DisplayMetrics.DENSITY_XXHIGH:
        return "XXHDPI";
      case android.util.DisplayMetrics.DENSITY_XHIGH:
        return "XHDPI";
      case android.util.DisplayMetrics.DENSITY_HIGH:
        return "HDPI";
      case android.util.DisplayMetrics.DENSITY_TV:
        return "TVDPI";
      case android.util.DisplayMetrics.DENSITY_MEDIUM:
        return "MDPI";
      case android.util.DisplayMetrics.DENSITY_LOW:
        return "LDPI";
      default:
        return "Unknown density";
    }
  }

  /** Returns the name of the screen size class. */
  public static String getSizeName() {
    // The mask keeps only the size-class bits of screenLayout and drops the other layout bits
    // packed into the same int.
    int screenLayout = (App.get().getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK);
    switch (screenLayout) {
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
