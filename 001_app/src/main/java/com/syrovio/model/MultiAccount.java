/*
 * Keeps the signed-in accounts as one app-wide object built lazily on the first instance() call,
 * either from a serialized MultiAccountData proto in Prefs or by moving older single-account Prefs
 * values into a new proto. An in-memory map from each account's user id bytes to its AccountData
 * sits beside the proto and is used for lookups. Each change rebuilds the immutable proto and
 * writes it back to Prefs. The foremost user id picks the account whose token, desktop folder and
 * websocket URL the getters return. All public members lock on the instance, and instance() locks
 * on the class.
 */
package com.syrovio.model;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.proto.ChangeLog;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.util.Protos;
import com.syrovio.docs.ChannelGroups;
import com.syrovio.push.Channel;
import com.syrovio.proto.syncer.MultiAccountData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A wrapper around our multi-account stored data.
 * This used to be stored as individual values in Prefs, but we now store a serialized proto.
 */
public class MultiAccount {
  private static final String TAG = Logging.tag(MultiAccount.class);

  /**
   * Keyed by AccountData.getUserIdBytes(), the UTF-8 bytes of the user id, in proto list order. It
   * must be changed together with _proto. If the list repeats a user id, the later entry replaces
   * the value but the key keeps its first position.
   */
  private final LinkedHashMap<ByteString, MultiAccountData.AccountData> _accountMap;

  /**
   * Null means logged out. loggedIn() and every getter test this field rather than the map.
   */
  @Nullable private MultiAccountData _proto;
  @Nullable private static MultiAccount sInstance;

  /**
   * Only the first call reads Prefs. Later calls return the same object, even after logout() nulls
   * its data.
   */
  public static synchronized MultiAccount instance() {
    if (sInstance == null) {
      sInstance = doInstance();
    }
    return sInstance;
  }

  private static MultiAccount doInstance() {
    byte[] stored = Prefs.getMultiAccountData();
    // Stored proto data takes priority, so the older Prefs values are read only while no proto has
    // been written.
    if (stored != null) {
      Logging.d(TAG, "Found stored multi-account data.");
      MultiAccountData proto = Protos.parse(
          MultiAccountData.getDefaultInstance().getParserForType(), stored);
      return new MultiAccount(proto);
    } else {
      // Fall back to archaic data.
      return new MultiAccount(getArchaicData());
    }
  }

  /**
   * Returns null, meaning logged out, unless all four older string values are present. The
   * employee flag is read but not required. On success the built proto is saved to Prefs, so the
   * next launch takes the stored path. No multi-account id is set on it.
   */
  @Nullable
  private static MultiAccountData getArchaicData() {
    String archaicUserId = Prefs.getArchaicUserId();
    String archaicAccessToken = Prefs.getArchaicAccessToken();
    boolean isEmployee = Prefs.isEmployee();
    String archaicDesktopFolderId = Prefs.getArchaicDesktopFolderId();
    String archaicWebsocketUrl = Prefs.getArchaicWebsocketUrl();

    MultiAccountData proto;
    if (archaicUserId != null
        && archaicAccessToken != null
        && archaicDesktopFolderId != null
        && archaicWebsocketUrl != null) {
      Logging.d(TAG, "Found stored archaic data.");
      MultiAccountData.Builder bob = MultiAccountData.newBuilder();
      bob.setForemostUserId(archaicUserId);
      MultiAccountData.AccountData.Builder abob = MultiAccountData.AccountData.newBuilder();
      abob.setUserId(archaicUserId);
      abob.setSessionToken(archaicAccessToken);
      abob.setEmployee(isEmployee);
      abob.setDesktopFolderId(archaicDesktopFolderId);
      abob.setWebsocketUrl(archaicWebsocketUrl);
      bob.addAccounts(abob);
      proto = bob.build();
      Prefs.setMultiAccountData(proto.toByteArray());
      return proto;
    } else {
      Logging.d(TAG, "Found no stored data, user is logged out.");
      return null;
    }
  }

  /**
   * A null proto leaves the map empty.
   */
  private MultiAccount(@Nullable MultiAccountData proto) {
    _proto = proto;
    _accountMap = Maps.newLinkedHashMap();
    if (_proto != null) {
      for (MultiAccountData.AccountData account : _proto.getAccountsList()) {
        _accountMap.put(account.getUserIdBytes(), account);
      }
    }
  }

