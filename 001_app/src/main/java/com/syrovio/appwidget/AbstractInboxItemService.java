package com.syrovio.appwidget;

import android.content.Intent;
import android.text.Spanned;
import android.widget.RemoteViewsService;

/** Hosts the inbox widget's list factory; the concrete class is <package>.InboxItemService. */
public abstract class AbstractInboxItemService extends RemoteViewsService {

  /** One thread row of the inbox widget. */
  static final class Item {
    final String threadId;
    final int iconRes;
    final String title;
    final String date;
    final Spanned snippet;

    Item(String threadId, int iconRes, String title, String date, Spanned snippet) {
      this.threadId = threadId;
      this.iconRes = iconRes;
      this.title = title;
      this.date = date;
      this.snippet = snippet;
    }
  }

  @Override
  public RemoteViewsFactory onGetViewFactory(Intent intent) {
    return new InboxWidgetFactory(getApplicationContext(), intent);
  }
}
