package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager behind the tabbed lists (inbox, chats, contacts). p0 says whether a swipe may turn
 * the page; the tabbed inbox clears it and turns pages only from its tabs.
 */
public class QuipViewPager extends ViewPager {
  public boolean p0 = true;

  public QuipViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return p0 && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return p0 && super.onTouchEvent(event);
  }
}
