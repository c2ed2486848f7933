/*
 * Base widget provider that logs each incoming broadcast before normal dispatch and gives
 * subclasses helpers for building settings-activity intents, attaching click pending intents to
 * row buttons and binding the list view to a remote adapter.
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
import com.syrovio.docs.IntentFactory;
import com.syrovio.quip.R;

@SuppressWarnings({ "UnusedDeclaration" })
public class BaseAppWidgetProvider extends AppWidgetProvider {
    private static final String TAG = Logging.tag(BaseAppWidgetProvider.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        Logging.d(TAG, "onReceive(" + intent.getAction() + ")");
        super.onReceive(context, intent);
    }

    // Builds an intent that starts the given activity in a fresh task with the widget id, made
    // unique by its data URI and tied to the user session with the given title.
    Intent newSettingsIntent(Context context, int appWidgetId, Class<? extends Activity> activity,
            String title) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Put the intent's own URI into its data so it stays distinct from other widget intents.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        IntentFactory.withUserSession(intent, title);
        return intent;
    }

    void updateButton(Context context, RemoteViews row, int viewId, Intent intent) {
        // Put the intent's own URI into its data so it stays distinct from other widget intents.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        // Request code 0 and no flags for every button; pending intents still differ because their
        // data URIs differ, and intent matching compares data.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        row.setOnClickPendingIntent(viewId, pendingIntent);
        // Buttons are shown only once they have a click target.
        row.setViewVisibility(viewId, View.VISIBLE);
    }

    // ids[i] selects the widget whose list view (R.id.list) gets its items from the service the
    // intent names.
    void setRemoteAdapter(int[] ids, int i, Intent intent, RemoteViews views) {
        views.setRemoteAdapter(ids[i], R.id.list, intent);
    }

}
