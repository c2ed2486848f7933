/*
 * Turns MotionEvent action codes into readable names for logs, without touching any state. Plain
 * actions are matched on their full value; pointer down and up actions carry a pointer index in
 * their upper bits and are decoded into a name plus that index.
 */
package com.syrovio.core.android;

import android.view.MotionEvent;

public final class MotionEvents {

    private MotionEvents() {}

    /** Converts a MotionEvent action constant to a readable String identity. Useful to logging. */
    public static String actionToString(int action) {
        final String result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_UP:
                result = "ACTION_UP";
                break;
            case MotionEvent.ACTION_CANCEL:
                result = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                result = "ACTION_OUTSIDE";
                break;
            case MotionEvent.ACTION_MOVE:
                result = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                result = "ACTION_HOVER_MOVE";
                break;
            case MotionEvent.ACTION_SCROLL:
                result = "ACTION_SCROLL";
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                result = "ACTION_HOVER_ENTER";
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                result = "ACTION_HOVER_EXIT";
                break;
            default:
                // Pointer actions fall through to here because their full value includes the index
                // bits. For example 0x0105 gives index (0x0100 >> 8) = 1 and masked action 5, so
                // the result is "ACTION_POINTER_DOWN(1)". A plain value of 5 also lands here and
                // yields "ACTION_POINTER_DOWN(0)".
                int index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                        result = "ACTION_POINTER_DOWN(" + index + ')';
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        result = "ACTION_POINTER_UP(" + index + ')';
                        break;
                    default:
                        // Any other code is returned as its decimal value with the index bits
                        // still in it, so no input is rejected.
                        result = Integer.toString(action);
                        break;
                }
        }
        return result;
    }
}
