/*
 * Reads system bar sizes and changes window flags so content can draw behind the status and
 * navigation bars. getSystemBarInsets sets those flags and returns the pixel insets that content
 * must leave free. setNavigationBarColor applies the same status bar setup and colours the
 * navigation bar. New flags are OR'ed into the decor view's existing system UI visibility, and bar
 * heights come from platform dimension resources read through the application's resources.
 */
package app.ui.util;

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

import com.syrovio.docs.App;

import app.fetch.Logger2;

public abstract class SystemBarUtils {
    public static final String TAG = Logger2.tag(SystemBarUtils.class);

    /**
     * Walks the chain of wrapped base contexts until it finds an Activity. A context with no
     * Activity in its chain is logged as an error and gives null.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        Logger2.e(TAG, new IllegalStateException("" + context));
        return null;
    }

    /**
     * Top of the visible display frame in screen pixels; isStatusBarVisible reads any value above
     * 0 as a status bar taking space at the top.
     */
    public static int getVisibleTop(Activity activity) {
        View contentView = activity.getWindow().getDecorView();
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    public static Point getDisplaySize(Activity activity) {
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
        return displaySize;
    }

    public static int getNavigationBarHeight() {
        Resources resources = App.getInstance().getResources();
        // Looks the platform dimension up by name. An id of 0 means it was not found, which is
        // logged and reported as height 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        Logger2.e(TAG, new IllegalStateException());
        return 0;
    }

    public static int getStatusBarHeight() {
        Resources resources = App.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        Logger2.e(TAG, new IllegalStateException());
        return 0;
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        setTransparentStatusBar(activity);
        // The navigation bar colour and the light navigation flag apply only from API 26; below
        // that, only the status bar change happens. The light flag asks for dark navigation icons,
        // so color should be a light one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            activity.getWindow().setNavigationBarColor(color);
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * Changes the window as well as returning a result. Example in portrait on API 26 or later:
     * top is the status bar height, bottom is the navigation bar height, and both sides are 0. On
     * API 23 to 25 only top is set, and below 23 all four insets are 0.
     */
    public static SystemBarInsets getSystemBarInsets(Activity activity) {
        int statusBarInset = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTransparentStatusBar(activity);
            statusBarInset = getStatusBarHeight();
        }
        int leftInset = 0;
        int rightInset = 0;
        int bottomInset = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // NO_LIMITS lets the window extend under the navigation bar, which is why the bar's
            // height is then reported as an inset.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            int inset = getNavigationBarHeight();
            // The bar's side is not known, so both sides get the full height.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                leftInset = inset;
                rightInset = inset;
            } else {
                bottomInset = inset;
            }
        }
        return new SystemBarInsets(leftInset, statusBarInset, rightInset, bottomInset);
    }

    public static boolean isStatusBarVisible(Activity activity) {
        return getVisibleTop(activity) > 0;
    }

    private static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 is where the light status bar flag exists. The flags below are OR'ed in so
            // earlier settings survive.
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static class SystemBarInsets {
        public final int bottomInset;
        public final int leftInset;
        public final int rightInset;
        public final int topInset;

        /**
         * Arguments run left, top, right, bottom, which differs from the field order above.
         */
        SystemBarInsets(int leftInset, int topInset, int rightInset, int bottomInset) {
            this.leftInset = leftInset;
            this.topInset = topInset;
            this.rightInset = rightInset;
            this.bottomInset = bottomInset;
        }
    }
}
