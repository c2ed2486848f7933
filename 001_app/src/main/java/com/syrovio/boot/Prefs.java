/*
 * Stores app-wide settings as strings in one private SharedPreferences file and offers typed
 * getters and setters over it. Persisted writes go through set, which rejects denylisted keys and
 * writes with apply, and reads go through get(String), which returns null for a missing key; each
 * typed accessor then adds its own default, number parsing or Base64 decoding. Both helpers are
 * synchronized on the class and relax StrictMode disk checks around the lookup. Several "Archaic"
 * getters return a value once and then clear it, the encryption key getter moves a legacy plain
 * entry to encrypted storage, and the push registration ID is dropped once its stored version code
 * or expiry no longer holds.
 */
package com.syrovio.boot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.syrovio.core.util.Dates;
import com.syrovio.docs.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Centralized repository of global, persisted settings.
 */
public class Prefs {

    private static final String TAG = Logging.tag(Prefs.class);

    /**
     * Stored by ordinal in setPersistedTab, so reordering or inserting constants changes which tab
     * an already stored value maps to.
     */
    public enum NavTab {
        INBOX,
        FAVORITES,
        DOCUMENTS,
        CHAT,
        SIGNALS;

        static NavTab parse(String s) {
            try {
                // A key that was never stored gives INBOX; "4" gives SIGNALS, while "7" indexes
                // past the array and is caught below, also giving INBOX.
                return s == null ? INBOX : values()[Integer.parseInt(s)];
            } catch (ArrayIndexOutOfBoundsException e) {
                return INBOX;
            }
        }
    }

    /**
     * Stored by ordinal in setInboxWidgetType, so the order of these constants must stay fixed for
     * existing widgets to keep their type.
     */
    public enum InboxWidgetType {
        ALL_UPDATES,
        UNREAD,
        PRIVATE,
        STARRED,
        DIRECT_MESSAGES,
        CREATED_BY_ME
    }

