/*
 * Wraps a synced user record (the syncer.User proto) and gives read accessors that mostly return
 * null, zero or an empty list while the record is still loading. Related objects such as the
 * sidebar folder, company and documents are looked up through the Syncer that SyncerManager
 * returns for this object's user id, and presence comes from that syncer's database. Methods that
 * change the user build UpdateUser or UpdateUserLimited requests and send them through
 * callHandlerAsync with a null final argument. Profile, grid and logo bitmaps come from
 * ProfilePictureCache, keyed by hashes computed from the proto's image lists. Static rollout
 * helpers read SyncerManager flags, and slidesDeprecated combines one of them with company
 * settings.
 */
package com.syrovio.model;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.EmojiData;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Dates;
import com.syrovio.proto.files;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.http;
import com.syrovio.proto.syncer;
import com.syrovio.proto.teams;
import com.syrovio.proto.threads;
import com.syrovio.proto.users;
import com.syrovio.quip.R;
import com.syrovio.quip.RolloutStateManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own user entity: getUser returns this object.
 */
public class DbUser extends DbObject<syncer.User> implements DbObject.Entity {
  static {
    Logging.tag(DbUser.class);
  }

  DbUser(ByteString latestUserId, ByteString protoBytes) {
    super(latestUserId, protoBytes);
  }

  @Override
  public Parser<syncer.User> getProtoParser() {
    return syncer.User.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.User proto) {
    return proto.getIdBytes();
  }

  /**
   * Gives null while loading; otherwise it fetches the folder by id from this user's syncer, and
   * the cast expects a DbFolder at that id.
   */
  public DbFolder getSidebarFolder() {
    return isLoading() ? null :
        (DbFolder) SyncerManager.get(getUserId()).getObject(getProto().getSidebarFolderIdBytes());
  }

  /**
   * Works on the signed-in user of the activity's syncer and does nothing while that record loads.
   * The seen mark only moves forward: with a stored value of 100 and a database maximum of 150, a
   * request sets 150; with a maximum of 90, nothing is sent.
   */
  public static void updateSeenSignals(Activity context) {
    Syncer syncer = SyncerManager.get(context);
    DbUser self = (DbUser) syncer.getObject(syncer.getUserId());
    if (self.isLoading()) return;
    long maxSignal = syncer.getDatabase().getMaxUnseenSignalUsec();
    if (maxSignal > self.getProto().getSeenSignalsUsec()) {
      handlers.UpdateUserLimited.Request.Builder request = handlers.UpdateUserLimited.Request.newBuilder();
      request.setSeenSignalsUsec(maxSignal);
      syncer.getDatabase().callHandlerAsync(RpcOperations.Operation.UPDATE_USER_LIMITED, request.build(),
          handlers.UpdateUserLimited.Response.getDefaultInstance().getParserForType(), null);
    }
  }

  @Override public String getName() {
    return isLoading() ? null : getProto().getName();
  }

  public String getCompanyId() {
    return isLoading() ? null : getProto().getCompanyId();
  }

  public long getCreatedUsec() {
    return isLoading() ? 0L : getProto().getCreatedUsec();
  }

  public List<users.Pictures.Image> getPictures() {
    return isLoading() ? Collections.<users.Pictures.Image>emptyList() : getProto().getPicturesList();
  }

  /**
   * Passes originalWidth as both width and height, so the request is for a square picture.
   */
  public Bitmap getProfilePicture(int originalWidth, ProfilePictureCache.Listener callback) {
    return ProfilePictureCache.instance().getProfilePicture(
        getPictures(), originalWidth, originalWidth, callback);
  }

  public Bitmap solitaryGridPicture(ProfilePictureCache.GridSpec grid, ProfilePictureCache.Listener callback) {
    return getGridPicture(grid, ProfilePictureCache.GridItem.SOLITARY, callback);
  }

  public Bitmap primaryGridPicture(ProfilePictureCache.GridSpec grid, ProfilePictureCache.Listener callback) {
    return getGridPicture(grid, ProfilePictureCache.GridItem.PRIMARY, callback);
  }

  public Bitmap secondaryGridPicture(ProfilePictureCache.GridSpec grid, ProfilePictureCache.Listener callback) {
    return getGridPicture(grid, ProfilePictureCache.GridItem.SECONDARY, callback);
  }

