/*
 * Stacks a centered logo image and a hidden spinner in one frame. A long click on the logo hides
 * the logo, shows the spinner and forwards the click; stopProgress swaps them back. The spinner is
 * sized to the default logo drawable at construction, so both fill the same area.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.syrovio.core.DisplayMetrics;
import com.syrovio.quip.R;

/**
 * A simple view showing the logo, which is replaced by a progress spinner on long click.
 */
public class LogoView extends FrameLayout {
  private final ImageView _logo;
  private final ProgressBar _progress;

  public LogoView(Context context) {
    super(context);
    // Measuring GONE children too keeps the frame the same size whichever of the logo or spinner
    // is visible.
    super.setMeasureAllChildren(true);
    _logo = new ImageView(context);
    _logo.setScaleType(ImageView.ScaleType.CENTER);
    _logo.setImageResource(R.drawable.icon_quiplogo);

    _progress = new ProgressBar(context);
    _progress.setIndeterminate(true);
    int p = DisplayMetrics.dp2px(8);
    _progress.setPadding(p, p, p, p);
    // The size comes from the default logo drawable; later setImage calls do not resize the
    // spinner.
    LayoutParams progressParams = new LayoutParams(
        _logo.getDrawable().getIntrinsicWidth(),
        _logo.getDrawable().getIntrinsicHeight());
    progressParams.gravity = Gravity.CENTER;
    _progress.setVisibility(GONE);
    addView(_logo);
    addView(_progress, progressParams);
  }

  public void setImage(int res) {
    _logo.setImageResource(res);
    updateLogo();
  }

  public void setImage(Bitmap bitmap) {
    _logo.setImageBitmap(bitmap);
    updateLogo();
  }

  private void updateLogo() {
    _logo.setScaleType(ImageView.ScaleType.CENTER);
    _logo.setPadding(DisplayMetrics.dp2px(2), 0, 0, 0);
  }

  /**
   * The listener goes on the inner logo, not on the frame. It is passed this LogoView as its view,
   * and the long click is always reported as consumed.
   */
  @Override public void setOnLongClickListener(final OnLongClickListener listener) {
    _logo.setOnLongClickListener(new OnLongClickListener() {
      public boolean onLongClick(View v) {
        _logo.setVisibility(View.GONE);
        _progress.setVisibility(View.VISIBLE);
        listener.onLongClick(LogoView.this);
        return true;
      }
    });
  }

  /**
   * Call once the long-click work is done to undo the logo/spinner swap.
   */
  public void stopProgress() {
    _logo.setVisibility(View.VISIBLE);
    _progress.setVisibility(View.GONE);
  }
}
