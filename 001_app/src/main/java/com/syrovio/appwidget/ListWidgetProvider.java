package com.syrovio.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.protobuf.ByteString;
import com.syrovio.docs.Quip;
import com.syrovio.model.MultiAccount;
import com.syrovio.quip.R;

/**
 * A home-screen widget that shows one list, filled by the item service's factory. Taps on a row
 * come back here as ACTION_OPEN with the row's fill-in extras.
 */
abstract class ListWidgetProvider extends AbstractAppWidgetProvider {
  static final String ACTION_OPEN = "com.syrovio.appwidget.action.OPEN";

  /** The account named by Widgets.updateAppWidgets, else the signed-in one. */
  private String userId;

  /** The abstract item service whose concrete class fills the list. */
  abstract Class<?> itemService();

  abstract int layout();

  /** Extras every row's tap carries for this widget. */
  abstract void addTemplateExtras(int appWidgetId, Intent template);

  /** Starts what a tapped row with these extras opens. */
  abstract void open(Context context, Bundle extras, String userId);

  @Override
  public void onReceive(Context context, Intent intent) {
    userId = intent.getStringExtra("extra_user_id");
    if (userId == null) {
      ByteString current = MultiAccount.instance().getUserId();
      userId = current != null ? current.toStringUtf8() : null;
    }
    if (ACTION_OPEN.equals(intent.getAction())) {
      open(context, intent.getExtras(), userId);
      return;
    }
    super.onReceive(context, intent);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
    for (int i = 0; i < appWidgetIds.length; i++) {
      RemoteViews views = new RemoteViews(context.getPackageName(), layout());
      Intent items = new Intent(context, Quip.getRealClass(itemService()));
      items.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
      if (userId != null) items.putExtra("extra_user_id", userId);
      items.setData(Uri.parse(items.toUri(Intent.URI_INTENT_SCHEME)));
      setRemoteAdapter(appWidgetIds, i, items, views);

      Intent template = new Intent(context, getClass()).setAction(ACTION_OPEN);
      if (userId != null) template.putExtra("extra_user_id", userId);
      addTemplateExtras(appWidgetIds[i], template);
      template.setData(Uri.parse(template.toUri(Intent.URI_INTENT_SCHEME)));
      views.setPendingIntentTemplate(R.id.list, PendingIntent.getBroadcast(context, 0, template,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
      manager.updateAppWidget(appWidgetIds[i], views);
    }
  }
}
