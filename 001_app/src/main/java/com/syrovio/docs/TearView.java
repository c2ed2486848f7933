package com.syrovio.docs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Fills its width with a bitmap cut at an offset, alternating the tail piece and the head piece.
 */
public class TearView extends View {
  private static final boolean kDebug = false;
  private Bitmap _bitmap;
  private int _resId;
  private final Rect _srcHead = new Rect();
  private final Rect _srcTail = new Rect();
  private final Rect _dst = new Rect();
  private int _bitmapWidth;
  private int _bitmapHeight;
  private int _rawOffset;

  public TearView(Context context) {
    super(context);
  }

  public void setImageResource(int resId) {
    // Reloads only for a new resource, and requests layout only when the size changes, since the
    // measured height comes from the bitmap.
    if (_resId != resId) {
      try {
        _bitmap = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
        _resId = resId;
        int width = _bitmap.getWidth();
        int height = _bitmap.getHeight();
        if (_bitmapWidth != width || _bitmapHeight != height) {
          _bitmapWidth = width;
          _bitmapHeight = height;
          requestLayout();
        }
        invalidate();
      } catch (OutOfMemoryError error) {
        // Without a bitmap nothing is drawn.
        _bitmap = null;
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes the full available width and the bitmap's height.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    setMeasuredDimension(width, _bitmap == null ? 0 : _bitmap.getHeight());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (_bitmap != null) {
      // Sets the boundaries between the torn areas of a bitmap.
      int offset = _rawOffset % (_bitmap.getWidth() - 10) + 5;
      _srcHead.set(0, 0, offset, _bitmap.getHeight());
      _srcTail.set(offset, 0, _bitmap.getWidth(), _bitmap.getHeight());
      _dst.set(0, 0, 0, _bitmap.getHeight());
      // Updates the _dst rectangle with the correct width, and draws the new
      // selection of the bitmap.  The _dst.right follows _dst.left so they
      // form large rectangles, and _dst.left is where the next rectangle begins.
      boolean head = true;
      // Starts with the tail piece. The last piece may run past the right edge.
      while (_dst.left < getWidth()) {
        onDrawDebug(canvas);
        Rect src = head ? _srcTail : _srcHead;
        int width = src.width();
        _dst.right = _dst.left + width;
        canvas.drawBitmap(_bitmap, src, _dst, null);
        head = !head;
        _dst.left += width;
      }
    }
  }


  private void onDrawDebug(Canvas canvas) {
  }


  /**
   * Redraws only when the offset actually changes.
   */
  public void setOffset(int offset) {
    if (_rawOffset != offset) {
      _rawOffset = offset;
      invalidate();
    }
  }
}
