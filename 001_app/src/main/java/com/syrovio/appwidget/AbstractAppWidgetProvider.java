/*
 * Base widget provider that logs each incoming broadcast's action before the normal
 * AppWidgetProvider dispatch and gives subclasses helpers for building RemoteViews: an intent that
 * opens a settings activity for one widget id, a clickable button backed by a PendingIntent, and
 * binding a remote list adapter.
 */
package com.syrovio.appwidget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.syrovio.boot.Logging;
import com.syrovio.quip_dev.R;

public class AbstractAppWidgetProvider extends AppWidgetProvider {
  private static final String TAG = "BaseAppWidgetProvider";

  @Override
public void onReceive(Context context, Intent intent) {
    Logging.d(TAG, "onReceive(" + intent.getAction() + ')');
    super.onReceive(context, intent);
  }

  Intent newSettingsIntent(Context context, int appWidgetId,
      Class<? extends Activity> settingsActivity) {
    Intent intent = new Intent(context, settingsActivity);
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    // NEW_TASK is needed because the widget host starts the activity from outside any activity;
    // CLEAR_TASK starts the settings screen on a fresh task instead of on top of an existing one.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Give the intent unique data so it is not treated as equal to another widget's intent.
    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
    return intent;
  }

  void updateButton(
      Context context, RemoteViews views, int resourceId, Intent intent) {
    // Give the intent unique data so it is not treated as equal to another widget's intent.
    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
    // Request code and flags are both 0, so two PendingIntents are kept apart only by the intent
    // data set above.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
    views.setOnClickPendingIntent(resourceId, pendingIntent);
    views.setViewVisibility(resourceId, View.VISIBLE);
  }

  void setRemoteAdapter(int[] appWidgetIds, int adapterId, Intent intent, RemoteViews views) {
    // adapterId is used as an index into appWidgetIds, not as a view id, so it must be within the
    // array's bounds; the adapter is attached to the R.id.list view.
    views.setRemoteAdapter(appWidgetIds[adapterId], R.id.list, intent);
  }
}
