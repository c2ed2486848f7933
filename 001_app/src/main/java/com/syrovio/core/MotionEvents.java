/*
 * Turns a MotionEvent action code into a readable name for debug output, falling back first to
 * pointer-indexed names and then to the raw number.
 */
package com.syrovio.core;

import android.view.MotionEvent;

public final class MotionEvents {

  private MotionEvents() {
    // Do nothing.
  }

  /**
   * Convert an action value to a user-readable string for debugging.
   *
   * This supports built-in actions and arbitrary pointer up/down pairs.
   */
  public static String actionToString(int code) {
    // Exact matches are checked first, and only codes not listed fall through to the pointer
    // decoding below.
    String result;
    switch(code) {
      case MotionEvent.ACTION_DOWN:
        result = "ACTION_DOWN";
        break;
      case MotionEvent.ACTION_UP:
        result = "ACTION_UP";
        break;
      case MotionEvent.ACTION_MOVE:
        result = "ACTION_MOVE";
        break;
      case MotionEvent.ACTION_CANCEL:
        result = "ACTION_CANCEL";
        break;
      case MotionEvent.ACTION_OUTSIDE:
        result = "ACTION_OUTSIDE";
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
        // Pointer actions carry the pointer index in the second byte.
        int index = (code & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 8;
        // For code 0x0105 the index is 1 and the masked action is 5, which is ACTION_POINTER_DOWN,
        // giving "ACTION_POINTER_DOWN(1)".
        switch (code & MotionEvent.ACTION_MASK) {
          case MotionEvent.ACTION_POINTER_DOWN:
            result = "ACTION_POINTER_DOWN(" + index + ")";
            break;
          case MotionEvent.ACTION_POINTER_UP:
            result = "ACTION_POINTER_UP(" + index + ")";
            break;
          default:
            // Unrecognised codes are returned as their decimal value.
            result = Integer.toString(code);
        }
    }
    return result;
  }
}
