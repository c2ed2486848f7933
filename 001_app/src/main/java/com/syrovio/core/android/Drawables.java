package com.syrovio.core.android;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds state-list drawables in the order their states are added.
 */
public final class Drawables {

  /** A builder for {@link StateListDrawable}. */
  public static class StateListBuilder {
    private StateListDrawable _drawable;

    /**
     * Package-private. Obtain a builder through buildStateList().
     */
    StateListBuilder() {
      _drawable = new StateListDrawable();
    }

    /** Add a color for a state. */
    public StateListBuilder addState(int state, int color) {
      return addState(state, new ColorDrawable(color));
    }

    /** Add a drawable for a state. */
    public StateListBuilder addState(int state, Drawable d) {
      return addState(new int[] { state }, d);
    }

    /** Add a drawable for several states. */
    public StateListBuilder addState(int[] states, Drawable d) {
      // StateListDrawable uses the first entry whose states match, so add the most specific states
      // first.
      _drawable.addState(states, d);
      return this;
    }

    public StateListDrawable build() {
      StateListDrawable existing = _drawable;
      // The builder is single-use. After build(), any further addState fails on the null drawable.
      _drawable = null;
      return existing;
    }
  }

  public static StateListBuilder buildStateList() {
    return new StateListBuilder();
  }
}
