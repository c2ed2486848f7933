/*
 * Handles Baidu push callbacks. On a successful bind it stores the channel id in Prefs, and on
 * unbind it clears it. Each arrived notification is logged, counted as a metric, and has its
 * custom content handed to a push notification service. The service is a PushNotificationService
 * unless a caller supplies one. Tag and message callbacks do nothing, and clicks are only logged.
 */
package com.syrovio.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.google.common.collect.ImmutableMap;
import com.syrovio.core.Metrics;
import com.syrovio.quip.PushNotificationService;

import java.util.List;

// Passes the custom content of arriving Baidu notifications to a push notification service.
public abstract class AbstractBaiduPushMessageReceiver extends PushMessageReceiver {
  private static final String TAG = AbstractPushNotificationService.TAG;
  
  /**
   * Set once by whichever constructor runs, and used only in onNotificationArrived.
   */
  private AbstractPushNotificationService _service;
  
  public AbstractBaiduPushMessageReceiver() {
    // A no-argument constructor, so the receiver can be created without a caller passing in a
    // service.
    _service = new PushNotificationService();
  }
  
  /**
   * Use this for a custom push notification service.
   * 
   * @param pushNotificationService
   */
  public AbstractBaiduPushMessageReceiver(AbstractPushNotificationService pushNotificationService) {
  	_service = pushNotificationService;
  }
  
  @Override
  public void onBind(Context context, int errorCode, String appid, String userId,
                     String channelId, String requestId) {
    // Only errorCode 0 is treated as success. Any other code logs every id it was given and leaves
    // the stored channel id as it was.
    if (errorCode == 0) {
      Logging.i(TAG, "Succesfully bound device device to Baidu (" +
          "channelId " + channelId + ")");
      Prefs.setBaiduChannelId(channelId);
    } else {
      // Error binding
      Logging.logException(TAG, new RuntimeException("Failure to bind device " +
          "(errorCode = " + errorCode + " appid = " + appid + " userId = " +
          userId + " channelId = " + channelId + " requestId = " + requestId));
    }
  }
  
  @Override
  public void onUnbind(Context context, int errorCode, String requestId) {
    // The channel id is cleared whatever errorCode the unbind reports.
    Prefs.setBaiduChannelId(null);
  }
  
  @Override
  public void onListTags(Context context, int errorCode, List tags, String requestId) {
  }
  
  @Override
  public void onMessage(Context context, String message, String customContentString) {
  }
  
  @Override
  public void onNotificationArrived(Context context, String title, String description,
                                    String customContent) {
    Logging.i(TAG, "Baidu notification arrived: (" + title + ": " + description + ")");
    // The metric is recorded before the hand-off, so it counts the arrival even if the service
    // then fails on the content.
    Metrics.get().recordMetric("notification_arrived", ImmutableMap.<String, String>of(
                                   "service", "baidu"));
    // Only the custom content reaches the service; the title and description are logged but not
    // passed on.
    _service.handleBaiduMessage(customContent);
  }
  
  @Override
  public void onNotificationClicked(Context context, String title, String description,
      String customContent) {
    // A click is logged but not forwarded to the service.
    Logging.i(TAG, "Baidu notification clicked: (" + title + ": " + description + ")");
  }
  
  @Override
  public void onSetTags(Context context, int errorCode, List successTags, List failTags, String requestId) {
  }
  
  @Override
  public void onDelTags(Context context, int errorCode, List successTags, List failTags, String requestId) {
  }  
}
