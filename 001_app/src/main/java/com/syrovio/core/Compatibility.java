/*
 * Wraps platform calls that vary by SDK level. Each newer API is called only after checking
 * Build.VERSION.SDK_INT, so the code still runs on older releases. Deprecated calls are routed
 * through this class, so their warnings are suppressed in one place.
 */
package com.syrovio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

/**
 * Helper methods to access newer APIs in a way that compiles on older APIs,
 * e.g. something that only works on SDK level 14.  We perform a manual dispatch
 * at the time of the call to ensure it works.
 */
public class Compatibility {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void webViewSetAllowUniversalAccessFromFileURLs(WebView webView) {
        // On releases before Jelly Bean the call does nothing, leaving the WebView's default
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean definitelyHasHardwareMenuButton(Context context) {
        // Below Ice Cream Sandwich this returns false. It returns true only when the platform
        // reports a permanent menu key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static void viewSetBackground(View view, Drawable drawable) {
        // setBackgroundDrawable is deprecated but available at every SDK level, unlike its
        // replacement.
        view.setBackgroundDrawable(drawable);
    }

    @SuppressWarnings("deprecation")
    public static PreferenceManager activityGetPreferenceManager(PreferenceActivity activity) {
        return activity.getPreferenceManager();
    }

    @SuppressWarnings("deprecation")
    public static void activitySetPreferenceScreen(PreferenceActivity activity, PreferenceScreen screen) {
        activity.setPreferenceScreen(screen);
    }

    @SuppressWarnings("deprecation")
    public static Preference activityFindPreference(PreferenceActivity activity, CharSequence key) {
        return activity.findPreference(key);
    }
}
