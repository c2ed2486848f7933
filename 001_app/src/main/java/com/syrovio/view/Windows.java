/*
 * Reads system bar and display-frame sizes and switches an activity's window to light status and
 * navigation bars, with or without drawing under them. goNoLimitsLightBackground combines the
 * light status bar setup, the bar-height lookups and the no-limits flag, and returns the space the
 * bars cover as FullBleedOffsets. Features are gated by SDK level: light status bars from API 23,
 * light navigation bars from API 26.
 */
package com.syrovio.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.syrovio.boot.Logging;
import com.syrovio.docs.App;

/** Utilities related to windows. */
public final class Windows {
    public static final String TAG = Logging.tag(Windows.class);

    private Windows() {
    }

    public static Point getDisplaySize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    public static int getStatusBarHeight() {
        Resources resources = App.get().getResources();
        // Looks the platform dimension up by name in the android package; getIdentifier returns 0
        // when it is absent, in which case an exception is logged and 0 returned, so callers get
        // no offset.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            Logging.logException(TAG, new IllegalStateException());
            return 0;
        }
    }

    public static int getNavBarHeight() {
        Resources resources = App.get().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            Logging.logException(TAG, new IllegalStateException());
            return 0;
        }
    }

    public static boolean isStatusBarOnTop(Activity activity) {
        // True when the visible display frame starts below the screen's top, as when a status bar
        // takes space above the content.
        return getDisplayFrameOriginY(activity) > 0;
    }

    /**
     * Returns the origin of the windows's display frame.  This is Y position of the top of the area
     * where we can display components of our window.
     */
    public static int getDisplayFrameOriginY(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect windowRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(windowRect);
        return windowRect.top;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears: a ContextThemeWrapper around an
     * activity resolves in one step. A chain with no activity, such as the application context, or
     * a null context, logs an exception and yields null.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper)context).getBaseContext());
        } else {
            // No activity could be located in the context chain.
            Logging.logException(TAG, new IllegalStateException(context + ""));
            return null;
        }
    }


    private static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

            // Flags are ORed onto the current ones so earlier settings stay; LAYOUT_STABLE and
            // LAYOUT_FULLSCREEN let content draw under the now transparent status bar, and
            // LIGHT_STATUS_BAR switches its icons to dark.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    activity.getWindow().getDecorView().getSystemUiVisibility() |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    public static FullBleedOffsets goNoLimitsLightBackground(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;

        // From M on, use a light status bar and offset the content by its height.
        int leftOffset = 0, topOffset = 0, rightOffset = 0, bottomOffset = 0;
        if (sdkInt >= Build.VERSION_CODES.M) {
            setLightStatusBar(activity);
            topOffset = Windows.getStatusBarHeight();
        }

        // Only from API 26, where the light navigation bar flag exists; NO_LIMITS lets the window
        // extend under the navigation bar, so its height becomes an offset.
        if (sdkInt > Build.VERSION_CODES.N_MR1) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            activity.getWindow().getDecorView().setSystemUiVisibility(
                    activity.getWindow().getDecorView().getSystemUiVisibility() |
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

            int navBarHeight = Windows.getNavBarHeight();

            // In landscape the navigation bar is at the side, otherwise at the bottom.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                leftOffset = navBarHeight;
                rightOffset = navBarHeight;
            } else {
                bottomOffset = navBarHeight;
            }
        }

        return new FullBleedOffsets(leftOffset, topOffset, rightOffset, bottomOffset);
    }

    /**
     * Provides the offsets for the full bleed activities and fragments.
     */
    public static class FullBleedOffsets {
        /**
         * Only the bottom offset is stored; the left, top and right values passed in are not kept.
         */
        public final int bottom;

        FullBleedOffsets(int left, int top, int right, int bottom) {
            this.bottom = bottom;
        }
    }

    /**
     * Unlike goNoLimitsLightBackground this sets no NO_LIMITS flag and returns no offsets; from
     * API 26 it also colours the navigation bar and darkens its icons.
     */
    public static void goLightBackground(Activity activity, int navBarColor) {
          setLightStatusBar(activity);

          int sdkInt = Build.VERSION.SDK_INT;
          if (sdkInt > Build.VERSION_CODES.N_MR1) {
              activity.getWindow().setNavigationBarColor(navBarColor);
              activity.getWindow().getDecorView().setSystemUiVisibility(
                      activity.getWindow().getDecorView().getSystemUiVisibility() |
                              View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
