package com.syrovio.docs;

import android.content.Context;
import android.widget.FrameLayout;

import com.syrovio.model.DbFolder;
import com.syrovio.model.DbThread;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

/**
 * Wraps a ThumbnailView in a FrameLayout. setThread passes only the thread through.
 */
public class BadgedThumbnailView extends FrameLayout {
  private final DocumentThumbnailView _thumbnailView;

  public BadgedThumbnailView(Context context) {
    super(context);

    _thumbnailView = new DocumentThumbnailView(context);
    addView(_thumbnailView);
  }

  public void setThread(DbThread thread, DbFolder folder) {
    // The folder is currently ignored
    // The thumbnail view draws the thread's model item, looked up by the same id in its account.
    _thumbnailView.setThread((ThreadItem) ModelStore.getSyncer(thread.getUserId()).getObjectWrapper(thread.getId()));
  }
}
