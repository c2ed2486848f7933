/*
 * Lays out an adapter's rows side by side and scrolls them sideways by drag. Each layout pass asks
 * the adapter for every row, reusing the child at the same index as the convert view. It places
 * row i at its running x minus _scrollOffset, which keeps child index equal to adapter position.
 * Between layouts, scrolling shifts the existing children in place instead of laying them out
 * again.
 */
package com.syrovio.core;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list whose rows stand side by side, left to right, scrolled sideways by dragging. A tap on a
 * row goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
  private ListAdapter _adapter;
  /**
   * Pixels the content is shifted left; scrollContentBy keeps it between 0 and _contentWidth minus
   * the view width.
   */
  private int _scrollOffset;
  /**
   * Total row width plus both paddings, set by onLayout and used to clamp the scroll.
   */
  private int _contentWidth;
  private final GestureDetector _gestureDetector;

  private final DataSetObserver _dataObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      requestLayout();
    }

    @Override
    public void onInvalidated() {
      // Invalidated data starts again from the left edge, while a plain change keeps the current
      // scroll.
      _scrollOffset = 0;
      requestLayout();
    }
  };

  public HorizontalListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    _gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        // Returning true from onDown makes the detector deliver the later scroll and tap events of
        // the gesture.
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is positive when the finger moves left, which raises the offset and shows rows
        // further right.
        scrollContentBy((int) distanceX);
        return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        for (int i = 0; i < getChildCount(); i++) {
          View child = getChildAt(i);
          // Children already carry the scroll offset in their left and right edges, so the touch x
          // compares directly, and index i is the adapter position.
          if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
            performItemClick(child, i, _adapter.getItemId(i));
            return true;
          }
        }
        return false;
      }
    });
  }

  @Override
  public ListAdapter getAdapter() {
    return _adapter;
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    if (_adapter != null) {
      _adapter.unregisterDataSetObserver(_dataObserver);
    }
    _adapter = adapter;
    if (_adapter != null) {
      _adapter.registerDataSetObserver(_dataObserver);
    }
    _scrollOffset = 0;
    requestLayout();
  }

  @Override
  public View getSelectedView() {
    return null;
  }

  @Override
  public void setSelection(int position) {
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = 0;
    int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? heightMeasureSpec
        : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
    int count = _adapter == null ? 0 : _adapter.getCount();
    for (int i = 0; i < count; i++) {
      View child = _adapter.getView(i, getChildAt(i), this);
      child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
      height = Math.max(height, child.getMeasuredHeight());
    }
    // Width is always the spec's size, even for wrap_content; height is the tallest child plus
    // padding.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
        resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int count = _adapter == null ? 0 : _adapter.getCount();
    int x = getPaddingLeft();
    for (int i = 0; i < count; i++) {
      View recycled = i < getChildCount() ? getChildAt(i) : null;
      View child = _adapter.getView(i, recycled, this);
      if (child != recycled) {
        if (recycled != null) {
          removeViewInLayout(recycled);
        }
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
          params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        addViewInLayout(child, i, params, true);
      }
      child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
          MeasureSpec.makeMeasureSpec(bottom - top - getPaddingTop() - getPaddingBottom(),
              MeasureSpec.AT_MOST));
      child.layout(x - _scrollOffset, getPaddingTop(),
          x - _scrollOffset + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
      x += child.getMeasuredWidth();
    }
    while (getChildCount() > count) {
      removeViewInLayout(getChildAt(getChildCount() - 1));
    }
    _contentWidth = x + getPaddingRight();
    // Example: rows 100 and 150 wide with 10 padding on each side give _contentWidth 270, so in a
    // 200-wide view the offset may reach 70. An offset of 90 left over from longer data is pulled
    // back by -20.
    int maxOffset = Math.max(0, _contentWidth - (right - left));
    if (_scrollOffset > maxOffset) {
      scrollContentBy(maxOffset - _scrollOffset);
    }
  }

  private void scrollContentBy(int dx) {
    int maxOffset = Math.max(0, _contentWidth - getWidth());
    // Example: offset 20, dx 60 and max 70 clamp the offset to 70, so each child moves by 20 − 70
    // = −50 px.
    int offset = Math.max(0, Math.min(maxOffset, _scrollOffset + dx));
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).offsetLeftAndRight(_scrollOffset - offset);
    }
    _scrollOffset = offset;
    invalidate();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return _gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }
}
