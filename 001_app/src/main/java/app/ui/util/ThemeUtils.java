/*
 * Resolves theme attributes to pixel dimensions and resource ids, clones layout inflaters under
 * another theme, and tints menu icons with a colour taken from a theme attribute.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import app.config.StyleIds;

import com.google.common.base.Preconditions;

public abstract class ThemeUtils {
    /**
     * Every lookup reuses this value, so each result must be read before the next call, and calls
     * must stay on one thread.
     */
    private static final TypedValue sharedTypedValue = new TypedValue();

    public static int getThemeDimensionPixelSize(Context context, int resourceId) {
        context.getTheme().resolveAttribute(resourceId, sharedTypedValue, true);
        Preconditions.checkState(sharedTypedValue.type == TypedValue.TYPE_DIMENSION);
        // Throws IllegalStateException when the attribute does not resolve to a dimension. The
        // pixel value is truncated, so 10.7 becomes 10.
        return (int) sharedTypedValue.getDimension(context.getResources().getDisplayMetrics());
    }

    public static LayoutInflater cloneInflaterWithTheme(LayoutInflater inflater, Context context, int themeId) {
        return inflater.cloneInContext(new ContextThemeWrapper(context, themeId));
    }

    public static int getThemeResourceId(Context context, int resourceId) {
        context.getTheme().resolveAttribute(resourceId, sharedTypedValue, true);
        return sharedTypedValue.resourceId;
    }

    public static void tintMenuIcon(AppCompatActivity activity, MenuItem menuItem) {
        Context contextIcon;
        int colorResId = StyleIds.menuIconTint;
        // The action bar's themed context can carry a different theme from the activity, so the
        // tint attribute is resolved there. SRC_ATOP keeps the icon's shape and replaces its
        // colour, and the menu item must have an icon.
        if (activity.getSupportActionBar() != null) {
            contextIcon = activity.getSupportActionBar().getThemedContext();
        } else {
            contextIcon = activity;
        }
        menuItem.getIcon().setColorFilter(new PorterDuffColorFilter(activity.getResources().getColor(getThemeResourceId(contextIcon, colorResId)), PorterDuff.Mode.SRC_ATOP));
    }
}
