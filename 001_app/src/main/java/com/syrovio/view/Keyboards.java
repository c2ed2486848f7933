package com.syrovio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syrovio.docs.App;

/** Utilities related to the virtual or on-screen keyboard. */
public final class Keyboards {

    /** Hides the keyboard if it's visible. */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) App.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline.
        inputMethodManager.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT);
    }

    /** Returns the current size and visibility of the keyboard, if it's visible. */
    public static KeyboardMetrics getKeyboardMetrics(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Subtract the display frame origin so the height excludes the area above the
        // visible display frame.
        int windowHeight = root.getHeight() - Windows.getDisplayFrameOriginY(activity);
        Rect windowRect = new Rect();
        root.getWindowVisibleDisplayFrame(windowRect);
        int visibleHeight = windowRect.height();
        // Example: window height 2000 with origin 0 and a visible frame of 1200 gives
        // keyboardHeight 800, visible since 800 > 666.
        int keyboardHeight = windowHeight - windowRect.height();
        // A gap of a third of the window or less counts as no keyboard; keyboardHeight is still
        // returned in that case.
        boolean keyboardVisible = keyboardHeight > windowHeight / 3;
        return new KeyboardMetrics(visibleHeight, keyboardHeight, keyboardVisible);
    }

    /** Returns whether or not the current keyboard is provided by Google's keyboard provider. */
    public static boolean isGoogleKeyboard(Context context) {
        if (context == null) { return false; }
        String defaultInput = Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.DEFAULT_INPUT_METHOD);
        // Matches only on the package prefix of the default input method id.
        return defaultInput != null && defaultInput.startsWith("com.google.android.inputmethod.");
    }

    /** Wrapper class representing the current size and visibility of the keyboard. */
    public static class KeyboardMetrics {
        public final int visibleHeight;
        public final int keyboardHeight;
        public final boolean keyboardVisible;

        KeyboardMetrics(int visibleHeight, int keyboardHeight, boolean keyboardVisible) {
            this.visibleHeight = visibleHeight;
            this.keyboardHeight = keyboardHeight;
            this.keyboardVisible = keyboardVisible;
        }

        /**
         * Equals the window height computed in getKeyboardMetrics.
         */
        public int totalHeight() {
            return visibleHeight + keyboardHeight;
        }

        @Override
        public String toString() {
            return String.format("KeyboardMetrics{visibleHeight=%s, keyboardHeight=%s, keyboardVisible=%s}",
                                 visibleHeight,
                                 keyboardHeight,
                                 keyboardVisible);
        }
    }
}