  public synchronized boolean loggedIn() {
    return _proto != null;
  }

  /**
   * If multiAccountId matches the stored one, the existing accounts are kept except the anonymous
   * user's. Otherwise only the new account remains and every notification channel is deleted. In
   * both cases the new account is appended, made foremost, saved, and given its own channels.
   */
  public synchronized void addAccount(
      Context context,
      String multiAccountId,
      String userId,
      boolean employee,
      String sessionToken,
      String desktopFolderId,
      String websocketUrl) {
    Logging.d(TAG, "Adding account: " + userId + " for multiAccountId: " + multiAccountId);
    MultiAccountData.Builder bob = MultiAccountData.newBuilder();

    // A null multiAccountId never equals the stored id, so it always takes the clearing branch.
    if (_proto != null && _proto.getMultiAccountId().equals(multiAccountId)) {
      // Authed into the same multi-account as the existing data; keep the existing accounts.
      bob.mergeFrom(_proto);

      // Drop the anonymous user's account, if present.
      for (int i = 0; i < bob.getAccountsCount(); i++) {
        // The loop breaks after the first removal, so at most one entry is dropped and the
        // shifting indexes after removeAccounts are never walked.
        String foreground = Prefs.getAnonymousUserId();
        MultiAccountData.AccountData existing = bob.getAccounts(i);
        if (existing.getUserId().equals(foreground)) {
          bob.removeAccounts(i);
          // The key is rebuilt with copyFromUtf8 so it matches the getUserIdBytes keys the map
          // holds.
          _accountMap.remove(ByteString.copyFromUtf8(foreground));
          break;
        }
      }
    } else {
      // A new account has authed. Clear up any existing data.
      if (!TextUtils.isEmpty(multiAccountId)) {
        bob.setMultiAccountId(multiAccountId);
      }
      String existingMulti = _proto != null && _proto.hasMultiAccountId()
          ? _proto.getMultiAccountId()
          : "";
      Logging.d(
          TAG,
          "Existing multiAccountId ("
              + existingMulti
              + ") does not match new multiAccountId ("
              + (multiAccountId == null ? "" : multiAccountId)
              + "), clearing");
      // The builder here starts empty, so the map is cleared to match. The channel wipe removes
      // every earlier account's channels, not just one account's.
      _accountMap.clear();
      clearNotificationChannels(context);
    }

    MultiAccountData.AccountData.Builder data = MultiAccountData.AccountData.newBuilder();
    data.setUserId(userId);
    data.setSessionToken(sessionToken);
    data.setEmployee(employee);
    data.setDesktopFolderId(desktopFolderId);
    data.setWebsocketUrl(websocketUrl);
    MultiAccountData.AccountData dataProto = data.build();
    // An id already in the map keeps its key and gets the new data as its value.
    _accountMap.put(dataProto.getUserIdBytes(), dataProto);
    bob.addAccounts(dataProto);
    bob.setForemostUserId(userId);
    _proto = bob.build();
    // Saved before the channels are created, so the stored data is updated even if channel setup
    // throws.
    Prefs.setMultiAccountData(_proto.toByteArray());
    Prefs.addDebugInfoToKey("debug_user_ids", userId);
    createNotificationChannels(context, userId);
    // Only ever set to true here. It is cleared back to false only in logout().
    if (dataProto.getEmployee()) {
      Prefs.setEmployee(true);
    }
  }

  /**
   * Does nothing when the id is already foremost or has no account. With no data, getUserId() is
   * null and the map is empty, so this also does nothing.
   */
  public synchronized void setForemostUserId(ByteString userId) {
    if (userId.equals(getUserId())) {
      return;
    }
    if (_accountMap.containsKey(userId)) {
      MultiAccountData.Builder bob = MultiAccountData.newBuilder(_proto);
      bob.setForemostUserIdBytes(userId);
      _proto = bob.build();
      Prefs.setMultiAccountData(_proto.toByteArray());
      MultiAccountData.AccountData account = _accountMap.get(userId);
      Prefs.addDebugInfoToKey("debug_user_ids", userId.toStringUtf8());
      if (account.getEmployee()) {
        Prefs.setEmployee(true);
      }
    }
  }

