/*
 * Static helpers for views. expandTouchArea grows a child's touchable area through a TouchDelegate
 * installed on the child's parent, and the padding helpers replace one pair of padding values
 * while keeping the others.
 */
package app.input;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public abstract class ViewHelper {
   public static void expandTouchArea(View view, final View child, final int left, final int top, final int right, final int bottom) {
      // Posted so the hit rect is read after layout. The offsets are added as given, so widening
      // needs a negative left and top: left -10 and right 10 make the area 20 px wider.
      view.post(new Runnable() {
         public void run() {
            Rect hitRect = new Rect();
            child.getHitRect(hitRect);
            hitRect.left += left;
            hitRect.top += top;
            hitRect.right += right;
            hitRect.bottom += bottom;
            TouchDelegate delegate = new TouchDelegate(hitRect, child);
            // A parent holds only one TouchDelegate, so expanding a second child of the same
            // parent replaces the first expansion.
            if (View.class.isInstance(child.getParent())) {
               ((View)child.getParent()).setTouchDelegate(delegate);
            }

         }
      });
   }

   public static void setHorizontalPadding(View view, int padding) {
      view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
   }

   public static void setTopPadding(View view, int padding) {
      view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
   }
}
