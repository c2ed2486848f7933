/*
 * Supplies the rows of a home-screen inbox list widget. loadItems picks a thread list from the
 * syncer according to the tab stored for this widget id. buildItems turns at most 21 of those
 * threads into plain row records on the main thread, and getViewAt binds each record to a
 * RemoteViews row. The row at position 20 is drawn as an overflow view instead of a thread, and
 * taps on either kind of row carry a fill-in intent aimed at the resolved inbox widget provider.
 */
package com.syrovio.appwidget;

import app.proto.ChangeLog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.widget.RemoteViews;

import com.syrovio.docs.ClassResolver;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ThreadItem;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import java.util.List;

import app.text3.Spans;

import app.fetch.ThreadUtils;

import com.syrovio.core.util.Dates;

import com.google.common.collect.Lists;

import app.config.IdResources;
import app.config.ResourceIds;

/**
 * Simple scrollable list of docs in the inbox.
 */
final class InboxWidgetFactory extends AbstractWidgetFactory {

  private static final String TAG = Logger2.tag(InboxWidgetFactory.class);

  public InboxWidgetFactory(Context context, Intent intent) {
    super(context,
        ClassResolver.resolveConcreteClass(AbstractInboxWidgetProvider.class), intent,
        "inbox_widget_updated");
  }

  @Override
  ItemList loadItems(DocumentSyncer syncer) {
    // The tab is read per appWidgetId, so several inbox widgets can each show a different list.
    Prefs.InboxWidgetType tab = Prefs.getInboxWidgetType(appWidgetId);
    ItemList items;
    switch (tab) {
      case ALL_UPDATES:
        items = syncer.createObjectBuilder().getAllThreads();
        break;
      case STARRED:
        items = syncer.createObjectBuilder().getStarredThreads();
        break;
      case UNREAD:
        items = syncer.createObjectBuilder().getUnreadThreads();
        break;
      case PRIVATE:
        items = syncer.createObjectBuilder().getPrivateThreads();
        break;
      case DIRECT_MESSAGES:
        items = syncer.createObjectBuilder().getAllMessages();
        break;
      case CREATED_BY_ME:
        items = syncer.createObjectBuilder().getCreatedThreads();
        break;
      // An unrecognized tab is logged as an error rather than thrown, and the widget falls back to
      // all threads so it still shows something.
      default:
        Logger2.e(TAG, new RuntimeException("Unknown: " + tab));
        items = syncer.createObjectBuilder().getAllThreads();
    }
    return items;
  }

  @Override
  List buildItems(final DocumentSyncer syncer, final ItemList items) {
    final List list = Lists.newArrayList();
    // The thread models are read on the main thread; because the call blocks, the list is fully
    // filled by the time it is returned below.
    ThreadUtils.runOnMainThreadBlocking(new Runnable() {
      @Override
      public void run() {
        // A missing or stopped syncer, or no loaded list, yields an empty row list rather than an
        // error.
        if (syncer == null || items == null || !syncer.isRunning()) {
          return;
        }

        // At most 21 rows are built, so index 20 becomes the overflow row; with only 5 threads,
        // all 5 are ordinary rows and no overflow row exists.
        for (int i = 0; i < items.getCount() && i < 21; i++) {
          ThreadItem thread = (ThreadItem) items.get(i);
          AbstractInboxItemService.Item item =
              InboxWidgetFactory.this.toInboxItem(thread);
          list.add(item);
        }
      }
    });
    return list;
  }

  @Override
  public int getViewTypeCount() {
    // Provides two view layouts. One for the item, and one for the overflow view.
    return 2;
  }

  @Override
  public long getItemId(int index) {
    AbstractInboxItemService.Item item =
        (AbstractInboxItemService.Item) getItem(index);
    // The overflow row gets the fixed id -1, a missing item -2, and a thread the hash of its id
    // string; hasStableIds relies on a thread keeping the same id across rebuilds.
    return (isOverflowPosition(index)) ? -1 : item == null ? -2 : (long) item.threadId.hashCode();
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public RemoteViews getViewAt(int position) {
    final AbstractInboxItemService.Item item =
        (AbstractInboxItemService.Item) getItem(position);
    // A null view lets the widget host show its default loading view for this position.
    if (item == null) {
      return null;
    }

    RemoteViews rv;
    // The overflow row uses a separate layout, which is why getViewTypeCount reports 2.
    if (!isOverflowPosition(position)) {
      // Provides a standard document item view.
      rv = new RemoteViews(context.getPackageName(), IdResources.inboxItemLayout);
      rv.setImageViewResource(ResourceIds.itemIcon, item.iconRes);
      rv.setTextViewText(ResourceIds.itemTitle, item.title);
      rv.setTextViewText(ResourceIds.itemDate, item.date);
      rv.setTextViewText(ResourceIds.itemContent, item.snippet);

      final Bundle extras = new Bundle();
      // The thread id tells the provider which thread was tapped.
      extras.putString("extra_thread_id", item.threadId);
      Intent fillInIntent = new Intent(context,
          ClassResolver.resolveConcreteClass(AbstractInboxWidgetProvider.class));
      fillInIntent.putExtras(extras);
      rv.setOnClickFillInIntent(ResourceIds.inboxItemRoot, fillInIntent);
    } else {
      // Overflow item shown at the last position.
      rv = new RemoteViews(context.getPackageName(), IdResources.inboxOverflowLayout);
      final Bundle extras = new Bundle();
      // The overflow tap carries only this flag and no thread id.
      extras.putBoolean("extra_is_overflow", true);
      Intent fillInIntent = new Intent(context,
          ClassResolver.resolveConcreteClass(AbstractInboxWidgetProvider.class));
      fillInIntent.putExtras(extras);
      rv.setOnClickFillInIntent(ResourceIds.inboxOverflowRoot, fillInIntent);
    }
    return rv;
  }

  /**
   * Position 20 is the last index buildItems can produce, because it stops after 21 items.
   */
  private boolean isOverflowPosition(int position) {
    return position == 20;
  }

  private AbstractInboxItemService.Item toInboxItem(ThreadItem threadItem) {
    String threadId = threadItem.getItemId().toStringUtf8();
    // A loading thread gets placeholders: icon 0, an empty title and date, and an empty snippet,
    // so its row can be drawn before the data arrives.
    int iconRes = threadItem.isLoading() ? 0 : threadItem.getStatusIconRes();
    String title = threadItem.isLoading()
        ? "" : ((ChangeLog.RenderRequest) threadItem.getProto2()).getInfo().getTitle();
    String date = threadItem.isLoading()
        ? "" : Dates.label(
        threadItem.getCreatedDate(), Dates.TimeLabelStyle.AbbreviatedRelative);
    Spanned snippet = threadItem.isLoading() ? Spans.EMPTY_TEXT : threadItem.getDisplaySnippet();
    return new AbstractInboxItemService.Item(threadId, iconRes, title, date, snippet);
  }
}
