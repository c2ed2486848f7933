/*
 * Feeds one app widget's scrolling list from a syncer index for the user and widget id carried in
 * the service intent. The main thread owns the index and its listener registration. So
 * onDataSetChanged first blocks until the main thread has re-resolved the syncer and index, then
 * has the subclass build items on the calling thread, swaps them into a locked list and broadcasts
 * an update for this widget. Index change events notify the widget's list view at once and again
 * two seconds later, but only if no refresh has started since.
 */
package com.syrovio.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Loopers;
import com.syrovio.model.Index;
import com.syrovio.model.Metrics;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.List;

public abstract class AbstractItemViewsFactory<I extends Index<?>, E> implements
        RemoteViewsService.RemoteViewsFactory, Index.Listener {
    private static final String TAG =
            Logging.tag(AbstractItemViewsFactory.class, "AbsItemViewsFactory");

    final Context _context;

    /**
     * Null when the intent has no user extra; then there is no syncer, no index and no metric
     * recording.
     */
    protected final ByteString _userId;

    final Class<? extends AppWidgetProvider> _provider;

    /**
     * Falls back to 0 when the intent lacks the widget id extra.
     */
    final int _appWidgetId;

    private final String _metricName;

    /**
     * Guarded by its own monitor: written only in onDataSetChanged and read by getCount and
     * getItem, which may run on other threads.
     */
    private final List<E> _items;
    private I _index;

    private Syncer _syncer;
    /**
     * Written at the start of each refresh and read on the main thread by the delayed notifier in
     * indexChanged.
     */
    private long _onDataSetChangedMillis;

    public AbstractItemViewsFactory(Context context, Class<?> provider, Intent intent,
            String metricName) {
        // Must be called on the main thread because initIndex registers the index listener here.
        Loopers.checkOnMainThread();
        _context = context;
        _userId =
                intent.hasExtra("extra_user_id") ? ByteString
                        .copyFromUtf8(intent.getStringExtra("extra_user_id")) : null;
        //noinspection unchecked
        _provider = (Class<? extends AppWidgetProvider>) provider;
        _appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        _metricName = metricName;
        initIndex();
        _items = Lists.newArrayList();
    }

    /**
     * Runs on every refresh, so the syncer is looked up again each time. When one exists, the
     * listener moves from the old index to the new one; when none exists, the index reference is
     * dropped and the subclass sees nulls.
     */
    private void initIndex() {
        _syncer = _userId != null ? SyncerManager.get(_userId) : null;
        if (_syncer != null) {
            if (_index != null) _index.removeIndexListener(this);
            _index = doInitIndex(_syncer);
            if (_index != null) _index.addIndexListener(this);
        } else if (_index != null) {
            _index = null;
        }
    }

    /**
     * Called on the main thread with a non-null syncer; may return null, in which case no index
     * listener is added.
     */
    abstract I doInitIndex(Syncer syncer);

    @Override
    public final void onCreate() {
    }

    @Override
    public void onDestroy() {
        // Listener lists are only touched on the main thread; the listener leaves the syncer it was
        // added to.
        Loopers.postMainBlocking(new Runnable() {
            @Override
            public void run() {
                if (_index != null) _syncer.removeIndexListener(AbstractItemViewsFactory.this, _index.id());
            }
        });
    }

    @Override
    public final void onDataSetChanged() {
        Logging.d(TAG, "onDataSetChanged");
        // Stamped before rebuilding, so an index change arriving during the build still counts as
        // newer and keeps its delayed notification.
        _onDataSetChangedMillis = System.currentTimeMillis();
        // The index is owned by the main thread, so refresh it there before building the list.
        Loopers.postMainBlocking(new Runnable() {
            @Override
            public void run() {
                initIndex();
            }
        });
        // Runs on the caller's thread after the blocking post, so it sees the refreshed _syncer
        // and _index, either of which may be null.
        List<E> items = generateItemsList(_syncer, _index);
        Logging.d(TAG, "onDataSetChanged generated " + items.size() + " items.");
        // Items are built outside the lock and swapped inside it, so readers see either the whole
        // old list or the whole new one.
        synchronized (_items) {
            _items.clear();
            _items.addAll(items);
        }
        Logging.d(TAG, "Calling Widgets.updateAppWidgets after finishing onDataSetChanged.");
        Widgets.updateAppWidgets(_provider, new int[] { _appWidgetId }, _userId);
    }

    abstract List<E> generateItemsList(Syncer syncer, I index);

    @Override
    public final int getCount() {
        synchronized (_items) {
            int count = _items.size();
            Logging.d(TAG, "getCount => " + count);
            return count;
        }
    }

    public final E getItem(int position) {
        synchronized (_items) {
            // Any position at or past the current size gives null, e.g. when a refresh has shrunk
            // the list after getCount.
            return position < _items.size() ? _items.get(position) : null;
        }
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Records the widget metric on every call; returning null makes the host use its default
        // loading view.
        if (_userId != null) Metrics.get(_userId).recordMetric(_metricName);
        return null;
    }

    @Override
    public final void indexChanged(syncer.ChangesData.Index index) {
        Logging.d(TAG, "indexChanged(" + index.getIndexId() + ")");
        final long indexChangedMillis = System.currentTimeMillis();
        Widgets.notifyAppWidgetViewDataChanged(_appWidgetId, R.id.list);
        // Notify once more after a delay unless the data set has been refreshed since this change.
        Loopers.postDelayedMain(new Runnable() {
            @Override
            public void run() {
                if (indexChangedMillis > _onDataSetChangedMillis) {
                    Logging.d(TAG, "Firing delayed notification.");
                    Widgets.notifyAppWidgetViewDataChanged(_appWidgetId, R.id.list);
                }
            }
        }, 2000);
    }
}
