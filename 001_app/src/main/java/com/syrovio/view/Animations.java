/*
 * Swaps two icons with a simultaneous cross-fade and 45-degree turn, and fades single views in or
 * out. Each swap runs its four property animators together in one AnimatorSet of the given
 * duration. The incoming icon is shown at zero alpha before the set starts, and the outgoing icon
 * is set GONE only when the set ends. The focus-lost swap runs the focus-received one backwards,
 * so alternating calls leave the shown icon at rotation 0 and alpha 1.
 */
package com.syrovio.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class Animations {

    /**
     * The search icon turns from 0 to -45 degrees while the back icon turns from 45 to 0, so both
     * appear to rotate the same way as they trade places.
     */
    public static void searchAnimationOnFocusReceived(final View searchIcon, final View backIcon, long duration) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(searchIcon, "alpha", 1f, 0f);
        ObjectAnimator rotateOut = ObjectAnimator.ofFloat(searchIcon, "rotation", 0f, -45f);

        // Alpha is zeroed before the view becomes visible so it does not flash at full opacity
        // before the first frame.
        backIcon.setAlpha(0f);
        backIcon.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(backIcon, "alpha", 0f, 1f);
        ObjectAnimator rotateIn = ObjectAnimator.ofFloat(backIcon, "rotation", 45f, 0f);

        AnimatorSet animations = new AnimatorSet().setDuration(duration);
        animations.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE rather than just zero alpha, so the hidden icon gives up its layout space
                // and stops taking touches.
                searchIcon.setVisibility(View.GONE);
            }
        });
        animations.playTogether(fadeOut, rotateOut, fadeIn, rotateIn);
        animations.start();
    }

    public static void searchAnimationOnFocusLost(final View searchIcon, final View backIcon, long duration) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(backIcon, "alpha", 1f, 0f);
        ObjectAnimator rotateOut = ObjectAnimator.ofFloat(backIcon, "rotation", 0f, 45f);

        searchIcon.setAlpha(0f);
        searchIcon.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(searchIcon, "alpha", 0f, 1f);
        ObjectAnimator rotateIn = ObjectAnimator.ofFloat(searchIcon, "rotation", -45f, 0f);

        AnimatorSet animations = new AnimatorSet().setDuration(duration);
        animations.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                backIcon.setVisibility(View.GONE);
            }
        });
        animations.playTogether(fadeOut, rotateOut, fadeIn, rotateIn);
        animations.start();
    }

    public static void fadeIn(View view, long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);

        ViewPropertyAnimator animator = view.animate().alpha(1f).setDuration(duration);
        // view.animate() hands back the view's single animator, which keeps the last listener set
        // on it; clearing it stops an earlier fadeOut listener from setting this view GONE when
        // the fade-in ends.
        animator.setListener(null);
    }

    public static void fadeOut(final View viewToFadeOut, long duration) {
        viewToFadeOut.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewToFadeOut.setVisibility(View.GONE);
            }
        });
    }
}
