/*
 * Persists app settings and identifiers as strings in one private SharedPreferences file, with an
 * in-memory map in front so repeated reads skip the preferences lookup. Almost every typed
 * accessor goes through the synchronized set/get pair, turning booleans, ints, longs, enum
 * ordinals, rectangles and Base64-encoded protobufs into strings and back. Several getters create
 * a value on first read and store it: the session id, the timestamps and the device id. The GCM
 * getter discards a stored id whose version or expiry check fails. The listen cursor is the
 * exception, read from the Syncer database instead of these preferences.
 */
package com.syrovio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.boot.Config;
import com.syrovio.boot.Server;
import com.syrovio.docs.Quip;
import com.google.common.collect.Maps;
import com.syrovio.proto.api;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class Prefs {
  private static final String TAG = "Prefs";

  /**
   * Every key below lives in this one file, so renaming it leaves values already stored under the
   * old name unread.
   */
  private static final String kSharedPreferencesName = "DocsSharedPreferences";

  /**
   * These three GCM keys are written together by setGcmRegistrationId and cleared together by
   * getGcmRegistrationId.
   */
  private static final String kGcmRegistrationIdKey = "gcm_registration_id";
  private static final String kGcmAppVersionCodeKey = "gcm_app_version_code";
  private static final String kGcmExpirationMillisKey = "gcm_expiration_millis";

  // Values are cached in memory and updates are applied asynchronously.
  private static SharedPreferences get() {
    return Quip.getAppContext().getSharedPreferences(kSharedPreferencesName, Context.MODE_PRIVATE);
  }
  /**
   * Maps each key to the last value written or read, and is touched only inside the synchronized
   * set/get. An unset key is cached as null, and get treats null as a miss, so such keys are
   * looked up in the preferences on every read.
   */
  private static final HashMap<String, String> sCache = Maps.newHashMap();
  /**
   * apply() schedules the disk write asynchronously, while the cache is updated at once, so a get
   * right after set returns the new value before it reaches disk.
   */
  private static synchronized void set(String key, String value) {
    get().edit().putString(key, value).apply();
    sCache.put(key, value);
  }
  private static synchronized String get(String key) {
    String value = sCache.get(key);
    // A cache miss falls through to the preferences, with null as the default, and remembers
    // whatever it finds.
    if (value == null) {
      value = get().getString(key, null);
      sCache.put(key, value);
    }
    return value;
  }

  public static void setUserId(String userId) {
    set("user_id", userId);
  }
  public static String getUserId() {
    return get("user_id");
  }

  public static void setLocalAccountName(String localAccountName) {
    set("local_account_name", localAccountName);
  }
  public static String getLocalAccountName() {
    return get("local_account_name");
  }

  public static void setLocalAccountType(String localAccountType) {
    set("local_account_type", localAccountType);
  }
  public static String getLocalAccountType() {
    return get("local_account_type");
  }

  public static void setAccessToken(String accessToken) {
    set("access_token", accessToken);
  }
  public static String getAccessToken() {
    return get("access_token");
  }

  public static void setAnonymousUserId(String userId) {
    set("anonymous_user_id", userId);
  }
  public static String getAnonymousUserId() {
    return get("anonymous_user_id");
  }

  public static void setAnonymousAccessToken(String token) {
    set("anonymous_access_token", token);
  }
  public static String getAnonymousAccessToken() {
    return get("anonymous_access_token");
  }

  public static void setDesktopFolderId(String desktopFolderId) {
    set("desktop_folder_id", desktopFolderId);
  }
  public static String getDesktopFolderId() {
    return get("desktop_folder_id");
  }

  public static void setWebsocketUrl(String websocketUrl) {
    set("websocket_url", websocketUrl);
  }

  /**
   * An unset key reads as false.
   */
  public static boolean isDebugWebView() {
    final String val = get("debug_webview");
    return val != null && Boolean.valueOf(val);
  }

  public static void setDebugWebView(boolean debugWebView) {
    set("debug_webview", Boolean.valueOf(debugWebView).toString());
  }

  public static String getWebsocketUrl() {
    return get("websocket_url");
  }

  public static void setSessionToken(String sessionToken) {
    set("session_token", sessionToken);
  }
  public static String getSessionToken() {
    return get("session_token");
  }

  /**
   * A random UUID is made on the first call and stored, so later calls return the same id until
   * the preferences are cleared.
   */
  public static String getSessionId() {
    String id = get("presence_session_id");
    if (id == null) {
      id = UUID.randomUUID().toString();
      set("presence_session_id", id);
    }
    return id;
  }

  /**
   * The count is a read-modify-write on a decimal string: unset reads as 0 and is stored as "1",
   * then "2", and so on.
   */
  public static void incrementRatingsOpenCount() {
    set("ratings_open_count", (getRatingsOpenCount() + 1) + "");
  }

  public static int getRatingsOpenCount() {
    String count = get("ratings_open_count");
    return (count == null) ? 0 : Integer.parseInt(count);
  }

  /**
   * The first call stores the current time, and every later call returns that stored time. The
   * value is therefore the moment this key was first asked for.
   */
  private static long getOrSetTimestampMillis(String name) {
    long millis;
    String dateStr = get(name);
    if (dateStr == null) {
      millis = System.currentTimeMillis();
      set(name, millis + "");
    } else {
      millis = Long.parseLong(dateStr);
    }
    return millis;
  }

  public static long getAppInstallMillis() {
    return getOrSetTimestampMillis("app_install_millis");
  }

  /**
   * The key carries the version code, for example "app_update_millis_42", so the first call after
   * each version change records a new time.
   */
  public static long getAppUpdateMillis() {
    return getOrSetTimestampMillis("app_update_millis_" + Config.getVersionCode());
  }

  public static void setRatingsRated() {
    set("ratings_rated", Boolean.TRUE.toString());
  }

  /**
   * Any stored value, even "false", counts as rated; only an unset key reads false.
   */
  public static boolean getRatingsRated() {
    return get("ratings_rated") != null;
  }

  public static void setPromptToAddContacts(boolean value) {
    set("prompt_to_add_contacts", value + "");
  }

  public static boolean getPromptToAddContacts() {
    String value = get("prompt_to_add_contacts");
    return (value == null) ? false : Boolean.parseBoolean(value);
  }

  /**
   * The ordinal is stored, so kPrivate is saved as "2". Reordering InboxWidgetType would change
   * the meaning of widgets already saved.
   */
  public static void setInboxWidgetType(int appWidgetId, InboxWidgetType type) {
    set("inbox_widget_type_" + appWidgetId, (type == null) ? null : type.ordinal() + "");
  }

  public static InboxWidgetType getInboxWidgetType(int appWidgetId) {
    String type = get("inbox_widget_type_" + appWidgetId);
    // Widgets with nothing stored default to kAll.
    return (type == null) ? InboxWidgetType.kAll : InboxWidgetType.values()[Integer.parseInt(type)];
  }

  public static void setDocumentWidgetDocId(int appWidgetId, String docId) {
    set("document_widget_doc_id_" + appWidgetId, docId);
  }

  public static String getDocumentWidgetDocId(int appWidgetId) {
    return get("document_widget_doc_id_" + appWidgetId);
  }

  /**
   * For example, Rect(10, 20, 110, 220) becomes "10x20x110x220", which deserialize splits back on
   * "x".
   */
  private static String serialize(Rect rect) {
    return rect.left + "x" + rect.top + "x" + rect.right + "x" + rect.bottom;
  }

  private static Rect deserialize(String string) {
    Rect rect = null;
    String[] parts = string.split("x");
    // A bad number or fewer than four parts throws here. The error is logged and null is returned
    // instead of a partial Rect.
    try {
      rect = new Rect(
          Integer.parseInt(parts[0]),
          Integer.parseInt(parts[1]),
          Integer.parseInt(parts[2]),
          Integer.parseInt(parts[3]));
    } catch (Exception e) {
      Logging.logException(TAG, e);
      rect = null;
    }
    return rect;
  }

  public static void setDocumentWidgetDimens(int appWidgetId, Rect dimens) {
    set("document_widget_dimens_" + appWidgetId, (dimens == null) ? null : serialize(dimens));
  }

  public static Rect getDocumentWidgetDimens(int appWidgetId) {
    final String s = get("document_widget_dimens_" + appWidgetId);
    return (s == null) ? null : deserialize(s);
  }

  public static enum InboxWidgetType {
    kAll, kUnread, kPrivate
  }

  public static void setServer(Server server) {
    Log.i(TAG, "Switching server to " + (server == null ? null : server.label));
    set("server", server == null ? null : server.name());
  }

  public static Server getServer() {
    String name = get("server");
    Server server;
    // A stored name that no longer matches a Server constant is cleared and replaced by kProd.
    if (name != null) {
      try {
        server = Enum.valueOf(Server.class, name);
      } catch (IllegalArgumentException e) {
        Log.e(TAG, "Unknown server type " + name + ", clearing and defaulting to prod.");
        setServer(null);
        server = Server.kProd;
      }
    } else {
      // With nothing stored, an emulator gets kLocal, an employee gets kStaging and everyone else
      // gets kProd. This default is computed on each call and not saved.
      server = Config.isVirtualDevice()
          ? Server.kLocal
          : Syncer.isUserEmployee() ? Server.kStaging : Server.kProd;
    }
    return server;
  }


  /**
   * Stores the app version and an expiry eight hours from now. If the call happens at time T ms,
   * the stored expiry is T + 28,800,000.
   */
  public static void setGcmRegistrationId(String registrationId) {
    set(kGcmRegistrationIdKey, registrationId);
    set(kGcmAppVersionCodeKey, Config.getVersionCode() + "");
    set(kGcmExpirationMillisKey, (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(8)) + "");
  }

  /*
   * Get the current GCM registration ID for this device, or null if there is none, or
   * if the existing GCM ID is invalid (ie, if the client was upgraded, or if the ID is too old).
   */
  public static String getGcmRegistrationId() {
    // When a stored id fails isGcmIdValid, all three keys are cleared, so the final read returns
    // null.
    if (get(kGcmRegistrationIdKey) != null && !isGcmIdValid()) {
      Log.i(TAG, "App version updated or ID expired, invalidating GCM registration ID.");
      set(kGcmRegistrationIdKey, null);
      set(kGcmAppVersionCodeKey, null);
      set(kGcmExpirationMillisKey, null);
    }
    return get(kGcmRegistrationIdKey);
  }

  /**
   * A missing version becomes "", which never matches the version code. A missing expiry becomes
   * "0", which is always in the past, so either gap makes the id invalid.
   */
  private static boolean isGcmIdValid() {
    String currentVersionCode = get(kGcmAppVersionCodeKey);
    currentVersionCode = (currentVersionCode == null) ? "" : currentVersionCode;
    String currentExpirationMillis = get(kGcmExpirationMillisKey);
    currentExpirationMillis = (currentExpirationMillis == null) ? "0" : currentExpirationMillis;
    return currentVersionCode.equals(Config.getVersionCode() + "") &&
        Long.parseLong(currentExpirationMillis) > System.currentTimeMillis();
  }

  public static void setParseInstallationId(String installationId) {
    set("parse_installation_id", installationId);
  }
  public static String getParseInstallationId() {
    return get("parse_installation_id");
  }

  /**
   * ANDROID_ID is read from system settings once and then served from these preferences.
   */
  public static String getDeviceId() {
    String d = get("device_id");
    if (d == null) {
      d = Settings.Secure.getString(Quip.getAppContext().getContentResolver(),
          Settings.Secure.ANDROID_ID);
      set("device_id", d);
    }
    return d;
  }

  public static long getListenCursor() {
    // The cursor lives in the Syncer database, and an empty string there means 0.
    final String s = Syncer.get().getDatabase().getPreference("listen_cursor");
    return (s.length() == 0) ? 0 : Long.parseLong(s);
  }

  public static void setLastAccountResponse(api.AccountResponse response) {
    set("account_response", (response == null) ? null :
        Base64.encodeToString(response.toByteArray(), Base64.DEFAULT));
  }

  /**
   * An unset value and a protobuf that fails to parse both give the default instance, never null.
   * On a parse failure the stored copy is also cleared so it is not parsed again.
   */
  public static api.AccountResponse getLastAccountResponse() {
    final String data = get("account_response");
    try {
      return (data == null) ? api.AccountResponse.getDefaultInstance() :
          api.AccountResponse.parseFrom(Base64.decode(data, Base64.DEFAULT));
    } catch (InvalidProtocolBufferException e) {
      setLastAccountResponse(null);
      Logging.logException(TAG, e);
      return api.AccountResponse.getDefaultInstance();
    }
  }

  public static void setLastAccountEmail(String email) {
    set("last_account_email", email);
  }
  public static String getLastAccountEmail() {
    return get("last_account_email");
  }

  /**
   * An unset key counts as on.
   */
  public static boolean isBackgroundSyncOn() {
    final String val = get("background_sync");
    return val == null || Boolean.valueOf(val);
  }

  public static void setBackgroundSync(boolean on) {
    set("background_sync", Boolean.valueOf(on).toString());
  }

  /**
   * An unset key counts as true, so this reads true until setFirstLegacyPrint(false) is called.
   */
  public static boolean isFirstLegacyPrint() {
    final String val = get("google_cloud_print");
    return val == null || Boolean.valueOf(val);
  }
  public static void setFirstLegacyPrint(boolean first) {
    set("google_cloud_print", Boolean.valueOf(first).toString());
  }
}
