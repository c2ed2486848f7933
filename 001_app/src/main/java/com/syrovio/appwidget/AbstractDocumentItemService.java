package com.syrovio.appwidget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViewsService;

import com.google.protobuf.ByteString;

/** Hosts the document widget's list factory; the concrete class is <package>.DocumentItemService. */
public abstract class AbstractDocumentItemService extends RemoteViewsService {

  /** One slice of the rendered section; key and index are set on a checklist row's first slice. */
  static final class Item {
    final ByteString key;
    final Bitmap bitmap;
    final int index;

    Item(ByteString key, Bitmap bitmap, int index) {
      this.key = key;
      this.bitmap = bitmap;
      this.index = index;
    }
  }

  @Override
  public RemoteViewsFactory onGetViewFactory(Intent intent) {
    return new DocumentWidgetFactory(getApplicationContext(), intent);
  }
}
