/*
 * Shows one attachment row: a file-type icon with a hidden progress spinner stacked over it in a
 * FrameLayout, followed by a two-line text of name and size. setFile stores the message file,
 * picks the icon from its icon kind, and builds the text through sizeString and setDescription.
 * Callers show or hide the spinner through getProgressBar. AttachmentThumbnailView also uses
 * createProgressSpinner, so both views share the same spinner.
 */
package com.syrovio.docs;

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

import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Spans;
import com.syrovio.model.Colors;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

/**
 * {@link AttachmentFileView} displays an attachment file: a file type icon with a
 * progress spinner laid over it, followed by a description with the file's name and size.
 * This view keeps a reference to the {@link #getProgressBar() spinner} so that its
 * visibility can be updated.
 */
public class AttachmentFileView extends LinearLayout {
  private final TextView _description;
  private final ImageView _fileType;
  private final ProgressBar _progressBar;
  /**
   * Holds the last file passed to setFile; it is null until then, and getFile returns it as
   * stored.
   */
  private syncer.Message.File _file;

  public AttachmentFileView(Context context) {
    super(context);
    setPadding(0, DisplayMetrics.dp2px(2.0F), 0, 0);
    setOrientation(HORIZONTAL);
    setBackgroundResource(R.drawable.attachment_file_view_background);

    _fileType = new ImageView(getContext());
    _fileType.setImageResource(R.drawable.icon_document);

    // The spinner carries FrameLayout params of its own, so it is centered only because it is
    // added to the FrameLayout below.
    _progressBar = createProgressSpinner(context);

    // The icon is added first, so the spinner added after it draws on top.
    FrameLayout fileTypeWithProgress = new FrameLayout(getContext());
    fileTypeWithProgress.addView(_fileType);
    fileTypeWithProgress.addView(_progressBar);

    _description = new TextView(getContext());
    _description.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

    addView(fileTypeWithProgress, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    addView(_description, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
  }

  public void setFile(syncer.Message.File file) {
    _file = file;
    _fileType.setImageResource(getFileIconResId(file));
    setDescription(file.getName(), sizeString(file.getSize()));
  }

  public syncer.Message.File getFile() {
    return _file;
  }

  /**
   * Can be called directly with any strings. The two styled parts are always joined by a newline,
   * so an empty size still leaves an empty second line.
   */
  public void setDescription(String name, String size) {
    SpannableString titleText = SpannableString.valueOf(name);
    titleText.setSpan(
        Spans.foregroundColor(Colors.ACTIVITY_LOG_ATTACHMENT_NAME),
        0,
        titleText.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    titleText.setSpan(
        Spans.fontSizeDp(14), 0, titleText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    titleText.setSpan(Spans.bold(), 0, titleText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    SpannableString subtitleText = SpannableString.valueOf(size);
    subtitleText.setSpan(
        Spans.foregroundColor(Colors.ACTIVITY_LOG_ATTACHMENT_SUMMARY),
        0,
        subtitleText.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    subtitleText.setSpan(
        Spans.fontSizeDp(11), 0, subtitleText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    _description.setText(TextUtils.concat(titleText, "\n", subtitleText));
  }

  /** Returns the {@link ProgressBar} in the view. */
  public ProgressBar getProgressBar() {
    return _progressBar;
  }

  /**
   * Any icon kind other than the six listed falls back to the generic document icon, which is also
   * the one the constructor shows before setFile.
   */
  private static int getFileIconResId(syncer.Message.File file) {
    int resId;
    switch (file.getIcon()) {
      case IMAGE:
        resId = R.drawable.icon_file_image;
        break;
      case VIDEO:
        resId = R.drawable.icon_file_video;
        break;
      case AUDIO:
        resId = R.drawable.icon_file_audio;
        break;
      case COMPRESSED:
        resId = R.drawable.icon_file_compressed;
        break;
      case PDF:
        resId = R.drawable.icon_file_pdf;
        break;
      case PSD:
        resId = R.drawable.icon_file_psd;
        break;
      default:
        resId = R.drawable.icon_document;
        break;
    }
    return resId;
  }

  /**
   * KB divides by 1024 but MB divides by 1024000, with one decimal below ten units. Examples: 500
   * gives "500B", 5000 gives "4.9KB", 50000 gives "48KB", 5000000 gives "4.9MB", and 50000000
   * gives "48MB".
   */
  private String sizeString(long size) {
    if (size <= 0) {
      return "";
    } else if (size < 1000) {
      return String.format("%dB", size);
    } else if (size < 10240) {
      return String.format("%.1fKB", ((double) size) / 1024.0);
    } else if (size < 1024000) {
      return String.format("%dKB", size / 1024);
    } else if (size < 10240000) {
      return String.format("%.1fMB", ((double) size) / 1024000.0);
    } else {
      return String.format("%dMB", size / 1024000);
    }
  }

  static ProgressBar createProgressSpinner(Context context) {
    ProgressBar spinner = new ProgressBar(context);
    // The spinner starts indeterminate and GONE; its owner shows it through getProgressBar.
    spinner.setIndeterminate(true);
    spinner.setVisibility(View.GONE);

    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            DisplayMetrics.dp2px(24), DisplayMetrics.dp2px(24));
    params.gravity = Gravity.CENTER;
    spinner.setLayoutParams(params);

    return spinner;
  }
}
