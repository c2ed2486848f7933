/*
 * Horizontal row showing a read-indicator icon followed by a label in 16 dp Roboto, coloured for
 * the activity log's read state; setText changes only the label.
 */
package com.syrovio.docs;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.model.Colors;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Typefaces;
import com.syrovio.quip.R;

public class ReadStateView extends LinearLayout {
  private final TextView _text;

  public ReadStateView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    ImageView check = new ImageView(context);
    check.setImageResource(R.drawable.inline_read_indicator);
    // The 3 dp top padding pushes the icon down so it lines up with the text.
    check.setPadding(0, DisplayMetrics.dp2px(3), 0, 0); // hack to vertically align
    _text = new TextView(context);
    _text.setTypeface(Typefaces.getDpiDependentRoboto());
    _text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    _text.setTextColor(Colors.ACTIVITY_LOG_READ_STATE);
    _text.setPadding(DisplayMetrics.dp2px(4), 0, 0, 0);
    addView(check);
    addView(_text);
  }

  public void setText(String text) {
    _text.setText(text);
  }
}
