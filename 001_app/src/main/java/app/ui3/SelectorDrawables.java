/*
 * Builds a StateListDrawable step by step by mapping state sets to colors or drawables.
 */
package app.ui3;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Contains utility methods for creating selector drawables.
 */
public abstract class SelectorDrawables {

    public static class DrawableSelectorBuilder {

        private StateListDrawable drawable = new StateListDrawable();

        /**
         * Package-private, so outside code gets a builder through builder().
         */
        DrawableSelectorBuilder() {

        }

        public DrawableSelectorBuilder addColor(int stateType, int color) {
            return addDrawable(stateType, new ColorDrawable(color));
        }

        public DrawableSelectorBuilder addDrawable(int stateType, Drawable drawable) {
            return addStateDrawable(new int[] {stateType} , drawable);
        }

        /**
         * States are matched in the order they are added, so specific state sets must come before
         * more general ones.
         */
        public DrawableSelectorBuilder addStateDrawable(int[] stateTypes, Drawable drawable) {
            this.drawable.addState(stateTypes, drawable);
            return this;
        }

        public StateListDrawable build() {
            StateListDrawable returnDrawable = drawable;
            // Clearing the field makes the builder single-use: a later add throws
            // NullPointerException, and a second build returns null.
            drawable = null;
            return returnDrawable;
        }
    }

    public static DrawableSelectorBuilder builder() {
        return new DrawableSelectorBuilder();
    }

}
