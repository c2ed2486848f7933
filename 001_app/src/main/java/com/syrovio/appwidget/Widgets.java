/*
 * Static helpers that push refreshes to the app's inbox and document widget providers. There are
 * two kinds. Update broadcasts make a provider rebuild its widgets. View-data-changed notices on
 * R.id.list make the host call the list factory's onDataSetChanged. Every public refresh entry
 * point returns early while the app is in the immediate foreground.
 */
package com.syrovio.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.AppState;
import com.syrovio.docs.App;
import com.syrovio.docs.Quip;
import com.syrovio.quip.R;

@SuppressWarnings({ "UnusedDeclaration" })
public final class Widgets {
    private static final String TAG = Logging.tag(Widgets.class);

    private Widgets() {
    }

    public static void refreshAllAppWidgets(ByteString userId) {
        Logging.d(TAG, "refreshAllAppWidgets");
        if (shouldIgnoreRefreshRequest()) return;
        // Providers are updated before their list data is marked changed.
        updateAllAppWidgets(userId);
        notifyAllAppWidgetViewDataChanged();
    }

    private static boolean shouldIgnoreRefreshRequest() {
        if (AppState.isImmediateForeground()) {
            Logging.d(TAG, "Ignoring refresh request, app is foregrounded.");
            return true;
        }

        return false;
    }

    // An intent carrying only the widget id, the form of a widget configuration activity's result.
    public static Intent widgetResultValue(int widgetId) {
        return new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    }

    // Ids of every placed widget for the provider; an empty array when none are placed.
    public static int[] getAllAppWidgetIds(Class<?> provider) {
        App app = App.get();
        return AppWidgetManager.getInstance(app)
                .getAppWidgetIds(new ComponentName(app, provider));
    }

    private static void updateAllAppWidgets(ByteString userId) {
        Logging.d(TAG, "updateAllAppWidgets");
        updateAppWidget(Quip.getRealClass(AbstractInboxWidgetProvider.class), userId);
        updateAppWidget(Quip.getRealClass(AbstractDocumentWidgetProvider.class), userId);
    }

    private static void updateAppWidget(Class<?> provider, ByteString userId) {
        Logging.d(TAG, "updateAppWidget(" + provider.getSimpleName() + ")");
        updateAppWidgets(provider, getAllAppWidgetIds(provider), userId);
    }

    public static void updateAppWidgets(Class<?> provider, int[] appWidgetIds, ByteString userId) {
        if (shouldIgnoreRefreshRequest()) return;
        // android.appwidget.action.APPWIDGET_UPDATE
        Context context = App.get();
        Intent update = new Intent(App.get(), provider);
        // Sent under the same extra key that the item factories read the user id from.
        if (userId != null) update.putExtra("extra_user_id", userId.toStringUtf8());
        // Targeted explicitly at the provider class, so AppWidgetProvider's receive handling
        // passes these ids to its onUpdate.
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        context.sendBroadcast(update);
    }

    public static void notifyAppWidgetViewDataChanged(int appWidgetId, int viewId) {
        Logging.d(TAG, "notifyAppWidgetViewDataChanged");
        if (shouldIgnoreRefreshRequest()) return;
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(App.get());
        widgetManager.notifyAppWidgetViewDataChanged(appWidgetId, viewId);
    }

    private static void notifyAllAppWidgetViewDataChanged() {
        Logging.d(TAG, "notifyAllAppWidgetViewDataChanged");
        notifyAllAppWidgetViewDataChanged(Quip.getRealClass(AbstractInboxWidgetProvider.class), R.id.list);
        notifyAllAppWidgetViewDataChanged(Quip.getRealClass(AbstractDocumentWidgetProvider.class), R.id.list);
    }

    // Has no foreground check of its own; its only caller, reached through refreshAllAppWidgets,
    // has already checked.
    private static void notifyAllAppWidgetViewDataChanged(Class<?> provider, int viewId) {
        Logging.d(TAG, "notifyAllAppWidgetViewDataChanged(" + provider.getSimpleName() + ")");
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(App.get());
        for (int appWidgetId : getAllAppWidgetIds(provider)) {
            widgetManager.notifyAppWidgetViewDataChanged(appWidgetId, viewId);
        }
    }

}
