/*
 * Stand-in for com.baidu.android.pushservice.PushMessageReceiver (Baidu push SDK, not served by
 * any registry): the callbacks an app's receiver implements. No Baidu push service runs here, so
 * nothing calls them.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
  }

  public abstract void onBind(Context context, int errorCode, String appid, String userId,
      String channelId, String requestId);

  public abstract void onUnbind(Context context, int errorCode, String requestId);

  public abstract void onSetTags(Context context, int errorCode, List successTags,
      List failTags, String requestId);

  public abstract void onDelTags(Context context, int errorCode, List successTags,
      List failTags, String requestId);

  public abstract void onListTags(Context context, int errorCode, List tags, String requestId);

  public abstract void onMessage(Context context, String message, String customContentString);

  public abstract void onNotificationClicked(Context context, String title, String description,
      String customContentString);

  public abstract void onNotificationArrived(Context context, String title, String description,
      String customContentString);
}
