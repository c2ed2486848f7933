/*
 * Frame layout that shows one document thumbnail: an aspect-sized image with a placeholder, an
 * optional GIF badge, an optional display badge, and a progress bar stacked above them. The size
 * comes from the item's preview size, or from its display info when that lists at least one
 * resolution. Callers later supply the bitmap through setThumbnailBitmap(), which wraps it in a
 * rounded drawable. setRounded() toggles corner rounding on that drawable, or swaps the
 * placeholder when no bitmap has been set yet.
 */
package com.syrovio.docs;

import app.config.DimenIds;
import app.config.DrawableIds;
import app.proto.ChangeLog;
import app.proto.ChangeLog.DocumentView.DocumentItem;
import app.proto.ChangeLog.DocumentView.DocumentItem.PreviewSize;
import app.ui3.ScreenDensity;

import app.fetch.Logger2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class ThumbnailView extends FrameLayout {
  private static final String TAG = Logger2.tag(ThumbnailView.class);

  private final ProgressBar progressBar;
  private final ImageView imageView;
  private final ImageView gifView;
  private final ImageView overlayView;

  private RoundedBitmapDrawable roundedDrawable;
  private boolean rounded;

  public ThumbnailView(Context context, DocumentItem documentItem) {
    super(context);

    // As defaults, use aspect ratios specified in preview info.
    Point size = new Point(ScreenDensity.halfDpToPx(documentItem.getPreviewSize().getWidth()),
        ScreenDensity.halfDpToPx(documentItem.getPreviewSize().getHeight()));
    // If available, use aspect ratios specified in display info.
    if (hasDisplaySize(documentItem)) {
      PreviewSize displaySize = documentItem.getDisplayInfo().getSize();
      size = new Point(ScreenDensity.halfDpToPx(displaySize.getWidth()),
          ScreenDensity.halfDpToPx(displaySize.getHeight()));
    }

    // The image view keeps the computed size as its intrinsic size and shrinks to the available
    // width in onMeasure; FIT_XY stretches the placeholder or bitmap to whatever bounds are
    // measured.
    imageView = new AspectImageView(context, size.x, size.y);
    imageView.setAdjustViewBounds(true);
    imageView.setImageResource(DrawableIds.thumbnailPlaceholder);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

    // The GIF badge appears only for items whose MIME type is exactly image/gif and that are
    // marked animated, and it is capped at the thumbnail size.
    if (documentItem.getMimeType().equals("image/gif") && documentItem.getAnimated()) {
      gifView = new ImageView(context);
      gifView.setAdjustViewBounds(true);
      gifView.setMaxWidth(size.x);
      gifView.setMaxHeight(size.y);
      gifView.setImageResource(DrawableIds.gifBadge);
    } else {
      this.gifView = null;
    }

    // Uses the same check as the size override above, so the display badge appears exactly when
    // the display-info size was used.
    if (hasDisplaySize(documentItem)) {
      overlayView = new ImageView(context);
      overlayView.setAdjustViewBounds(true);
      overlayView.setMaxWidth(size.x);
      overlayView.setMaxHeight(size.y);
      overlayView.setImageResource(DrawableIds.displayBadge);
    } else {
      overlayView = null;
    }

    progressBar = FileRowView.createProgressBar(context);

    // FrameLayout draws later children on top, so this order puts the badges over the image and
    // the progress bar over everything.
    addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    if (gifView != null) {
    addView(gifView,
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    if (overlayView != null) {
      addView(
        overlayView,
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    addView(progressBar);
  }

  /**
   * Display info counts only if it is present and lists at least one resolution; an empty
   * resolution list falls back to the preview size.
   */
  private boolean hasDisplaySize(ChangeLog.DocumentView.DocumentItem documentItem) {
    return documentItem.hasDisplayInfo()
            && documentItem.getDisplayInfo().getResolutionCount() > 0;
  }

  public ProgressBar getProgressBar() {
    return progressBar;
  }

  /**
   * The flag is stored so a later setThumbnailBitmap() can reapply it.
   */
  public void setRounded(boolean rounded) {
    this.rounded = rounded;

    if (roundedDrawable != null) {
      int radius = getResources().getDimensionPixelSize(DimenIds.thumbnailCornerRadius);
      roundedDrawable.setCornerRadius(rounded ? radius : 0);
      // Invalidate the drawable so it redraws with the new configuration.
      roundedDrawable.invalidateSelf();
    } else {
      // With no bitmap yet, rounding shows the placeholder drawable, and no rounding shows a plain
      // gray fill instead.
      Drawable placeholderBackgroundDrawable =
              ResourcesCompat.getDrawable(getResources(), DrawableIds.thumbnailPlaceholder, null);
      imageView.setImageDrawable(rounded ? placeholderBackgroundDrawable
              : new ColorDrawable(Color.GRAY));
    }
  }

  public void setThumbnailBitmap(Bitmap bitmap) {
    // Assigned before setRounded() so that call takes the corner-radius branch instead of
    // replacing the image with a placeholder.
    this.roundedDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
    setRounded(rounded);
    imageView.setImageDrawable(roundedDrawable);
  }

  private class AspectImageView extends AppCompatImageView {
    private final int width;
    private final int height;

    public AspectImageView(Context context, int width, int height) {
      super(context);
      this.width = width;
      this.height = height;
    }

    // Scales down to the available width while keeping the aspect ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);

      // Only the width spec's size is used. Example: an intrinsic 400x300 image in 200 px of width
      // measures 200x150. Multiplying before dividing keeps integer precision, and this branch
      // cannot divide by zero, since width exceeds a non-negative size.
      if (width > widthSize) {
        setMeasuredDimension(widthSize, height * widthSize / width);
      } else {
        setMeasuredDimension(width, height);
      }
    }
  }
}
