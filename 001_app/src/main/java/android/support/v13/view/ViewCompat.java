/*
 * Routes drag-and-drop calls on a View through one implementation, chosen once when the class
 * loads. On Android N and later, the calls go to the androidx ViewCompat methods. On earlier
 * releases, starting a drag uses View.startDrag, while cancelling a drag and updating its shadow
 * do nothing. The public static methods only forward to that shared implementation.
 */
package android.support.v13.view;

import android.content.ClipData;
import androidx.core.os.BuildCompat;
import android.view.View;

public class ViewCompat extends androidx.core.view.ViewCompat {

    /**
     * Set only by the static initializer below, and read by every static method, so the choice is
     * fixed for the life of the process.
     */
    static ViewCompat.ViewCompatImpl IMPL;

    static {
        if (BuildCompat.isAtLeastN()) {
            IMPL = new ViewCompat.Api24ViewCompatImpl();
        } else {
            IMPL = new ViewCompat.BaseViewCompatImpl();
        }
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private ViewCompat() {
    }

    public static boolean startDragAndDrop(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags) {
        return IMPL.startDragAndDrop(v, data, shadowBuilder, localState, flags);
    }

    public static void cancelDragAndDrop(View v) {
        IMPL.cancelDragAndDrop(v);
    }

    public static void updateDragShadow(View v, View.DragShadowBuilder shadowBuilder) {
        IMPL.updateDragShadow(v, shadowBuilder);
    }

    private static class BaseViewCompatImpl implements ViewCompat.ViewCompatImpl {
        BaseViewCompatImpl() {
        }

        /**
         * The pre-N path calls View.startDrag, which takes the same arguments and returns whether
         * the drag began.
         */
        public boolean startDragAndDrop(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags) {
            return v.startDrag(data, shadowBuilder, localState, flags);
        }

        /**
         * No-op on the pre-N path, as is the shadow update below, so callers there cannot rely on
         * a drag being cancelled or its shadow changed.
         */
        public void cancelDragAndDrop(View v) {
        }

        public void updateDragShadow(View v, View.DragShadowBuilder shadowBuilder) {
        }
    }

    private static class Api24ViewCompatImpl implements ViewCompat.ViewCompatImpl {
        Api24ViewCompatImpl() {
        }

        public boolean startDragAndDrop(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags) {
            return androidx.core.view.ViewCompat.startDragAndDrop(v, data, shadowBuilder, localState, flags);
        }

        public void cancelDragAndDrop(View v) {
            androidx.core.view.ViewCompat.cancelDragAndDrop(v);
        }

        public void updateDragShadow(View v, View.DragShadowBuilder shadowBuilder) {
            androidx.core.view.ViewCompat.updateDragShadow(v, shadowBuilder);
        }
    }

    /**
     * The three operations each implementation supplies; the static initializer decides which
     * implementation is used.
     */
    interface ViewCompatImpl {
        boolean startDragAndDrop(View v, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags);

        void cancelDragAndDrop(View v);

        void updateDragShadow(View v, View.DragShadowBuilder shadowBuilder);
    }
}
