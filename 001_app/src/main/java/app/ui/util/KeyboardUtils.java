/*
 * Measures the soft keyboard from the window's visible display frame and shows or hides it through
 * the system input method service. getKeyboardMetrics splits the window height below the visible
 * top into a part that stays visible and a part taken by the keyboard. isGoogleInputMethod checks
 * which keyboard is set as the default.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syrovio.docs.App;

public abstract class KeyboardUtils {
    /**
     * Needs a window that has been laid out. Example: a decor height of 2000 and a visible top of
     * 80 give totalHeight 1920. A visible frame 1100 tall then gives keyboardHeight 820, and 820 >
     * 640 marks the keyboard visible.
     */
    public static KeyboardMetrics getKeyboardMetrics(Activity activity) {
        View contentView = activity.getWindow().getDecorView();
        int totalHeight = contentView.getHeight() - SystemBarUtils.getVisibleTop(activity);
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        // The keyboard counts as visible once it covers more than a third of the window.
        return new KeyboardMetrics(visibleHeight, totalHeight - r.height(), totalHeight - visibleHeight > totalHeight / 3);
    }

    public static void hideKeyboard(View view) {
        ((InputMethodManager) App.getInstance().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isGoogleInputMethod(Context context) {
        String defaultInputMethod;
        // A null context yields false, and so does a missing setting.
        if (context != null) {
            defaultInputMethod = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
        } else {
            defaultInputMethod = "";
        }
        return defaultInputMethod != null && defaultInputMethod.startsWith("com.google.android.inputmethod.");
    }

    public static void showKeyboard(View view) {
        ((InputMethodManager) App.getInstance().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static class KeyboardMetrics {
        public final int keyboardHeight;
        public final boolean keyboardVisible;
        public final int visibleHeight;

        /**
         * keyboardVisible comes from the caller's one-third test, not from keyboardHeight being
         * above zero.
         */
        KeyboardMetrics(int visibleHeight, int keyboardHeight, boolean keyboardVisibleHint) {
            this.visibleHeight = visibleHeight;
            this.keyboardHeight = keyboardHeight;
            this.keyboardVisible = keyboardVisibleHint;
        }

        public int getTotalHeight() {
            return this.visibleHeight + this.keyboardHeight;
        }

        public String toString() {
            return String.format("KeyboardMetrics{visibleHeight=%s, keyboardHeight=%s, keyboardVisible=%s}", Integer.valueOf(this.visibleHeight), Integer.valueOf(this.keyboardHeight), Boolean.valueOf(this.keyboardVisible));
        }
    }
}
