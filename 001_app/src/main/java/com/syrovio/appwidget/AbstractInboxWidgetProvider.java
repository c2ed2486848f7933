package com.syrovio.appwidget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrovio.docs.IntentFactory;
import com.syrovio.quip.R;

/** Inbox widget: the threads of the stream chosen for the widget; a tap opens the thread. */
public abstract class AbstractInboxWidgetProvider extends ListWidgetProvider {

  @Override
  Class<?> itemService() {
    return AbstractInboxItemService.class;
  }

  @Override
  int layout() {
    return R.layout.inbox_widget;
  }

  @Override
  void addTemplateExtras(int appWidgetId, Intent template) {
  }

  @Override
  void open(Context context, Bundle extras, String userId) {
    // The overflow row goes back into the app.
    Intent intent = extras.getBoolean("extra_is_overflow")
        ? IntentFactory.homeIntent()
        : IntentFactory.loadingIntentForIds(context, userId, extras.getString("extra_thread_id"));
    context.startActivity(intent);
  }
}
