/*
 * Builds a StateListDrawable fluently, with colors wrapped as ColorDrawable and single states
 * wrapped in one-element state sets.
 */
package com.syrovio.core;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class Drawables {

    private Drawables() {}

    public static StateListBuilder buildStateList() {
        return new StateListBuilder();
    }

    public static class StateListBuilder {

        private StateListDrawable _drawable = new StateListDrawable();

        StateListBuilder() {}

        public StateListBuilder addState(int state, int color) {
            return addState(state, new ColorDrawable(color));
        }

        public StateListBuilder addState(int state, Drawable drawable) {
            return addState(new int[] { state }, drawable);
        }

        /**
         * A StateListDrawable uses the first state set that matches, so callers add specific
         * states before general ones.
         */
        public StateListBuilder addState(int[] stateSet, Drawable drawable) {
            _drawable.addState(stateSet, drawable);
            return this;
        }

        /**
         * Hands over the drawable and clears the field, making the builder single-use: a later
         * addState throws NullPointerException, and a second build returns null.
         */
        public StateListDrawable build() {
            StateListDrawable result = _drawable;
            _drawable = null;
            return result;
        }
    }
}
