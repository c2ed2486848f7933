/*
 * Offers a small fluent builder over StateListDrawable: each addState call registers a drawable,
 * or a solid color wrapped in a ColorDrawable, for one state or a state set, and build hands over
 * the result.
 */
package com.syrovio.docs;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class Drawables {
    private Drawables() {
    }

    public static StateListBuilder buildStateList() {
        return new StateListBuilder();
    }

    public static class StateListBuilder {
        private StateListDrawable _drawable;

        StateListBuilder() {
            _drawable = new StateListDrawable();
        }

        public StateListBuilder addState(int state, int color) {
            return this.addState(state, new ColorDrawable(color));
        }

        public StateListBuilder addState(int state, Drawable drawable) {
            return addState(new int[] { state }, drawable);
        }

        public StateListBuilder addState(int[] state, Drawable drawable) {
            _drawable.addState(state, drawable);
            return this;
        }

        public StateListDrawable build() {
            StateListDrawable drawable = _drawable;
            // The builder gives up its drawable, so one builder yields one drawable; calling
            // addState afterwards would reach the null field.
            _drawable = null;
            return drawable;
        }
    }

}
