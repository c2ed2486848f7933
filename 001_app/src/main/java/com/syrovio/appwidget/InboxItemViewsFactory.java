/*
 * Lists threads from the inbox stream that prefs choose for this widget, read on the main thread
 * into rows of title, time label, snippet and read-state icon. Threads still loading give empty
 * values. At most MAX_ITEM_COUNT thread rows are shown; when the index holds more, the row at that
 * position becomes an overflow row. Row clicks send fill-in intents with either the thread id or
 * an overflow flag.
 */
package com.syrovio.appwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.widget.RemoteViews;

import com.google.common.collect.Lists;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.text.Spans;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.Quip;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.quip.R;

import java.util.List;

final class InboxItemViewsFactory extends
        AbstractItemViewsFactory<Index<DbThread>, AbstractInboxItemService.Item> {
    private static final String TAG = Logging.tag(InboxItemViewsFactory.class);

    // Clamp the number of items we show regardless of how large the widget gets. The item at
    // this position is shown as the overflow item.
    private static final int MAX_ITEM_COUNT = 20;

    public InboxItemViewsFactory(Context context, Intent intent) {
        super(context, Quip.getRealClass(AbstractInboxWidgetProvider.class), intent,
                "inbox_widget_updated");
    }

    @Override
    public long getItemId(int position) {
        AbstractInboxItemService.Item item = getItem(position);
        // The overflow row gets -1, a thread row gets its id's hash, and a missing item gets -2;
        // hasStableIds relies on these.
        return isOverflowItem(position)
                ? -1 : item != null ? item.threadId.hashCode() : -2;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Either a normal thread row or the trailing overflow row.
        AbstractInboxItemService.Item item = getItem(position);
        // Null for positions past the current list.
        if (item == null) return null;
        RemoteViews row;
        if (!isOverflowItem(position)) {
            row = new RemoteViews(_context.getPackageName(), R.layout.inbox_widget_item);
            row.setImageViewResource(R.id.read_state, item.iconRes);
            row.setTextViewText(R.id.title, item.title);
            row.setTextViewText(R.id.time, item.date);
            row.setTextViewText(R.id.snippet, item.snippet);
            Bundle extras = new Bundle();
            extras.putString("extra_thread_id", item.threadId);
            Intent fillInIntent = new Intent(_context, Quip.getRealClass(AbstractInboxWidgetProvider.class));
            fillInIntent.putExtras(extras);
            row.setOnClickFillInIntent(R.id.inbox_widget_item, fillInIntent);
        } else {
            row = new RemoteViews(_context.getPackageName(), R.layout.inbox_widget_overflow_item);
            Bundle extras = new Bundle();
            extras.putBoolean("extra_is_overflow", true);
            Intent fillInIntent = new Intent(_context, Quip.getRealClass(AbstractInboxWidgetProvider.class));
            fillInIntent.putExtras(extras);
            row.setOnClickFillInIntent(R.id.inbox_widget_overflow_item, fillInIntent);
        }
        return row;
    }

    @Override
    List<AbstractInboxItemService.Item> generateItemsList(final Syncer syncer, final Index<DbThread> index) {
        final List<AbstractInboxItemService.Item> items = Lists.newArrayList();
        // The index is read only on the main thread; items is filled there and returned once the
        // blocking post completes.
        Loopers.postMainBlocking(new Runnable() {
            @Override
            public void run() {
                if (syncer == null
                        || index == null
                        || !syncer.isRunning()) return;

                int i = 0;
                // Reads up to MAX_ITEM_COUNT + 1 entries. Example: 25 threads give 21 items, where
                // positions 0–19 are threads and 20 becomes overflow. Exactly 20 threads give 20
                // items and no overflow. 21 threads give 21 items, and the last thread is shown as
                // the overflow row.
                while (i < index.count() && i <= MAX_ITEM_COUNT) {
                    DbThread thread = index.get(i);
                    AbstractInboxItemService.Item item = threadToItem(thread);
                    items.add(item);
                    i++;
                }

            }
        });
        return items;
    }

    private AbstractInboxItemService.Item threadToItem(DbThread thread) {
        String id = thread.getId().toStringUtf8();
        // A thread still loading yields icon 0, empty title and time, and Spans.EMPTY.
        int readResId = thread.isLoading() ? 0 : thread.getStarredReadStateDrawableResId();
        String title = thread.isLoading() ? "" :
                thread.getProto().getInboxRecord().getEffectiveTitle();
        String time = thread.isLoading() ? "" :
                Dates.label(thread.getInboxDate(), Dates.TimeLabelStyle.AbbreviatedRelative);
        Spanned snippet = thread.isLoading() ? Spans.EMPTY : thread.getSnippet();
        return new AbstractInboxItemService.Item(id, readResId, title, time, snippet);
    }

    @Override
    Index<DbThread> doInitIndex(Syncer syncer) {
        int id = _appWidgetId;
        Prefs.InboxWidgetType type = Prefs.getInboxWidgetType(id);
        Index<DbThread> result;
        // Each widget type maps to one syncer index; an unknown value is logged and treated as all
        // threads.
        switch (type) {
            case ALL_UPDATES:
                result = syncer.getIndexes().getAllThreads();
                break;
            case STARRED:
                result = syncer.getIndexes().getStarredThreads();
                break;
            case UNREAD:
                result = syncer.getIndexes().getUnreadThreads();
                break;
            case PRIVATE:
                result = syncer.getIndexes().getPrivateDocuments();
                break;
            case DIRECT_MESSAGES:
                result = syncer.getIndexes().getDirectMessages();
                break;
            case CREATED_BY_ME:
                result = syncer.getIndexes().getCreatedByCurrentUser();
                break;
            default:
                Logging.logException(TAG, new RuntimeException("Unknown: " + type));
                // Fall back to the 'all' stream.
                result = syncer.getIndexes().getAllThreads();
        }

        return result;
    }

    // The item after the last regular one is a special overflow item that takes the user back
    // into the app.
    private boolean isOverflowItem(int position) {
        return position == MAX_ITEM_COUNT;
    }

    @Override
    public int getViewTypeCount() {
        // One view type for thread rows and one for the overflow row.
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
