/*
 * A dividerless ListView that fills the remaining height of a LinearLayout parent. It keeps items
 * stacked at the bottom, follows new items, and can be capped in height.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;

class MessagesList extends ListView {

  /**
   * MAX_VALUE means no cap until setMaxHeight is called.
   */
  private int _maxHeight = Integer.MAX_VALUE;

  public MessagesList(Context context) {
    super(context);
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    setOverScrollMode(OVER_SCROLL_ALWAYS);
    setDivider(null);
    setDividerHeight(0);
    setCacheColorHint(Color.TRANSPARENT);
    setVerticalScrollBarEnabled(false);
    setStackFromBottom(true);
    setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    setChoiceMode(CHOICE_MODE_SINGLE);
    setSelector(android.R.color.transparent);
  }

  /** Caps the measured height of the list at the given height. */
  public void setMaxHeight(final int height) {
    _maxHeight = height;
    requestLayout();
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Clamps only after the normal measure, so a list shorter than the cap keeps its own height.
    if (getMeasuredHeight() > _maxHeight) {
      setMeasuredDimension(getMeasuredWidth(), _maxHeight);
    }
  }
}
