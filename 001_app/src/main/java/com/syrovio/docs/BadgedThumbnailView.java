package com.syrovio.docs;

import android.content.Context;
import android.widget.FrameLayout;

import com.syrovio.model.DbFolder;
import com.syrovio.model.DbThread;

/**
 * Wraps a ThumbnailView in a FrameLayout. setThread passes only the thread through.
 */
public class BadgedThumbnailView extends FrameLayout {
  private final ThumbnailView _thumbnailView;

  public BadgedThumbnailView(Context context) {
    super(context);

    _thumbnailView = new ThumbnailView(context);
    addView(_thumbnailView);
  }

  public void setThread(DbThread thread, DbFolder folder) {
    // The folder is currently ignored
    _thumbnailView.setThread(thread);
  }
}
