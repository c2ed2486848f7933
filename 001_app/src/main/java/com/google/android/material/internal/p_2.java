/*
 * Transition that animates a TextView's uniform scale. Both capture callbacks record the view's
 * scaleX under one key. createAnimator then builds a ValueAnimator from the start value to the end
 * value and writes each frame into both scaleX and scaleY. Views that are not TextViews are not
 * recorded and get no animator.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/** Transition that animates the scale of a TextView. */
public class p_2 extends androidx.transition.Transition {
  private static final String PROPNAME_SCALE = "android:textscale:scale";

  public p_2() {}

  private void o0(final androidx.transition.TransitionValues transitionValues) {
    final View view = transitionValues.view;
    if (view instanceof TextView) {
			final TextView textview = (TextView) view;
      // Only scaleX is recorded; the animator writes the same value to both axes.
      transitionValues.values.put(PROPNAME_SCALE, textview.getScaleX());
    }
  }

  @Override
  public void captureEndValues(final androidx.transition.TransitionValues transitionValues) {
    o0(transitionValues);
  }

  @Override
  public void captureStartValues(final androidx.transition.TransitionValues transitionValues) {
    o0(transitionValues);
  }

  @Override
  public Animator createAnimator(final ViewGroup sceneRoot, final androidx.transition.TransitionValues startValues, final androidx.transition.TransitionValues endValues) {
    if (startValues == null
        || endValues == null
        || !(startValues.view instanceof TextView)
        || !(endValues.view instanceof TextView)) {
      return null;
    }
    // The view from the end values is the one that gets animated.
    final TextView textView = (TextView) endValues.view;
		final Map<String, Object> startMap = startValues.values;
		final Map<String, Object> endMap = endValues.values;
		// A missing value falls back to 1, the unscaled size.
		float startValue = startMap.get(PROPNAME_SCALE) != null ? (Float) startMap.get(PROPNAME_SCALE) : 1f;
		float endValue = endMap.get(PROPNAME_SCALE) != null ? (Float) endMap.get(PROPNAME_SCALE) : 1f;

    // Equal scales, such as 1.0 to 1.0, need no animation, so null is returned and this view is
    // skipped.
    if (startValue == endValue) {
      return null;
    }

    final ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(final ValueAnimator valueAnimator) {
            final float value = (float) valueAnimator.getAnimatedValue();
            // Both axes get the same value, so the text scales evenly.
            textView.setScaleX(value);
            textView.setScaleY(value);
          }
        });

    return animator;
  }
}
