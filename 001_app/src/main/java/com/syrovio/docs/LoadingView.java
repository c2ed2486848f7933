/*
 * Builds a vertically centered column with an indeterminate spinner above a bold grey caption, on
 * the primary background. setMessage replaces the caption and asks for a redraw and a new layout.
 */
package com.syrovio.docs;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Typefaces;
import com.syrovio.quip.R;

/**
 * View allowing you to provide a message while a loading process is executing.
 */
public class LoadingView extends LinearLayout {
  private final TextView _text;

  public LoadingView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_VERTICAL);

    ProgressBar progress = new ProgressBar(context);
    progress.setIndeterminate(true);
    // The spinner is a fixed 30dp square, centered horizontally in the vertical layout.
    LayoutParams progressParams = new LayoutParams(DisplayMetrics.dp2px(30), DisplayMetrics.dp2px(30));
    progressParams.gravity = Gravity.CENTER_HORIZONTAL;

    _text = new TextView(context);
    _text.setTypeface(Typefaces.Roboto.kBold);
    _text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    _text.setTextColor(0xFF999999);
    _text.setShadowLayer(DisplayMetrics.dp2px(1), 0, DisplayMetrics.dp2px(1), 0xFFFFFFFF);
    // This 10dp is used as the caption's top padding, which separates it from the spinner.
    int t = DisplayMetrics.dp2px(10);
    LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    textParams.gravity = Gravity.CENTER_HORIZONTAL;

    addView(progress, progressParams);
    setBackgroundResource(R.color.primary_background);
    _text.setPadding(0, t, 0, 0);
    addView(_text, textParams);
  }

  public void setMessage(String message) {
    _text.setText(message);
    invalidate();
    // A new layout is needed because the caption is WRAP_CONTENT, so a longer or shorter message
    // changes its size.
    requestLayout();
  }
}
