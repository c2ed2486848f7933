/*
 * Shows an attachment's image thumbnail. Its size comes from the file's thumbnail metadata, or
 * from the video's own thumbnail for a playable video. An optional GIF or play badge is centered
 * on top, and a hidden spinner sits above everything. A placeholder shows until setThumbnailBitmap
 * is called. The bitmap is then wrapped in a RoundedBitmapDrawable, so setRounded can switch its
 * corners at any time. The rounded flag is remembered, so calling setRounded before or after the
 * bitmap arrives gives the same result.
 */
package com.syrovio.docs;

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

import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

public class AttachmentThumbnailView extends FrameLayout {
  private static final String TAG = Logging.tag(AttachmentThumbnailView.class);
  /**
   * Each badge view is null unless the file qualifies for it, and it is added to the layout only
   * when non-null.
   */
  private final ImageView _thumbnailImage, _gifButton, _videoButton;
  private final ProgressBar _progressBar;
  private RoundedBitmapDrawable _thumbnailBitmap;
  /**
   * Keeps the corner choice so that a bitmap set later gets the same rounding.
   */
  private boolean _rounded;

  /**
   * Displays an attachment thumbnail, with a GIF or play button over it for animated
   * GIFs and playable videos.
   */
  public AttachmentThumbnailView(Context context, final syncer.Message.File file) {
    super(context);

    Point thumbnailSize =
        new Point(
            DisplayMetrics.retinaPixelsToPixels(file.getThumbnail().getWidth()),
            DisplayMetrics.retinaPixelsToPixels(file.getThumbnail().getHeight()));
    // A playable video replaces the size with its own video thumbnail's size, converted the same
    // way.
    if (isPlayableVideoFile(file)) {
      threads.MessageVideo.Thumbnail thumbnail = file.getVideo().getThumbnail();
      thumbnailSize =
          new Point(
              DisplayMetrics.retinaPixelsToPixels(thumbnail.getWidth()),
              DisplayMetrics.retinaPixelsToPixels(thumbnail.getHeight()));
    }
    _thumbnailImage = new SizedImageView(context, thumbnailSize.x, thumbnailSize.y);
    _thumbnailImage.setAdjustViewBounds(true);
    _thumbnailImage.setImageResource(R.drawable.message_attachment_thumbnail_placeholder);
    _thumbnailImage.setScaleType(ImageView.ScaleType.FIT_XY);

    // Add GIF icon if it's a gif
    if (file.getType().equals("image/gif") && file.getIsAnimated()) {
      _gifButton = new ImageView(context);
      _gifButton.setAdjustViewBounds(true);
      _gifButton.setMaxWidth(thumbnailSize.x);
      _gifButton.setMaxHeight(thumbnailSize.y);
      _gifButton.setImageResource(R.drawable.button_gif);
    } else {
      _gifButton = null;
    }

    // Add play icon if it's a playable video
    if (isPlayableVideoFile(file)) {
      _videoButton = new ImageView(context);
      _videoButton.setAdjustViewBounds(true);
      _videoButton.setMaxWidth(thumbnailSize.x);
      _videoButton.setMaxHeight(thumbnailSize.y);
      _videoButton.setImageResource(R.drawable.button_play_video);
    } else {
      _videoButton = null;
    }

    _progressBar = AttachmentFileView.createProgressSpinner(context);

    // Children are added in drawing order: the thumbnail, then any badge, then the spinner on top.
    addView(_thumbnailImage, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    if (_gifButton != null) {
      addView(_gifButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    if (_videoButton != null) {
      addView(_videoButton, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    // No params are passed here, so the spinner keeps the 24dp centered params set in
    // createProgressSpinner.
    addView(_progressBar);
  }

  public void setThumbnailBitmap(Bitmap bitmap) {
    // The corner radius is applied before the drawable is shown.
    _thumbnailBitmap = RoundedBitmapDrawableFactory.create(_thumbnailImage.getResources(), bitmap);
    setRounded(_rounded);
    _thumbnailImage.setImageDrawable(_thumbnailBitmap);
  }

  public void setRounded(boolean rounded) {
    _rounded = rounded;
    if (_thumbnailBitmap != null) {
      int cornerRadius =
          getResources().getDimensionPixelSize(R.dimen.message_attachment_thumbnail_corner_radius);
      _thumbnailBitmap.setCornerRadius(_rounded ? cornerRadius : 0);
      _thumbnailBitmap.invalidateSelf();
    } else {
      // Without a bitmap, a rounded view shows the placeholder and a square view shows a plain
      // gray fill.
      Drawable placeholder =
          ResourcesCompat.getDrawable(
              getResources(), R.drawable.message_attachment_thumbnail_placeholder, null);
      _thumbnailImage.setImageDrawable(
          _rounded ? placeholder : new ColorDrawable(Color.GRAY));
    }
  }

  /** Returns {@link ProgressBar} in the view. */
  public ProgressBar getProgressBar() {
    return _progressBar;
  }

  private boolean isPlayableVideoFile(syncer.Message.File file) {
    // A video counts as playable only when it has at least one transcoded version.
    return file.hasVideo() && file.getVideo().getTranscodedVersionsCount() > 0;
  }

  private class SizedImageView extends AppCompatImageView {
    private final int _width;
    private final int _height;

    public SizedImageView(Context context, int width, int height) {
      super(context);
      _width = width;
      _height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      // Scale down proportionally when wider than the available width
      if (_width > widthSize) {
        int resizedHeight = (_height * widthSize) / _width;
        setMeasuredDimension(widthSize, resizedHeight);
      } else {
        setMeasuredDimension(_width, _height);
      }
    }
  }
}
