/*
 * Static helpers that hide differences between Android API levels for views and the status bar.
 * Background changes keep the view's padding. The light-status-bar flag is read and written only
 * on API 23 and later, and is a no-op or false below that. The status bar color can be animated
 * between two colors and then snapped to a third.
 */
package com.syrovio.core.android;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Methods to smooth some flaws/inconsistencies in different APIs
 */
public class Compatibility {

  public static void viewSetBackgroundKeepPadding(View view, int resid) {
    int paddingLeft = view.getPaddingLeft();
    int paddingTop = view.getPaddingTop();
    int paddingRight = view.getPaddingRight();
    int paddingBottom = view.getPaddingBottom();
    // Setting a background can replace the view's padding with the drawable's own, so the four
    // values saved above are put back right after.
    view.setBackgroundResource(resid);
    view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }


  public static boolean getLightStatusBar(Window window) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR was introduced in Marshmallow (API 23)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return false;
    }

    int flags = window.getDecorView().getSystemUiVisibility();
    final int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    // True only if the light-status-bar bit is set among the decor view's system UI flags.
    return (flags & flag) != 0;
  }


  public static void setLightStatusBar(Window window, boolean light) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR was introduced in Marshmallow (API 23)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }

    int flags = window.getDecorView().getSystemUiVisibility();
    // Sets or clears only this one bit, so any other system UI flags stay as they were.
    flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
        flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    window.getDecorView().setSystemUiVisibility(flags);
  }


  /**
   * Animate the statusbar from startColor to endColor, then set it to finalColor.
   */
  public static void animateStatusBar(final Window window,
      final int startColor, final int endColor, final int finalColor) {
    // The animator yields only a 0 to 1 fraction, and the listener maps it to a color, so the
    // color pair stays in the closure.
    ValueAnimator colorAnimation = ValueAnimator.ofFloat(0, 1);
    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animator) {
        ArgbEvaluator bge = new ArgbEvaluator();
        // ArgbEvaluator blends each channel, including alpha, between the two colors by the
        // current fraction.
        int dynamicColor = (int) (bge.evaluate(animator.getAnimatedFraction(),
            startColor, endColor));
        window.setStatusBarColor(dynamicColor);
      }
    });
    colorAnimation.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // finalColor may differ from endColor, so after the sweep the bar can jump to a color the
        // animation never showed.
        window.setStatusBarColor(finalColor);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    // Stretches the animator's default duration by half, so the standard 300 ms becomes 450 ms.
    colorAnimation.setDuration((long) (colorAnimation.getDuration() * 1.5));
    colorAnimation.start();
  }
}
