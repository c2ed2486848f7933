package com.syrovio.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.base.Preconditions;
import com.syrovio.quip.R;

public class Themes {

    // Shared holder for the result of {@code Resources.Theme.resolveAttribute}.
    private static final TypedValue TYPED_VALUE = new TypedValue();

    /** Use Theme#resolveAttribute to parse a theme resource id. */
    public static int getResource(Context context, int styleAttr) {
        // Both methods share TYPED_VALUE, so they are meant for one thread and read the result at
        // once.
        context.getTheme().resolveAttribute(styleAttr, TYPED_VALUE, true);
        return TYPED_VALUE.resourceId;
    }

    /** Get a dimension that's specified in the current theme. */
    public static int getDimensionPixelSize(Context context, int styleAttr) {
        context.getTheme().resolveAttribute(styleAttr, TYPED_VALUE, true);
        // Throws IllegalArgumentException if the attribute does not resolve to a dimension.
        Preconditions.checkArgument(TYPED_VALUE.type == TypedValue.TYPE_DIMENSION);
        // The pixel value is truncated toward zero.
        return (int) TYPED_VALUE.getDimension(context.getResources().getDisplayMetrics());
    }

    /**
     * Clones the passed-in LayoutInflater with a ContextThemeWrapper that wraps the context
     * in the given theme.
     */
    public static LayoutInflater getInflater(LayoutInflater inflater, Context context,
            int themeResId) {
        return inflater.cloneInContext(
                new ContextThemeWrapper(context, themeResId));
    }

    /** Tint a menu item's icon according to the colorControlNormal attribute */
    public static void tintMenuItem(AppCompatActivity activity, MenuItem menuItem) {
        // The action bar's themed context is preferred, as its theme can differ from the
        // activity's.
        int controlNormal = Themes.getResource(
                activity.getSupportActionBar() != null
                        ? activity.getSupportActionBar().getThemedContext()
                        : (Context) activity,
                R.attr.colorControlNormal);

        // SRC_ATOP keeps the icon's shape and alpha and replaces its colour.
        menuItem.getIcon().setColorFilter(new PorterDuffColorFilter(activity.getResources().getColor(controlNormal),
                PorterDuff.Mode.SRC_ATOP));
    }
}
