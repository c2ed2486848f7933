/*
 * An image view that clicks once on touch down and then repeats performClick every 100 ms,
 * starting after a 500 ms delay, until the touch ends, is cancelled or leaves the view. The
 * repeats come from a runnable that reposts itself.
 */
package com.syrovio.core.android;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that repeatedly generates performClick() calls until it is
 * untouched.
 */
public class RepeatingClickImageView extends AppCompatImageView {
  private Runnable repeatRunnable = new Runnable() {
    public void run() {
      performClick();
      postDelayed(repeatRunnable, 100);
    }
  };

  public RepeatingClickImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupTouchListener();
  }

  private void setupTouchListener() {
    setOnTouchListener(new OnTouchListener() {
      private Rect bounds;

      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
          v.setPressed(true);
          // Any repeat still pending from an earlier press is cleared first, so two cycles never
          // run at once.
          removeCallbacks(repeatRunnable);
          performClick();
          postDelayed(repeatRunnable, 500);
          break;
        case MotionEvent.ACTION_MOVE:
          int x = v.getLeft() + (int) event.getX();
          int y = v.getTop() + (int) event.getY();
          // Once the finger leaves the view, bounds is null, so repeating stays off even if the
          // finger slides back in; only a new DOWN restarts it.
          if (bounds == null || !bounds.contains(x, y)) {
            removeCallbacks(repeatRunnable);
            v.setPressed(false);
            bounds = null;
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          removeCallbacks(repeatRunnable);
          v.setPressed(false);
          bounds = null;
          break;
        }
        // Returning true consumes the event, so the view's own touch handling never runs.
        return true;
      }
    });
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }
}
