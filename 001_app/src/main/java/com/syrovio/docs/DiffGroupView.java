/*
 * Shows one diff group in collapsed form. The body view sits on top of up to five plain strips
 * that show below it, with an expand button overlaid. setDiffGroup rebuilds all children, and
 * onMeasure then grows the height by one strip per obscured layer and shows the expand button only
 * when canExpand holds.
 */
package com.syrovio.docs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syrovio.core.android.Dimens;
import com.syrovio.model.DbThread;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

/**
 * The compact diff review ui, which is stacked and collapsed.
 */
public class DiffGroupView extends FrameLayout {
  private FrameLayout _expandButton;
  private TextView _expandButtonCount;
  /**
   * Number of strips drawn behind the body; it also sets the extra measured height and feeds
   * canExpand.
   */
  private int _numObscured;
  private DiffGroupBodyView _diffBody;

  public DiffGroupView(Context context) {
    super(context);
    _diffBody = new DiffGroupBodyView(context);
    _expandButton = (FrameLayout)LayoutInflater.from(getContext()).inflate(
        R.layout.diff_stack_expand_button, this, false);
    _expandButtonCount = (TextView)_expandButton.findViewById(R.id.count);
  }

  public void setDiffGroup(DbThread thread, threads.DiffGroup diffGroup, int diffGroupSize) {
    removeAllViews();
    // Caps the stacked strips at five, e.g. a diffGroupSize of 8 still draws five.
    _numObscured = Math.min(diffGroupSize, 5);

    for (int i = 0; i < _numObscured; ++i) {
      View obscured = new View(getContext());
      obscured.setBackgroundResource(R.drawable.chat_diff_toolbar);
      addView(obscured,
          new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
              Gravity.BOTTOM));
      // Strip i is bottom-aligned and lifted by i strip heights, so the strips fan upward from the
      // bottom of the extra height added in onMeasure.
      obscured.setTranslationY(-i * Dimens.size(R.dimen.diff_obscured_height));
    }

    // Added after the strips so the body draws over them.
    _diffBody.setDiffGroup(thread, diffGroup, true);
    addView(_diffBody, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

    addView(_expandButton);
    // The badge shows one more than diffGroupSize, e.g. a size of 3 shows 4.
    _expandButtonCount.setText(Integer.toString(diffGroupSize + 1));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Example: with three strips the view is three strip heights taller than its children
    // measured.
    setMeasuredDimension(getMeasuredWidth(),
        getMeasuredHeight() + _numObscured * Dimens.size(R.dimen.diff_obscured_height));

    // INVISIBLE rather than GONE keeps the button's space in the layout.
    _expandButton.setVisibility(canExpand() ? View.VISIBLE : View.INVISIBLE);
  }

  public DiffGroupBodyView getBody() {
    return _diffBody;
  }

  public boolean canExpand() {
    return _numObscured > 0 || _diffBody.isTruncated();
  }

  public ImageButton getExpandButton() {
    return (ImageButton)_expandButton.findViewById(R.id.expand);
  }
}