  public Bitmap tertiaryGridPicture(ProfilePictureCache.GridSpec grid, ProfilePictureCache.Listener callback) {
    return getGridPicture(grid, ProfilePictureCache.GridItem.TERTIARY, callback);
  }

  /**
   * Gives null while loading, and for initials pictures on every grid slot except SOLITARY;
   * getGridPicture passes that null hash on to the cache.
   */
  private String getProfileHash(ProfilePictureCache.GridSpec grid, ProfilePictureCache.GridItem item) {
    if (isLoading()) return null;
    // For initials pictures, only the solitary grid image has a hash.
    if (getProto().getPicturesIsInitials() && !item.equals(ProfilePictureCache.GridItem.SOLITARY)) return null;
    return ProfilePictureCache.hashForGrid(getPictures(), grid, item);
  }

  private Bitmap getGridPicture(ProfilePictureCache.GridSpec grid, ProfilePictureCache.GridItem item,
      ProfilePictureCache.Listener callback) {
    return ProfilePictureCache.instance().getProfilePictureForHash(
        getProfileHash(grid, item), grid, item, callback);
  }

  private List<files.Image> companyLogoPictures() {
    if (isLoading()) return Collections.emptyList();
    return getProto().getCompanyData().getLogo().getImagesList();
  }

  /**
   * The logo variant is picked with originalSize converted from dp to pixels, while the cache call
   * below receives originalSize unconverted.
   */
  public Bitmap getCompanyLogoForUser(int originalSize, ProfilePictureCache.Listener callback) {
    String logoHash = ProfilePictureCache.logoHashForSize(
        companyLogoPictures(), DisplayMetrics.dp2px(originalSize));

    if (logoHash == null) return null;  // logo not available

    return ProfilePictureCache.instance().getProfilePictureForHash(
        logoHash, originalSize, originalSize, callback, false);
  }

  /**
   * Checks in priority order: a set status summary, then offline text, then the first titled
   * document being edited, then one being viewed (active, then active2), then plain "Online".
   */
  public String getPresenceSnippet() {
    if (getStatus() != null) {
      return getStatus().getSummary();
    }

    syncer.PresenceInfo info = getPresenceInfo();
    if (!info.getOnline()) {
      long lastSeenSec = info.getLastOnline();
      if (lastSeenSec == 0) {
        return Localization.__("Offline");
      } else {
        // lastOnline is in seconds and Date takes milliseconds, so 60 becomes 60000.
        String snippet = Dates.label(new Date(lastSeenSec * 1000L), Dates.TimeLabelStyle.Relative);
        return Localization.format(Localization.__("Last online %(time)s"), ImmutableMap.of("time", snippet));
      }
    } else {
      String snippet;

      for (int i = 0, n = info.getEditingDocIdsCount(); i < n; ++i) {
        snippet = formatDocTitle(Localization.__("Editing \"%(title)s\""), info.getEditingDocIdsBytes(i));
        if (snippet != null) {
          return snippet;
        }
      }

      for (int i = 0, n = info.getActiveDocIdsCount(); i < n; ++i) {
        snippet = formatDocTitle(Localization.__("Viewing \"%(title)s\""), info.getActiveDocIdsBytes(i));
        if (snippet != null) {
          return snippet;
        }
      }

      for (int i = 0, n = info.getActive2DocIdsCount(); i < n; ++i) {
        snippet = formatDocTitle(Localization.__("Viewing \"%(title)s\""), info.getActive2DocIdsBytes(i));
        if (snippet != null) {
          return snippet;
        }
      }

      return Localization.__("Online");
    }
  }


  /**
   * Gives null when the document is still loading or its effective title is empty, so the loops in
   * getPresenceSnippet move on to the next id.
   */
  private String formatDocTitle(String template, ByteString threadId) {
    DbDocument thread = (DbDocument) getObject(threadId);
    if (!thread.isLoading()) {
      String title = thread.getThread().getEffectiveTitle();
      if (!title.isEmpty()) {
        return Localization.format(template, ImmutableMap.of("title", title));
      }
    }
    return null;
  }

  /**
   * False without a syncer or for an anonymous session. For the signed-in user's own record, the
   * websocket connection state is the answer; any other user is checked against the presence
   * tracker.
   */
  public boolean isOnline() {
    Syncer syncer = SyncerManager.get(getUserId());
    if (syncer == null || syncer.isAnonymous()) {
      return false;
    }
    return (getId().equals(syncer.getUserId()))
        ? syncer.isWebsocketConnected() :
        syncer.getDatabase().getPresence().isUserActive(getId());
  }

