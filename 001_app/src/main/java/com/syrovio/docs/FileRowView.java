/*
 * Builds one file row in code: a type icon with a hidden progress spinner stacked over it, and a
 * two-line label beside it. setFile records the item, picks the icon from its file type, and
 * writes the filename above a formatted size. Callers get the spinner through getProgressBar to
 * show it, and can read back the bound item with getFile.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config.ColorResources;
import app.config.DrawableIds;
import app.text3.Spans;
import app.ui3.ScreenDensity;

public class FileRowView extends LinearLayout {
  private final ImageView icon;
  private final TextView label;
  private final ProgressBar progressBar;
  /**
   * Null until setFile is first called.
   */
  private ChangeLog.DocumentView.DocumentItem file = null;

  public FileRowView(Context context) {
    super(context);

    setPadding(0, ScreenDensity.dpToPx(2.0F), 0, 0);
    setOrientation(LinearLayout.HORIZONTAL);
    setBackgroundResource(DrawableIds.rowBackground);

    icon = new ImageView(getContext());
    icon.setImageResource(DrawableIds.defaultIcon);
    progressBar = createProgressBar(context);
    // The icon and the spinner share a FrameLayout, so when shown the spinner draws over the icon.
    FrameLayout iconContainer = new FrameLayout(getContext());
    iconContainer.addView(icon);
    iconContainer.addView(progressBar);
    label = new TextView(getContext());
    label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    addView(iconContainer, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
  }

  /**
   * Package-private and static so other views can build the same spinner. It is 24dp, centered and
   * GONE until a caller shows it.
   */
  static ProgressBar createProgressBar(Context context) {
    ProgressBar progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    progressBar.setVisibility(View.GONE);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ScreenDensity.dpToPx(24.0F), ScreenDensity.dpToPx(24.0F));
    params.gravity = Gravity.CENTER;
    progressBar.setLayoutParams(params);
    return progressBar;
  }

  private static int iconFor(ChangeLog.DocumentView.DocumentItem item) {
    switch (item.getFileType()) {
      case IMAGE: return DrawableIds.imageIcon;
      case VIDEO: return DrawableIds.videoIcon;
      case AUDIO: return DrawableIds.audioIcon;
      case COMPRESSED: return DrawableIds.archiveIcon;
      case PDF: return DrawableIds.pdfIcon;
      case PSD: return DrawableIds.psdIcon;
      // Any file type not listed here falls back to the generic icon.
      default: return DrawableIds.defaultIcon;
    }
  }

  /**
   * Sizes of zero or less give an empty string.
   */
  private String formatSize(long size) {
    if (size <= 0L) {
      return "";
    }

    // Thresholds use 1000 and 1024 together: 999 gives "999B", 1000 gives "1.0KB" (1000/1024
    // rounded), and 1500 gives "1.5KB".
    if (size < 1000L) {
      return String.format("%dB", size);
    }

    if (size < 10240L) {
      return String.format("%.1fKB", size/1024.0);
    }

    // Integer division drops the fraction: 20000 gives "19KB" and 1023999 gives "999KB".
    if (size < 1024000L) {
      return String.format("%dKB", size/1024L);
    }

    // 5000000 divided by 1.024E06 gives "4.9MB"; 1024000 lands here as "1.0MB".
    if (size < 10240000L) {
      return String.format("%.1fMB", size/1.024E06);
    }

    // 20480000 gives "20MB" by integer division.
    return String.format("%dMB", size/1024000L);
  }

  public void setDetails(String title, String body) {
    // The spans cover the whole string; INCLUSIVE_INCLUSIVE would also cover any text later
    // inserted at the edges.
    SpannableString singleLineType = SpannableString.valueOf(title);
    singleLineType.setSpan(Spans.foregroundColorSpan(ColorResources.primaryColor), 0, singleLineType.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    singleLineType.setSpan(Spans.absoluteSizeDpSpan(14), 0, singleLineType.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    singleLineType.setSpan(Spans.boldSpan(), 0, singleLineType.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    SpannableString sizeLineType = SpannableString.valueOf(body);
    sizeLineType.setSpan(Spans.foregroundColorSpan(ColorResources.secondaryColor), 0, sizeLineType.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    sizeLineType.setSpan(Spans.absoluteSizeDpSpan(11), 0, sizeLineType.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    // The newline is always added, so an empty size still leaves a second, blank line.
    label.setText(TextUtils.concat(singleLineType, "\n", sizeLineType));
  }

  public ChangeLog.DocumentView.DocumentItem getFile() {
    return file;
  }

  public ProgressBar getProgressBar() {
    return progressBar;
  }

  public void setFile(ChangeLog.DocumentView.DocumentItem item) {
    file = item;
    icon.setImageResource(iconFor(item));
    // The filename is the bold title, and the formatted size is the smaller second line.
    setDetails(item.getFilename(), formatSize(item.getFileSize()));
  }
}
