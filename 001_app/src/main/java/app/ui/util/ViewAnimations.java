/*
 * Fades single views in and out, and swaps two views with a combined fade and 45-degree rotation.
 * Views being hidden end up GONE. Views being shown are set to alpha 0 before they become VISIBLE,
 * so they never flash at full opacity.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public abstract class ViewAnimations {
    public static void fadeIn(final View view, long duration) {
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        // Clears any listener that a previous fadeOut left on the view's property animator, which
        // would otherwise set the view GONE when this fade ends.
        view.animate().alpha(1.0f).setDuration(duration).setListener(null);
    }

    public static void fadeOut(final View view, long duration) {
        // The view keeps alpha 0 after it goes GONE; fadeIn resets the alpha before showing it
        // again.
        view.animate().alpha(0.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Both views turn clockwise: outbound goes from 0 to 45 degrees while fading out, and inbound
     * comes from -45 to 0 while fading in. Outbound is left GONE with alpha 0 and rotation 45.
     */
    public static void crossfadeRotateForward(View inbound, final View outbound, long duration) {
        ObjectAnimator forwardOutboundA = ObjectAnimator.ofFloat(outbound, "alpha", new float[]{1.0f, 0.0f});
        ObjectAnimator forwardOutboundB = ObjectAnimator.ofFloat(outbound, "rotation", new float[]{0.0f, 45.0f});
        inbound.setAlpha(0.0f);
        inbound.setVisibility(View.VISIBLE);
        ObjectAnimator forwardInboundA = ObjectAnimator.ofFloat(inbound, "alpha", new float[]{0.0f, 1.0f});
        ObjectAnimator forwardInboundB = ObjectAnimator.ofFloat(inbound, "rotation", new float[]{-45.0f, 0.0f});
        AnimatorSet forwardCrossfadeSet = new AnimatorSet().setDuration(duration);
        forwardCrossfadeSet.addListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                outbound.setVisibility(View.GONE);
            }
        });
        forwardCrossfadeSet.playTogether(new Animator[]{forwardOutboundA, forwardOutboundB, forwardInboundA, forwardInboundB});
        forwardCrossfadeSet.start();
    }

    /**
     * The parameters here put outbound first, the reverse of crossfadeRotateForward. Both views
     * turn counter-clockwise: outbound goes to -45 degrees and inbound comes from 45.
     */
    public static void crossfadeRotateReverse(final View outbound, View inbound, long duration) {
        ObjectAnimator reverseOutboundA = ObjectAnimator.ofFloat(outbound, "alpha", new float[]{1.0f, 0.0f});
        ObjectAnimator reverseOutboundB = ObjectAnimator.ofFloat(outbound, "rotation", new float[]{0.0f, -45.0f});
        inbound.setAlpha(0.0f);
        inbound.setVisibility(View.VISIBLE);
        ObjectAnimator reverseInboundA = ObjectAnimator.ofFloat(inbound, "alpha", new float[]{0.0f, 1.0f});
        ObjectAnimator reverseInboundB = ObjectAnimator.ofFloat(inbound, "rotation", new float[]{45.0f, 0.0f});
        AnimatorSet reverseCrossfadeSet = new AnimatorSet().setDuration(duration);
        reverseCrossfadeSet.addListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                outbound.setVisibility(View.GONE);
            }
        });
        reverseCrossfadeSet.playTogether(new Animator[]{reverseOutboundA, reverseOutboundB, reverseInboundA, reverseInboundB});
        reverseCrossfadeSet.start();
    }
}
