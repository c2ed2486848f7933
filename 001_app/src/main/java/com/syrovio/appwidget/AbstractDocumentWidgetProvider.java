package com.syrovio.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrovio.boot.Prefs;
import com.syrovio.docs.Quip;
import com.syrovio.docs.IntentFactory;
import com.syrovio.quip.R;

/** Document widget: the rendered sections of the widget's document; a tap opens the document. */
public abstract class AbstractDocumentWidgetProvider extends ListWidgetProvider {

  @Override
  Class<?> itemService() {
    return AbstractDocumentItemService.class;
  }

  @Override
  int layout() {
    return R.layout.document_widget;
  }

  @Override
  void addTemplateExtras(int appWidgetId, Intent template) {
    template.putExtra("extra_doc_id", Prefs.getDocumentWidgetDocId(appWidgetId));
  }

  /** The widget service keeps the widgets' documents observed and refreshes them on change. */
  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
    super.onUpdate(context, manager, appWidgetIds);
    context.startService(
        new Intent(context, Quip.getRealClass(AbstractDocumentWidgetService.class)));
  }

  @Override
  void open(Context context, Bundle extras, String userId) {
    String docId = extras.getString("extra_doc_id");
    if (docId == null) return;
    context.startActivity(IntentFactory.loadingIntentForIds(context, userId, docId));
  }
}