  public syncer.PresenceInfo getPresenceInfo() {
    return SyncerManager.get(getUserId()).getDatabase().getPresence().getUserInfo(getId());
  }

  /**
   * Returns a drawable resource id, or 0 for no icon. An online device type missing from
   * DEVICE_IMAGES also gives 0. An offline but loaded user with push enabled gets the phone icon.
   */
  public int getDeviceType() {
    int image = 0;

    syncer.PresenceInfo info = getPresenceInfo();
    if (info.getOnline()) {
      Integer deviceImage = DEVICE_IMAGES.get(info.getDevice());
      image = (deviceImage != null) ? deviceImage : 0;
    } else if (!isLoading() && getProto().getPush()) {
      image = DEVICE_IMAGES.get(http.Device.Type.ANDROID_PHONE);
    }

    return image;
  }

  /**
   * Returns the first hybrid in list order whose workgroup security flag is set, or null if there
   * is none.
   */
  public syncer.WorkgroupCompanyHybrid getSecurityEnabledWorkgroupCompanyHybrid() {
    for (syncer.WorkgroupCompanyHybrid w : getProto().getWorkgroupCompanyHybridsList()) {
      if (w.getWorkgroupSecurity()) {
        return w;
      }
    }
    return null;
  }

  public threads.Theme.Type getDefaultTheme() {
    return getProto().getUserPreferences().getDefaultTheme().getType();
  }

