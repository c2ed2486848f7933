/*
 * An EditText that passes every selection change, along with the current text and the new bounds,
 * to at most one listener; setting a new listener replaces the old one, and null stops forwarding.
 */
package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;

public class MessageInputEditText extends androidx.appcompat.widget.AppCompatEditText {
  interface SelectionChangeListener {
    /**
     * Equal selStart and selEnd mean a cursor with no selected text.
     */
    void onTextSelectionChanged(CharSequence text, int selStart, int selEnd);
  }

  private SelectionChangeListener selectionListener;

  public MessageInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    if (selectionListener != null) {
      selectionListener.onTextSelectionChanged(getText(), selStart, selEnd);
    }
  }

  public void setOnSelectionChangedListener(SelectionChangeListener selectionListener) {
    this.selectionListener = selectionListener;
  }
}
