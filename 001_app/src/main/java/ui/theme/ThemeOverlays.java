/*
 * Wraps a view's context so that the theme named by its style attribute takes effect, then applies
 * a theme overlay from the same attributes on top. wrapContext calls both private readers and
 * decides whether any wrapping is needed at all.
 */
package ui.theme;

import app.config.StyleIds;
import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeOverlays {
    private static final int[] THEME_ATTRS;
    private static final int[] STYLE_ATTRS;

    static {
        // Index order matters here, because resolveThemeOverlay reads index 0 as android:theme and
        // index 1 as the overlay attribute.
        THEME_ATTRS = new int[] {
                android.R.attr.theme,
                StyleIds.themeOverlay
        };

        STYLE_ATTRS = new int[] {
                StyleIds.style
        };
    }

    private static int resolveThemeOverlay(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int androidTheme = a.getResourceId(0, 0);
        int overlayTheme = a.getResourceId(1, 0);
        a.recycle();
        // android:theme wins when both attributes are set. A result of 0 means neither is set.
        return (androidTheme != 0) ? androidTheme : overlayTheme;
    }

    private static int readStyleId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = readStyleId(context, attrs, defStyleAttr, defStyleRes);
        // Wrapping is skipped when there is no style, or when the context already carries that
        // exact theme, so no identical second layer is added.
        boolean sameTheme = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == styleId;
        if (styleId == 0 || sameTheme) {
            return context;
        }
        Context wrapper = new ContextThemeWrapper(context, styleId);
        // The overlay attributes are read from the original context. applyStyle with force set to
        // true lets the overlay replace values the style already set.
        int overlay = resolveThemeOverlay(context, attrs);
        if (overlay != 0) {
            wrapper.getTheme().applyStyle(overlay, true);
        }
        return wrapper;
    }
}