    /**
     * set throws for these keys, but get and remove do not consult this set.
     */
    private static final Set<String> DENYLIST = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "session_token",
            "parse_installation_id",
            "reuse_web_view",
            "baidu_channel_id"
    )));

    private static KeyEncryptor sKeyEncryptor = new KeyEncryptor();

    /**
     * allowThreadDiskWrites returns the policy from before both relaxations, so the finally block
     * restores the caller's original policy.
     */
    private static SharedPreferences get() {
        // SharedPreferences asynchronously read and write from disk, causing StrictMode violations
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        StrictMode.allowThreadDiskReads();
        try {
            // Android returns a single SharedPreferences instance per file name within the
            // process, so every accessor here shares the same in-memory map.
            return App.get().getSharedPreferences("DocsSharedPreferences", Context.MODE_PRIVATE);
        } finally {
            // Done in finally so the relaxed policy is restored even if the lookup throws.
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Static synchronized, so it shares the class lock with remove and get(String). A null value
     * clears the key, since putString with null acts as remove; apply updates the in-memory map at
     * once and writes to disk later, so a following get already sees the new value.
     */
    private static synchronized void set(String key, String value) {
        if (DENYLIST.contains(key)) {
            // For security reasons, some sensitive prefs should never be stored with SharedPreferences.
            throw new IllegalStateException();
        }
        get().edit().putString(key, value).apply();
    }

    private static synchronized void remove(String key) {
        get().edit().remove(key).apply();
    }

    @Nullable
    private static synchronized String get(String key) {
        // getString can block until the file's first load from disk finishes, so the disk read
        // relaxation is needed here as well as in get().
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        StrictMode.allowThreadDiskReads();
        try {
            // The null default lets every caller tell a missing key from a stored value and choose
            // its own fallback.
            return get().getString(key, null);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Records the last time for which the (unread) SUP was viewed for the given thread id.
     */
    public static void recordUnreadThreadsViewTimeInMicroSec(String threadId) {
        set("thread-unread-last-view-in-microsec-" + threadId, String.valueOf(Dates.usecNow()));
    }

    /**
     * null iff the (unread) SUP has never been viewed for the given thread id.
     */
    @Nullable
    public static Long getUnreadThreadsViewTimeInMicroSec(String threadId) {
        final String value = get("thread-unread-last-view-in-microsec-" + threadId);
        // The value was written as a decimal string of Dates.usecNow(), so it parses back to the
        // same microsecond count.
        return value == null ? null : Long.valueOf(value);
    }

    /**
     * The getter decodes with the same flag. A null array clears the key.
     */
    public static void setMultiAccountData(@Nullable byte[] multiAccountData) {
        set("multi_account_data", multiAccountData == null ? null : Base64.encodeToString(multiAccountData, Base64.DEFAULT));
    }

    @Nullable
    public static byte[] getMultiAccountData() {
        final String multiAccountDataStr = get("multi_account_data");
        // Decodes with the same DEFAULT flag used in setMultiAccountData, so the bytes round-trip
        // unchanged.
        return multiAccountDataStr == null ? null : Base64.decode(multiAccountDataStr, Base64.DEFAULT);
    }

    /**
     * Prepends `value` to the comma-separated list stored under `key`, dropping an earlier copy of
     * it and keeping at most 4 entries, most recent first.
     */
    public static void addDebugInfoToKey(String key, String value) {
        Logging.logState(TAG, "addDebugInfoToKey(" + key + "," + value + ")");
        // When nothing is stored yet, the value is saved as given without any list handling.
        final String existingDebugInfo = get(key);
        if (existingDebugInfo != null) {
            final List<String> debugInfoList = new ArrayList<>();
            debugInfoList.addAll(Arrays.asList(TextUtils.split(existingDebugInfo, ",")));
            // Drops an earlier equal entry so the value appears only once after being moved to the
            // front.
            debugInfoList.remove(value);
            debugInfoList.add(0, value);
            final int maxValues = 4;
            // Example: stored "a,b,c,d" with value "c" becomes [c,a,b,d] and is saved as
            // "c,a,b,d"; with value "e" the list is [e,a,b,c,d] and only "e,a,b,c" is kept.
            value = TextUtils.join(",", debugInfoList.subList(0, Math.min(debugInfoList.size(), maxValues)));
        }
        set(key, value);
        // Runs on every call, including the first store for a key.
        Crashes.updateCrashMetadata();
    }

    public static List<String> getDebugInfoByKey(String key) {
        final String debugInfo = get(key);
        final List<String> debugInfoList = new ArrayList<>();
        if (debugInfo != null) {
            debugInfoList.addAll(Arrays.asList(TextUtils.split(debugInfo, ",")));
        }
        // Never null: a missing key gives an empty list.
        return debugInfoList;
    }

    /**
     * Returns the persisted user ID, then clears both the user_id and previous_user_id prefs.
     */
    @Nullable
    public static String getArchaicUserId() {
        // Read before clearing, so this call returns the old value and any later call returns
        // null.
        final String userId = get("user_id");
        set("user_id", null);
        set("previous_user_id", null);
        return userId;
    }

    public static void setLatestEmployeeBuildId(long timestamp) {
        set("latest_employee_build", String.valueOf(timestamp));
    }

    public static long getLatestEmployeeBuildId() {
        String timestamp = get("latest_employee_build");
        // Missing or empty gives -1; "12345" gives 12345.
        return TextUtils.isEmpty(timestamp) ? -1 : Long.parseLong(timestamp);
    }

    public static void setEmployee(boolean employee) {
        set("employee", Boolean.valueOf(employee).toString());
    }

    public static boolean isEmployee() {
        final String employee = get("employee");
        // Boolean.valueOf is true only for "true", ignoring case, so any other stored text counts
        // as false.
        return employee != null && Boolean.valueOf(employee);
    }

    public static void setLocalAccountName(String accountName) {
        set("local_account_name", accountName);
    }

    @Nullable
    public static String getLocalAccountName() {
        return get("local_account_name");
    }

    public static void setLocalAccountType(String accountType) {
        set("local_account_type", accountType);
    }

    @Nullable
    public static String getLocalAccountType() {
        return get("local_account_type");
    }

    /**
     * Returns the persisted access token, then clears it.
     */
    @Nullable
    public static String getArchaicAccessToken() {
        // Read before clearing; a second call returns null.
        final String token = get("access_token");
        set("access_token", null);
        return token;
    }

    /**
     * The user id of the anonymous backend user.
     */
    public static void setAnonymousUserId(String uid) {
        set("anonymous_user_id", uid);
    }

    @Nullable
    public static String getAnonymousUserId() {
        return get("anonymous_user_id");
    }

    /**
     * The token sent by the backend for anonymous authentication.
     */
    public static void setAnonymousAccessToken(String token) {
        set("anonymous_access_token", token);
    }

    @Nullable
    public static String getAnonymousAccessToken() {
        return get("anonymous_access_token");
    }

    /**
     * The encryption key stored for the given account.
     */
    @Nullable
    public static byte[] getEncryptionKey(String accountName) {
        // The encrypted entry is checked first and wins over any legacy entry for the same
        // account.
        String encryptedKey = get("encryption_key_encrypted_" + accountName);
        if (encryptedKey != null) {
            // The stored string is Base64 of the encrypted bytes, so it is decoded before
            // KeyEncryptor.decryptKey, whose result is returned as is.
            return KeyEncryptor.decryptKey(Base64.decode(encryptedKey, Base64.DEFAULT));
        }

        String key = get("encryption_key_" + accountName);
        // The legacy entry holds the key itself as Base64, without encryption.
        byte[] decodedKey = key == null ? null : Base64.decode(key, Base64.DEFAULT);

        // If the key is stored using the old legacy method, save it using the more secure method.
        if (decodedKey != null) {
            // Moves the legacy key to the encrypted entry; the boolean result is ignored, so if
            // encryption fails the legacy entry stays and is read again on the next call, while
            // the decoded key is still returned now.
            setEncryptionKey(accountName, decodedKey);
        }

        return decodedKey;
    }

    /**
     * Encrypts and saves the key to prefs. Returns whether or not the key saved successfully.
     */
    public static boolean setEncryptionKey(String accountName, byte[] key) {
        // A null result leaves both entries untouched and reports false.
        byte[] encryptedKey = KeyEncryptor.encryptKey(key);
        if (encryptedKey != null) {
            // The legacy entry is removed only once encryption has succeeded, so the key is never
            // left without a stored copy.
            remove("encryption_key_" + accountName);
            set("encryption_key_encrypted_" + accountName, Base64.encodeToString(encryptedKey, Base64.DEFAULT));
            return true;
        }
        return false;
    }

    /**
     * Returns the persisted desktop folder id, then clears it.
     */
    @Nullable
    public static String getArchaicDesktopFolderId() {
        // Read before clearing; a second call returns null.
        final String id = get("desktop_folder_id");
        set("desktop_folder_id", null);
        return id;
    }

    public static boolean isDebugWebView() {
        final String tmp = get("debug_webview");
        return tmp != null && Boolean.valueOf(tmp);
    }

    public static void setDebugWebView(boolean debug) {
        set("debug_webview", Boolean.valueOf(debug).toString());
    }

    /**
     * The user's setting for the local editor. Default will be handled by callers.
     *
     * @return true if preference is set to use local editor, false otherwise.
     */
    public static boolean useLocalEditor() {
        final String tmp = get("use_local_editor");
        // Missing means false.
        return tmp != null && Boolean.valueOf(tmp);
    }

    public static void setUseLocalEditor(boolean useLocalEditor) {
        set("use_local_editor", Boolean.valueOf(useLocalEditor).toString());
    }

    /**
     * The URL for the websocket connection.
     */
    @Nullable
    public static String getArchaicWebsocketUrl() {
        // Read before clearing, so the URL is returned once only.
        final String url = get("websocket_url");
        set("websocket_url", null);
        return url;
    }

    /**
     * A random session id, created and persisted on first use.
     */
    public static String getSessionId() {
        String sessionId = get("presence_session_id");
        if (sessionId == null) {
            // Created only when none is stored; every later call returns the same persisted UUID
            // string.
            sessionId = UUID.randomUUID().toString();
            set("presence_session_id", sessionId);
        }
        return sessionId;
    }

    /**
     * Reads then writes: a missing count is stored as "1", and "2" becomes "3".
     */
    public static void incrementRatingsOpenCount() {
        set("ratings_open_count", String.valueOf(getRatingsOpenCount() + 1));
    }

    public static int getRatingsOpenCount() {
        final String count = get("ratings_open_count");
        return count == null ? 0 : Integer.parseInt(count);
    }

    /**
     * The first call for a key stores the current time and returns it; later calls return that
     * stored value, so the timestamp stays fixed from its first read.
     */
    private static long getOrSetTimestampMillis(String pref) {
        long timestamp;
        final String timeStr = get(pref);
        if (timeStr == null) {
            timestamp = System.currentTimeMillis();
            set(pref, String.valueOf(timestamp));
        } else {
            timestamp = Long.parseLong(timeStr);
        }
        return timestamp;
    }

    public static long getAppInstallMillis() {
        return getOrSetTimestampMillis("app_install_millis");
    }

    /**
     * @return The timestamp for when the current version of the app was first opened
     */
    public static long getAppUpdateMillis() {
        // The key includes the version code, for example "app_update_millis_42", so each new
        // version code starts a fresh timestamp on its first read.
        return getOrSetTimestampMillis("app_update_millis_" + Config.getVersionCode());
    }

    public static void setRatingsRated() {
        set("ratings_rated", Boolean.TRUE.toString());
    }

    public static boolean getRatingsRated() {
        // Only the key's presence is checked; any stored value counts as rated.
        return get("ratings_rated") != null;
    }

    public static void setPromptToAddContacts(boolean enabled) {
        set("prompt_to_add_contacts", String.valueOf(enabled));
    }

    public static boolean getPromptToAddContacts() {
        final String timeStr = get("prompt_to_add_contacts");
        // Missing or any text other than "true" gives false.
        return timeStr != null && Boolean.parseBoolean(timeStr);
    }

    /**
     * The DownloadManager id of the app update being downloaded (AppUpdater); -1 when none.
     */
    public static void setDownloadId(long downloadId) {
        set("download_id", String.valueOf(downloadId));
    }

    public static long getDownloadId() {
        final String value = get("download_id");
        // -1 means no download is recorded.
        return value == null ? -1 : Long.parseLong(value);
    }

    /**
     * App updates outside the store (AppUpdater) are for employees only.
     */
    public static boolean isUpdateEnabled() {
        // Gated on the same stored employee flag as isEmployee.
        return isEmployee();
    }

    /**
     * The Baidu push channel id of this run. Held in memory only: the key is on the DENYLIST, so it
     * is never stored with SharedPreferences.
     */
    private static volatile String sBaiduChannelId;

    public static void setBaiduChannelId(@Nullable String channelId) {
        // Not persisted, so it is null again after the process restarts until set is called.
        sBaiduChannelId = channelId;
    }

    @Nullable
    public static String getBaiduChannelId() {
        return sBaiduChannelId;
    }

    public static void setCellularUpdateEnabled(boolean enabled) {
        set("cellular_update_enabled", String.valueOf(enabled));
    }

    public static boolean isCellularUpdateEnabled() {
        final String value = get("cellular_update_enabled");
        // Defaults to true when never set; only a stored value other than "true" turns it off.
        return value == null || Boolean.parseBoolean(value);
    }

    public static void setCollapseAllNotificationsEnabled(boolean enabled) {
        set("collapse_all_notifications", String.valueOf(enabled));
    }

    public static boolean isCollapseAllNotificationsEnabled() {
        final String value = get("collapse_all_notifications");
        // Defaults to false when never set.
        return value != null && Boolean.parseBoolean(value);
    }

    public static void setInboxWidgetType(int widgetId, InboxWidgetType widgetType) {
        set("inbox_widget_type_" + widgetId, widgetType == null ? null : String.valueOf(widgetType.ordinal()));
    }

    public static InboxWidgetType getInboxWidgetType(int widgetId) {
        final String value = get("inbox_widget_type_" + widgetId);
        // Missing gives ALL_UPDATES; "1" gives UNREAD.
        return value == null ? InboxWidgetType.ALL_UPDATES : InboxWidgetType.values()[Integer.parseInt(value)];
    }

    public static void setDocumentWidgetDocId(int widgetId, String docId) {
        set("document_widget_doc_id_" + widgetId, docId);
    }

    public static String getDocumentWidgetDocId(int widgetId) {
        return get("document_widget_doc_id_" + widgetId);
    }

    public static void setInboxType(String key, int type) {
        set("inbox_type_" + key, "" + type);
    }

    public static int getInboxType(String key) {
        final String value = get("inbox_type_" + key);
        // Missing gives 0.
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static String serialize(Rect r) {
        // Example: Rect(10, 20, 30, 40) becomes "10x20x30x40", which deserialize splits back on
        // "x".
        return r.left + "x" + r.top + "x" + r.right + "x" + r.bottom;
    }

    private static Rect deserialize(String s) {
        String[] parts = s.split("x");
        try {
            // Fewer than four parts or a non-number part throws here; the catch logs it and yields
            // null instead of a Rect.
            return new Rect(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
        } catch (Exception e) {
            Logging.logException(TAG, e);
            return null;
        }
    }

    public static void setDocumentWidgetDimens(int widgetId, Rect dimens) {
        set("document_widget_dimens_" + widgetId, dimens == null ? null : serialize(dimens));
    }

    public static Rect getDocumentWidgetDimens(int widgetId) {
        String value = get("document_widget_dimens_" + widgetId);
        // Null both when nothing is stored and when the stored text cannot be parsed.
        return value == null ? null : deserialize(value);
    }

    /**
     * The base URL of the backend server.
     */
    public static void setHost(@Nullable byte[] url) {
        set("host", url == null ? null : Base64.encodeToString(url, Base64.DEFAULT));
    }

    @Nullable
    public static byte[] getHost() {
        final String hostStr = get("host");
        // Decodes with the same DEFAULT flag used in setHost, so the bytes round-trip unchanged.
        return hostStr == null ? null : Base64.decode(hostStr, Base64.DEFAULT);
    }

    public static void setServer(String server) {
        set("server", server);
    }

    @Nullable
    public static String getServer() {
        return get("server");
    }

    /**
     * Writes the ID, the current version code and an expiry 8 hours from now;
     * getGcmOrFcmRegistrationId treats the three keys as one unit.
     */
    public static void setGcmOrFcmRegistrationId(String registrationId) {
        set("gcm_registration_id", registrationId);
        set("gcm_app_version_code", String.valueOf(Config.getVersionCode()));

        // Invalidate cached GCM/FCM registration ID after 8 hours.
        set("gcm_expiration_millis", String.valueOf(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(8)));
    }

    @Nullable
    public static String getGcmOrFcmRegistrationId() {
        // Example: an ID stored at time T and read at T plus 9 hours fails the expiry check, so
        // all three keys are cleared and null is returned.
        if (get("gcm_registration_id") != null && !isGcmOrFcmIdValid()) {
            Logging.i(TAG, "App version updated or ID expired, invalidating GCM/FCM registration ID.");
            set("gcm_registration_id", null);
            set("gcm_app_version_code", null);
            set("gcm_expiration_millis", null);
        }

        String gcmOrFcmRegistrationId = get("gcm_registration_id");
        Logging.d(TAG, "getGcmOrFcmRegistrationId: " + gcmOrFcmRegistrationId);
        return gcmOrFcmRegistrationId;
    }

    private static boolean isGcmOrFcmIdValid() {
        final String appVersionCode = get("gcm_app_version_code");
        // A missing version code becomes "", which never equals a real version code, so the ID
        // counts as invalid.
        final String storedAppVersionCode = appVersionCode == null ? "" : appVersionCode;
        final String expirationMillis = get("gcm_expiration_millis");
        // A missing expiry becomes "0", which is always in the past, so the ID counts as invalid.
        final String storedExpirationMillis = expirationMillis == null ? "0" : expirationMillis;
        // Valid only if the ID was stored under the running version code and its expiry is still
        // in the future.
        final boolean valid = storedAppVersionCode.equals(String.valueOf(Config.getVersionCode()))
               && Long.parseLong(storedExpirationMillis) > System.currentTimeMillis();
        Logging.d(TAG, "isGcmOrFcmIdValid: " + valid);
        return valid;
    }

    public static String getAdvertisingId() {
        return get("advertising_id");
    }

    public static void setAdvertisingId(String advertisingId) {
        set("advertising_id", advertisingId);
    }

    /**
     * Last known account response data.
     */
    public static void setLastAccountResponse(@Nullable byte[] accountResponse) {
        set("account_response", accountResponse == null ? null : Base64.encodeToString(accountResponse, Base64.DEFAULT));
    }

    @Nullable
    public static byte[] getLastAccountResponse() {
        final String accountResponseStr = get("account_response");
        return accountResponseStr == null ? null : Base64.decode(accountResponseStr, Base64.DEFAULT);
    }

    /**
     * The email address of the last signed in account.
     */
    public static void setLastAccountEmail(String email) {
        set("last_account_email", email);
    }

    @Nullable
    public static String getLastAccountEmail() {
        return get("last_account_email");
    }

    public static boolean isBackgroundSyncOn() {
        String syncAsd = get("background_sync");
        // Defaults to true when never set.
        return syncAsd == null || Boolean.valueOf(syncAsd);
    }

    public static void setBackgroundSync(boolean value) {
        set("background_sync", Boolean.valueOf(value).toString());
    }

    public static boolean isUpdateLoopNotificationOn() {
        String syncAsd = get("update_loop_notification");
        // Defaults to false when never set.
        return syncAsd != null && Boolean.valueOf(syncAsd);
    }

    public static void setUpdateLoopNotification(boolean value) {
        set("update_loop_notification", Boolean.valueOf(value).toString());
    }

    public static boolean isShowClientMetricsOn() {
        final String showClientMetrics = get("show_client_metrics");
        return showClientMetrics != null && Boolean.valueOf(showClientMetrics);
    }

    public static void setShowClientMetrics(boolean showTimings) {
        set("show_client_metrics", Boolean.valueOf(showTimings).toString());
    }

    public static void setKeyboardHeightGuess(int windowHeight) {
        set("keyboard_height", String.valueOf(windowHeight));
    }

    public static int getKeyboardHeightGuess() {
        final String keyboardHeightGuess = get("keyboard_height");
        // Missing gives 0.
        return keyboardHeightGuess == null ? 0 : Integer.valueOf(keyboardHeightGuess);
    }

    @Nullable
    public static byte[] getSearchRecentItems(String searchKey) {
        final String keyedSearchRecenItems = get("search_recent_items_" + searchKey);
        // Decodes with the same DEFAULT flag used in setSearchRecentItems; each searchKey has its
        // own entry.
        return keyedSearchRecenItems == null ? null : Base64.decode(keyedSearchRecenItems, Base64.DEFAULT);
    }

    public static void setSearchRecentItems(String searchKey, byte[] serializedRecents) {
        set("search_recent_items_" + searchKey, Base64.encodeToString(serializedRecents, Base64.DEFAULT));
    }

    @Nullable
    public static String getStartupUserId() {
        return get("startup_user_id");
    }

    public static void setStartupUserId(String userId) {
        set("startup_user_id", userId);
    }

    /**
     * Remembers the last-viewed tab for a given account.
     */
    public static NavTab getPersistedTab(String accountName) {
        // A tab never stored for this account gives INBOX through NavTab.parse.
        return NavTab.parse(get("persisted_tab_id_" + accountName));
    }

    /**
     * Remembers the last-viewed tab for a given account.
     */
    public static void setPersistedTab(String accountName, NavTab tab) {
        set("persisted_tab_id_" + accountName, Integer.toString(tab.ordinal()));
    }

    /**
     * Remembers the inbox tab last shown to a given user; 0, the first tab, when none was stored.
     */
    public static int getInboxTab(String userId) {
        String tab = get("inbox_tab_" + userId);
        return tab == null ? 0 : Integer.parseInt(tab);
    }

    public static void setInboxTab(String userId, int tab) {
        set("inbox_tab_" + userId, Integer.toString(tab));
    }
}
