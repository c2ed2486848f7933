/*
 * Provides helpers for the window's status bar and for view backgrounds: a color animation for the
 * status bar, reading and toggling its light mode flag, and setting a background without losing
 * padding.
 */
package app.ui3;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Utility methods for Window features.
 */
public abstract class WindowUtils {

    /**
     * Animates the status bar color from startColor to endColor, then sets finalColor.
     */
    public static void animateStatusBarColor(final Window window, final int startColor,
                                             final int endColor,final int finalColor) {
        // Animates a plain fraction from 0 to 1, and the color is derived from it on each frame.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ArgbEvaluator blends each channel linearly, so a fraction of 0.5 between black
                // and white gives mid-gray.
                Integer color = (Integer)new ArgbEvaluator().evaluate(
                    valueAnimator.getAnimatedFraction(), startColor, endColor);
                window.setStatusBarColor(color);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ends on finalColor, which may differ from endColor, and onAnimationEnd also runs
                // after a cancel, so finalColor is applied then too.
                window.setStatusBarColor(finalColor);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Stretches the animator's default duration by half, so the usual 300 ms default becomes
        // 450 ms.
        anim.setDuration((long)(anim.getDuration() * 1.5));
        anim.start();
    }

    /**
     * Checks if the light status bar mode is enabled or not. If the Android SDK version is < 23 it
     * always returns false.
     */
    public static boolean isLightStatusBar(Window window) {
        // The light status bar flag exists only from API 23, so older versions report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        int uiFlags = window.getDecorView().getSystemUiVisibility();
        return (uiFlags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public static void setLightStatusBar(Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int uiFlags = window.getDecorView().getSystemUiVisibility();
        // OR and AND-NOT change only the light flag and keep every other system UI flag as it was.
        if (enabled) {
            window.getDecorView().setSystemUiVisibility(
                uiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(
                uiFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Sets the background of the given {@link View} but without resetting the padding.
     */
    public static void setBackgroundKeepPadding(View view, int drawableResId) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        // setBackgroundResource can replace the view's padding with the drawable's own, so the
        // saved padding is restored afterwards.
        view.setBackgroundResource(drawableResId);
        view.setPadding(left, top, right, bottom);
    }
}