  /**
   * Sends only a preferences message with the theme type set. The local proto is not changed here,
   * so getDefaultTheme keeps its old value until the record is updated.
   */
  public void setDefaultTheme(threads.Theme.Type theme) {
    handlers.UpdateUser.Request.Builder qr = handlers.UpdateUser.Request.newBuilder();
    users.UserPreferences.Builder up = users.UserPreferences.newBuilder();
    threads.Theme.Builder ct = threads.Theme.newBuilder();
    ct.setType(theme);
    up.setDefaultTheme(ct);
    qr.setUserPreferences(up);
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_USER,
        qr.build(),
        handlers.UpdateUser.Response.getDefaultInstance().getParserForType(),
        null);
  }

  /**
   * Each loaded signal that is unread at the current value replaces it with its own unread time,
   * starting from 1. The final value depends on the index order and on isUnreadAt.
   */
  public void markAllSignalsAsRead() {
    Syncer syncer = SyncerManager.get(getUserId());
    Index<DbSignal> index = syncer.getIndexes().getSignals();
    long minSignalUsec = 1;
    for (int n = 0; n < index.count(); ++n) {
      DbSignal signal = index.get(n);
      if (!signal.isLoading() && signal.isUnreadAt(minSignalUsec)) {
        minSignalUsec = signal.getProto().getUnreadUsec();
      }
    }

    handlers.UpdateUserLimited.Request.Builder qr = handlers.UpdateUserLimited.Request.newBuilder();
    // The read and seen marks are each set only when they move past the stored values. The request
    // is sent even if neither field is set.
    if (minSignalUsec > getProto().getReadSignalsUsec()) {
      qr.setReadSignalsUsec(minSignalUsec);
    }

    long maxUnseenUsec = syncer.getDatabase().getMaxUnseenSignalUsec();
    if (maxUnseenUsec > getProto().getSeenSignalsUsec()) {
      qr.setSeenSignalsUsec(maxUnseenUsec);
    }

    syncer.getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_USER_LIMITED,
        qr.build(),
        handlers.UpdateUserLimited.Response.getDefaultInstance().getParserForType(),
        null);
  }

  /**
   * Keys the entries by organization id; if an id repeats, the later entry wins.
   */
  public Map<String, syncer.User.SalesforceAuthData> integrationDataByOrgIdMap() {
    Map<String, syncer.User.SalesforceAuthData> integrationDataByOrgIdMap = new HashMap<>();
    for (syncer.User.SalesforceAuthData salesforceAuthData : getProto().getSalesforceIntegrationDataList()) {
      integrationDataByOrgIdMap.put(salesforceAuthData.getOrganizationId(), salesforceAuthData);
    }
    return integrationDataByOrgIdMap;
  }

  /**
   * A missing company counts as enabled. A company that is still loading counts as disabled.
   * Otherwise either the company's disabled flag or its remote-work trial disables the
   * integrations.
   */
  public boolean salesforceIntegrationsDisabled() {
    DbCompany company = (DbCompany) SyncerManager.get(getUserId())
        .getObject(getProto().getCompanyIdBytes());
    if (company == null) {
      return false;
    }
    if (company.isLoading()) {
      return true;
    }
    return company.getProto().getSalesforceIntegrationsDisabled()
        || (company.getProto().getIsRemoteWorkTrial());
  }

  /**
   * Without loaded company data, the rollout flag alone decides. With data, DEPRECATE_NOW
   * deprecates either way, and DEPRECATE_BEFORE_CONTRACT deprecates only while the rollout is on;
   * any other group never deprecates.
   */
  public boolean slidesDeprecated() {
    DbCompany company = (DbCompany) SyncerManager.get(getUserId())
        .getObject(getProto().getCompanyIdBytes());
    if (company == null || company.isLoading()) {
      return rolloutDeprecateSlides();
    }

    boolean instantlyDeprecateSlides =  company.getProto().getDeprecateSlidesGroup() ==
        teams.DeprecateSlidesGroup.Type.DEPRECATE_NOW;
    if (!rolloutDeprecateSlides()) {
      return instantlyDeprecateSlides;
    }
    //  In rollout: also deprecate for companies before their contract.
    return instantlyDeprecateSlides ||
        company.getProto().getDeprecateSlidesGroup() ==
            teams.DeprecateSlidesGroup.Type.DEPRECATE_BEFORE_CONTRACT;
  }

  public UserStatus getStatus() {
    if (isLoading()) {
      return null;
    }

    users.UserPreferences.Status status =
        getProto().getUserPreferences().getStatus();
    // emoji and status text are not required, if they are both blank, no status is set:
    if (status.getEmoji().isEmpty() && status.getStatus().isEmpty()) {
      return null;
    }

    // expiration is optional, if not present assume it doesn't have one. If its expiration
    // is set and in the past assume that it is expired:
    if (status.getExpirationUsec() != 0
        && status.getExpirationUsec() < Dates.usecNow()) {
      return null;
    }

    return new UserStatus(status.getEmoji(), status.getStatus());
  }

  /**
   * For a positive count, takes reaction usages in stored order, skipping entries that lack a name
   * or count, up to count. It then pads with default emojis not yet present, up to min(defaults
   * size, count). Example: with count 5, two usable usages and at least five defaults, the result
   * is those two plus the first three defaults not already listed.
   */
  public List<String> getMostUsedEmojis(int count) {
    if (isLoading()) {
      return trimList(EmojiData.DEFAULT_EMOJIS, count);
    }
    List<users.ReactionUsage> likesList = getProto().getReactionUsagesList();
    List<String> list = new ArrayList<>(Math.min(count, likesList.size()));
    for (users.ReactionUsage usage : likesList) {
      if (!usage.hasEmojiName() || !usage.hasCount()) {
        continue;
      }
      list.add(usage.getEmojiName());
      if (list.size() == count) {
        break;
      }
    }
    // Padding never goes past the default list's size, so a count larger than the number of
    // defaults can return fewer than count entries.
    List<String> defaults = EmojiData.DEFAULT_EMOJIS;
    int defaultCount = Math.min(defaults.size(), count);
    if (list.size() < defaultCount) {
      for (String d : defaults) {
        if (!list.contains(d)) {
          list.add(d);
          if (list.size() >= defaultCount) {
            break;
          }
        }
      }
    }
    return list;
  }

  /**
   * Returns the organization id of the first entry marked default, or null while loading or when
   * no entry is marked.
   */
  public String getSalesforceDefaultOrgId() {
    if (isLoading()) {
      return null;
    }
    for (syncer.User.SalesforceAuthData syncData : getProto().getSalesforceIntegrationDataList()) {
      if (syncData.getIsDefault()) {
        return syncData.getOrganizationId();
      }
    }
    return null;
  }

  /**
   * Returns a tone only when the skin-tone rollout is on and the preference is set; otherwise it
   * returns null.
   */
  public String getEmojiSkinTone() {
      if (isLoading()) return null;
      users.UserPreferences pref = getProto().getUserPreferences();
      if (RolloutStateManager.rolloutEmojiSkinTone() && !isLoading() && pref.hasEmojiSkinTone()) {
        return pref.getEmojiSkinTone();
      }
      return null;
  }

  public static long linkSettingCutoffTimeForFreeAccount() {
    // clear() zeroes every field, so the result is local midnight of the set day in the default
    // time zone, given as epoch milliseconds.
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(Calendar.YEAR, 2022);
    calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
    calendar.set(Calendar.DAY_OF_MONTH, 11);
    return calendar.getTime().getTime();
  }

  /**
   * Returns a subList view of the first max items when the list is longer; otherwise it returns
   * the same list object.
   */
  private static final <T> List<T> trimList(List<T> list, int max) {
    return max < list.size() ? list.subList(0, max) : list;
  }

  /**
   * Holds a resolved status for display. Empty inputs become null, and an emoji name with no known
   * character is kept as ":name:".
   */
  public static class UserStatus {
    private final String _emoji;
    private final String _status;

    private static final String DEFAULT_STATUS_EMOJI = EmojiData.getEmoji("speech_balloon");

    public UserStatus(String emoji, String status) {
      if (emoji.length() > 0) {
        final String emojiBytes = EmojiData.getEmoji(emoji);
        _emoji = emojiBytes != null ? emojiBytes : ":" + emoji + ":";
      } else {
        _emoji = null;
      }
      _status = status.length() > 0 ? status : null;
    }

    /**
     * Fills in a speech-balloon emoji only when there is status text but no emoji.
     */
    public String getEmoji() {
      return _emoji == null && _status != null ? DEFAULT_STATUS_EMOJI : _emoji;
    }

    public String getStatus() {
      return _status;
    }

    /**
     * Joins emoji and text with one space, for example "X busy". With one part missing, only the
     * other part is shown. With both missing, the result is "".
     */
    public String getSummary() {
      String s = "";
      final String emoji = getEmoji();
      if (emoji != null) {
        s = s + emoji;
      }
      final String status = getStatus();
      if (status != null) {
        if (s.length() > 0) {
          s += " ";
        }
        s += status;
      }
      return s;
    }

  }

  /**
   * Maps device types to presence icons: web, Mac and Windows to the web icon, phones and mobile
   * web to the phone icon, tablets to the tablet icon. Unlisted types look up as null.
   */
  private static final Map<http.Device.Type, Integer> DEVICE_IMAGES =
      ImmutableMap.<http.Device.Type, Integer>builder()
          .put(http.Device.Type.WEB,            R.drawable.presence_web)
          .put(http.Device.Type.MAC,            R.drawable.presence_web)
          .put(http.Device.Type.WINDOWS,        R.drawable.presence_web)
          .put(http.Device.Type.IPHONE,         R.drawable.presence_phone)
          .put(http.Device.Type.IPAD,           R.drawable.presence_tablet)
          .put(http.Device.Type.ANDROID_PHONE,  R.drawable.presence_phone)
          .put(http.Device.Type.ANDROID_TABLET, R.drawable.presence_tablet)
          .put(http.Device.Type.MOBILE_WEB,     R.drawable.presence_phone)
          .build();

  /**
   * Each rollout helper returns the SyncerManager rollout flag for its fixed numeric id.
   */
  public static boolean rolloutMobileCache10x() {
    return SyncerManager.getRollout(442);
  }

  public static boolean rolloutEditMessageOnMobile() {
    return SyncerManager.getRollout(556);
  }

  public static boolean rolloutAndroidNewChat() {
    return SyncerManager.getRollout(615);
  }
  public static boolean rolloutAndroidNewActivityLogAndDocs() {
    return SyncerManager.getRollout(645);
  }
  public static boolean rolloutAllowLikesForNewMessageTypes() {return SyncerManager.getRollout(1082);}
  public static boolean rolloutDeprecateSlides() {return SyncerManager.getRollout(1114);}
  public static boolean rolloutLdmAutocompleteRedesign() {return SyncerManager.getRollout(1173); }
  public static boolean rolloutSendRootIdSubscription() {return SyncerManager.getRollout(1211); }
  public static boolean rolloutLdmEditableInsertableAndroid() {
    return SyncerManager.getRollout(1170);
  }
  public static boolean rolloutLdmAndroidEditRecord() {
    return SyncerManager.getRollout(1237);
  }
  public static boolean rolloutAndroidFolderRedesign() {return SyncerManager.getRollout(1311); }

  public static boolean rolloutReduceLinkSharingAbuse() {return SyncerManager.getRollout(1364);}

  @Override public DbUser getUser() {
    return this;
  }
}