  /**
   * Notification channels exist only on API 26 and later. The account's channels (the ids that
   * NotificationsHelper posts under, Channel.createId) are created in a group of the account's.
   */
  private static void createNotificationChannels(Context context, String userId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager manager = context.getSystemService(NotificationManager.class);
      // The group's id and name are both the user id, and the setGroup call below uses that same
      // id to link the channels to it.
      manager.createNotificationChannelGroup(ChannelGroups.createChannelGroup(userId, userId));
      for (Channel channel : Channel.getChannels()) {
        // Creates one channel per Channel.getChannels() entry, named from its string resource, at
        // default importance.
        NotificationChannel created = new NotificationChannel(
            Channel.createId(ByteString.copyFromUtf8(userId), channel),
            context.getString(channel.getStringId()), NotificationManager.IMPORTANCE_DEFAULT);
        created.setGroup(userId);
        manager.createNotificationChannel(created);
      }
    }
  }

  /**
   * Deletes all of the app's channels and then all of its groups. It does nothing below API 26.
   */
  private synchronized void clearNotificationChannels(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager manager = context.getSystemService(NotificationManager.class);
      for (NotificationChannel channel : manager.getNotificationChannels()) {
        manager.deleteNotificationChannel(channel.getId());
      }
      for (NotificationChannelGroup group : manager.getNotificationChannelGroups()) {
        manager.deleteNotificationChannelGroup(group.getId());
      }
    }
  }

  /**
   * Resets memory, the stored proto, the debug ids and the employee flag. The object itself stays
   * the singleton, so instance() still returns it, now logged out.
   */
  public synchronized void logout(Context context) {
    Logging.d(TAG, "Clearing multi-account data for logout.");
    clearNotificationChannels(context);
    _proto = null;
    _accountMap.clear();
    Prefs.setMultiAccountData(null);
    Prefs.addDebugInfoToKey("debug_user_ids", null);
    Prefs.setEmployee(false);
    SyncerManager.clearProtoListeners();
  }

  /**
   * Throws NullPointerException when logged out. Copies the multi-account id from the syncer root
   * user's proto only if that proto has one, but always makes the root object's item id foremost.
   */
  public synchronized void updateMultiAccountId(Activity activity) {
    Preconditions.checkNotNull(_proto);
    UserModel lo = ModelStore.getSyncerForContext(activity).getRootObject();
    MultiAccountData.Builder bob = MultiAccountData.newBuilder(_proto);
    if (((ChangeLog.User) lo.getProto2()).hasMultiAccountId()) {
      Logging.d(TAG, "Setting multi account ID to " + ((ChangeLog.User) lo.getProto2()).getMultiAccountId());
      bob.setMultiAccountIdBytes(((ChangeLog.User) lo.getProto2()).getMultiAccountIdBytes());
    }
    bob.setForemostUserIdBytes(lo.getItemId());
    _proto = bob.build();
    Prefs.setMultiAccountData(_proto.toByteArray());
  }

  public synchronized boolean hasAccountForUserId(ByteString userId) {
    return _accountMap.containsKey(userId);
  }

  @Nullable
  public synchronized ByteString getUserId() {
    return _proto == null ? null : _proto.getForemostUserIdBytes();
  }

  @Nullable
  private synchronized MultiAccountData.AccountData getForemostAccount() {
    // The value is read through the map keyed by the foremost id, not by scanning the proto list.
    return _proto == null ? null : _accountMap.get(_proto.getForemostUserIdBytes());
  }

  @Nullable
  public synchronized String getAccessToken() {
    return _proto == null ? null : getForemostAccount().getSessionToken();
  }

  @Nullable
  public synchronized String getAccessTokenForUserId(ByteString userId) {
    return _proto == null ? null : _accountMap.get(userId).getSessionToken();
  }

  @Nullable
  public synchronized ByteString getDesktopFolderId() {
    return _proto == null ? null : getForemostAccount().getDesktopFolderIdBytes();
  }

  @Nullable
  public synchronized String getWebsocketUrl() {
    return _proto == null ? null : getForemostAccount().getWebsocketUrl();
  }

  /**
   * Read-only live view of the map's keys, in insertion order, so it reflects later adds and
   * clears.
   */
  public synchronized Set<ByteString> getAllAccountUserIds() {
    return Collections.unmodifiableSet(_accountMap.keySet());
  }
}
