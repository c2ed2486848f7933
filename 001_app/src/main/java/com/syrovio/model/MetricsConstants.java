/*
 * Holds the string keys, event names and values used when logging metrics, split into three nested
 * classes whose private constructors leave them only as namespaces for their static constants.
 */
package com.syrovio.model;

public final class MetricsConstants {
  private MetricsConstants() {}

  /**
   * Keys naming the fields that a metric record carries.
   */
  public final class Keys {
    private Keys() {}

    public static final String ACTION = "action";
    public static final String STATUS = "status";
    public static final String WEB_VIEW_USER_AGENT = "web_view_user_agent";
    /**
     * Set to true in Android log lines that come from activity logs
     */
    public static final String IS_ANDROID_NEW_ACTIVITY_LOG = "is_android_new_activity_log";

    public static final String DOCUMENT_ID = "document_id";
    public static final String THREAD_ID = "thread_id";
    public static final String ORG_ID = "org_id";
    public static final String TRACKING_ID = "tracking_id";
    public static final String TYPE = "type";
  }

  /**
   * Names identifying which metric event is being logged.
   */
  public final class Names {
    private Names() {}

    public static final String OPEN_THREAD = "open_thread";
    public static final String ANDROID_ACTIVITY_ON_CREATE = "android_activity_on_create";

    // Android notification arrival
    public static final String NOTIFICATION_ARRIVED = "notification_arrived";
    // Android webview timeout
    public static final String ANDROID_WEBVIEW_TIMEOUT = "android_webview_timeout";
    // Log when we prompt playstore rating
    public static final String PROMPT_PLAYSTORE_RATE = "prompt_playstore_rate";
    // Log when a server error is encountered.
    public static final String SERVER_ERROR = "server_error";
    /**
     * Ends in an underscore, so it reads as the start of a name rather than a complete one.
     */
    public static final String ANDROID_BACKGROUND_PREFIX = "android_background_";
    public static final String DOCUMENT_WIDGET_UPDATED = "document_widget_updated";
    public static final String INBOX_WIDGET_UPDATED = "inbox_widget_updated";
    public static final String AMAZON_CLOUD_DRIVE = "amazon_cloud_drive";
    public static final String VIEW_SALESFORCE_RECORD_ASSOCIATIONS = "view_salesforce_record_associations";
    public static final String MOBILE_APP_EMAIL_CLICK_TRACK = "mobile_app_email_click_track";
  }

  /**
   * Fixed values stored under the keys above.
   */
  public final class Values {
    private Values() {}

    /**
     * The string form of true, as the doc comment on Keys.IS_ANDROID_NEW_ACTIVITY_LOG describes
     * for that key.
     */
    public static final String TRUE = "true";
    public static final String PROMPT = "prompt";
    public static final String ACCEPT = "accept";

  }
}
