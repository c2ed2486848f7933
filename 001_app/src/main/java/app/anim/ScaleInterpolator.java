package app.anim;

import android.view.animation.Interpolator;

/**
 * The curve of the hiding animations (the FAB menu and the nav tabs collapsing): it starts slowly
 * and speeds up, the reverse of the overshoot used when they appear.
 */
public class ScaleInterpolator implements Interpolator {
  @Override
  public float getInterpolation(float input) {
    return input * input;
  }
}
