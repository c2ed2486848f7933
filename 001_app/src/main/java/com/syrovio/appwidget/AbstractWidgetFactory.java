package com.syrovio.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelStore;

import app.fetch.Logger2;
import app.fetch.ThreadUtils;

import java.util.List;

/**
 * Builds a widget's rows from an ItemList of the user's syncer. The list is loaded on the main
 * thread, the rows are built by the subclass and swapped in whole under a lock.
 */
abstract class AbstractWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

  private static final String TAG = Logger2.tag(AbstractWidgetFactory.class);

  final Context context;
  final Intent intent;
  final Class<?> provider;
  final int appWidgetId;
  /** The account the widget shows; null leaves the list empty. */
  final ByteString userId;
  private final String metricName;
  private final List rows = Lists.newArrayList();

  private DocumentSyncer syncer;
  private ItemList items;

  AbstractWidgetFactory(Context context, Class<?> provider, Intent intent, String metricName) {
    this.context = context;
    this.provider = provider;
    this.intent = intent;
    this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
    this.userId = intent.hasExtra("extra_user_id")
        ? ByteString.copyFromUtf8(intent.getStringExtra("extra_user_id")) : null;
    this.metricName = metricName;
  }

  /** Runs on the main thread; returns the list the widget shows, or null. */
  abstract ItemList loadItems(DocumentSyncer syncer);

  /** Builds the rows from the loaded list. */
  abstract List buildItems(DocumentSyncer syncer, ItemList items);

  @Override
  public void onCreate() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onDataSetChanged() {
    ThreadUtils.runOnMainThreadBlocking(new Runnable() {
      @Override
      public void run() {
        syncer = userId != null ? ModelStore.getSyncer(userId) : null;
        items = syncer != null ? loadItems(syncer) : null;
      }
    });
    List built = buildItems(syncer, items);
    Logger2.d(TAG, "onDataSetChanged built " + built.size() + " rows");
    synchronized (rows) {
      rows.clear();
      rows.addAll(built);
    }
  }

  @Override
  public int getCount() {
    synchronized (rows) {
      return rows.size();
    }
  }

  /** The row at position, or null past the end. */
  Object getItem(int position) {
    synchronized (rows) {
      return position < rows.size() ? rows.get(position) : null;
    }
  }

  @Override
  public RemoteViews getLoadingView() {
    if (userId != null) MetricsHub.forAccount(userId).recordEvent(metricName);
    return null;
  }
}
