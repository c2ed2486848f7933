/*
 * Wraps a user record (ChangeLog.User) and derives what the interface shows about a user: name,
 * company and domain, avatars and icons, a status line, reaction suggestions, presence and locked
 * or deprecated state. Most getters return null, zero or an empty list while the record is
 * loading. Some methods, such as getSubscriptionType, getActiveSelection, indexByKey,
 * updateUserLimits, isDeprecated and isLocked, read the record without that check. Presence comes
 * from the parent syncer's connection loader rather than from the record, and updates go out as
 * RPCs through the same syncer. Static helpers report whether numbered features are enabled in the
 * model store.
 */
package com.syrovio.model;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import com.syrovio.model.ContactPhotoCache.LoadCallback;
import com.syrovio.model.ContactPhotoCache.PictureSize;
import com.syrovio.model.ContactPhotoCache.PictureType;

import com.syrovio.core.util.Dates;
import config.DomainFeature;
import app.config.DrawableIds;
import app.ui3.ScreenDensity;
import app.fetch.Logger2;
import app.proto.DeprecationLevel;
import app.proto.EmptyMessage2;
import app.proto.EmptyMessage4;
import app.proto.MessageTypes;
import proto.Page;
import app.proto.Platform;
import app.proto.Profile;
import app.proto.RpcOperations;
import app.proto.ChangeLog;
import app.proto.SyncModel;
import app.proto.ProtoDescriptors;
import app.text3.Emoji;
import app.text3.LocalizedStrings;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserModel extends ModelItem implements ModelItem.Titled {

    /** Tag for logging */
    @SuppressWarnings("unused")
    private static final String TAG = Logger2.tag(UserModel.class);

    /** Platform icon for each presence platform. */
    private static final Map PLATFORM_SIZES = com.google.common.collect.ImmutableMap.builder()
            .put(Platform.WEB, DrawableIds.DESKTOP)
            .put(Platform.MAC, DrawableIds.DESKTOP)
            .put(Platform.WINDOWS, DrawableIds.DESKTOP)
            .put(Platform.IPHONE, DrawableIds.PHONE)
            .put(Platform.IPAD, DrawableIds.TABLET)
            .put(Platform.ANDROID_PHONE, DrawableIds.PHONE)
            .put(Platform.ANDROID_TABLET, DrawableIds.TABLET)
            .put(Platform.MOBILE_WEB, DrawableIds.PHONE)
            .build();

    /**
     * Data that comprise a status.
     */
    public static class StatusInfo {

        /** Default emoji label */
        private static final String DEFAULT_BALLOON = Emoji.getUnicodeForName("speech_balloon");

        /** Emoji label to show the user. */
        private final String label;

        /** The raw emoji name. */
        private final String name;

        /** Detail message to show the user. */
        private final String detail;

        /**
         * Empty values are stored as null.
         */
        public StatusInfo(String name, String detail) {
            // An emoji name with no Unicode form is shown as :name:, e.g. "foo" with no match
            // gives ":foo:".
            if (name.length()>0) {
                this.name = name;
                String u = Emoji.getUnicodeForName(name);
                label = (u!=null) ? u : ":"+name+":";
            } else {
                // An empty name leaves both label and name null.
                label = this.name = null;
            }
            // An empty detail is kept as null, so getLabel and describe need only test for null.
            this.detail = (detail.length()>0) ? detail : null;
        }

        /** Get the emoji label, or the default one when only a detail is set */
        public String getLabel() {
            // A detail with no emoji still gets the speech balloon; with neither set, the result
            // is null.
            return label==null && detail!=null ? DEFAULT_BALLOON : label;
        }

        /** Get the detail message or null */
        public String getDetail() {
            return detail;
        }

        /** Get the string to describe the status */
        public String describe() {
            // Joins label and detail with one space; either one alone is returned as it is, and
            // neither gives an empty string.
            String s = "";
            String label = getLabel();
            if (label!=null) s += label;
            if (detail!=null) {
                if (s.length()>0) s += " ";
                s += detail;
            }
            return s;
        }

    }

    /**
     * Return the first count items of the list or return them
     * all if there are fewer than count.
     */
    private static final List firstItems(List list, int count) {
        // A shortened result is a subList view of the argument; a count at or above the size
        // returns the list itself.
        return count < list.size() ? list.subList(0, count) : list;
    }

    UserModel(ByteString syncIdValue, ByteString parentSyncIdValue) {
        super(syncIdValue, parentSyncIdValue);
    }

    @Override
    public Parser getDescriptor() {
        return ChangeLog.User.getDefaultInstance().getParserForType();
    }

    @Override
    public UserModel getOwner() {
        // A user owns itself.
        return this;
    }

    @Override
    ByteString protoToKey(MessageLite proto) {
        // The user's id bytes are the storage key.
        return getUserRef((ChangeLog.User) proto);
    }

    ByteString getUserRef(ChangeLog.User object) {
        return object.getIdBytes();
    }

    /**
     * Sends the connection's time when it is later than the one stored
     * for the root user.
     */
    public static void reportUserLimit(Activity activity) {
        DocumentSyncer syncer = ModelStore.getSyncerForContext(activity);
        // The root object of the context's syncer is read as a user model.
        UserModel user = (UserModel) syncer.getObjectWrapper(syncer.getRootObjectIdValue());

        // Nothing is sent while the record loads, because the stored time to compare against is
        // not known yet.
        if (user.isLoading()) return;

        long now = syncer.getConnection().getMaxUnseenSignalUsec();
        // Only a later time is sent, e.g. stored 100 and connection 150 sends 150, while stored
        // 150 and connection 100 sends nothing.
        if (now > ((ChangeLog.User) user.getProto2()).getLastActiveTime()) {
            Profile object = Profile.newBuilder().setTimestamp(now).a();
            syncer.getConnection().sendRequest(RpcOperations.Operation.UPDATE_USER_LIMITED,
                object, EmptyMessage4.getDefaultInstance().v(), null);
        }
    }

    /** The id of the user's company, or null while loading. */
    public String getCompanyId() {
        return isLoading() ? null : ((ChangeLog.User) getProto2()).getCompanyId();
    }

    /** The user's company, or null while loading or when the user belongs to none. */
    public ChangeLog.CompanyData getCompany() {
        if (isLoading() || !((ChangeLog.User) getProto2()).hasCompanyData()) return null;
        return ((ChangeLog.User) getProto2()).getCompanyData();
    }

    public String getProfileId() {
        if (isLoading()) return null;

        return ((ChangeLog.User) getProto2()).getProfileId();
    }

    public Bitmap loadThumbnail(int size, ContactPhotoCache.LoadCallback callback) {
        // The requested size is converted from dp to pixels to pick the closest URL; with no URL
        // there is no bitmap.
        String url = ContactPhotoCache.getClosestUrl(getCollaborators(), ScreenDensity.dpToPx(size));
        if (url==null) return null;
        return ContactPhotoCache.getInstance().getBitmap2(url, size, size, callback, false);
    }

    public long getLastUpdated() {
        return isLoading() ? 0L : ((ChangeLog.User) getProto2()).getLastUpdated();
    }

    /** Returns the theme name of this user. */
    public ProtoDescriptors.Theme.ThemeName getSubscriptionType() {
        return ((ChangeLog.User) getProto2()).getUserInfo().getTheme().getType();
    }

    public int getPlatformIconSize() {
        ChangeLog.Entry presence = getPresence();
        // An online user gets their platform's icon; an offline, loaded user marked mobile gets
        // the phone icon; any other case returns 0.
        if (presence.isOnline()) {
            Integer size = (Integer) PLATFORM_SIZES.get(presence.getPlatform());
            if (size!=null) return size;  // Known presence

        } else if (!isLoading()) {
            // Show the phone icon for a mobile user
            if (((ChangeLog.User) getProto2()).isMobile()) return (Integer) PLATFORM_SIZES.get(Platform.ANDROID_PHONE);
        }
        return 0;  // Unknown presence
    }

    /** True for the user of the signed-in account. */
    public boolean isCurrentUser() {
        return getItemId().equals(MultiAccount.instance().getUserId());
    }

    /** The company id as the bytes that folders carry as their organization id. */
    public ByteString getOrganizationId() {
        // Encodes the company id as UTF-8 bytes, or returns null while loading.
        return isLoading() ? null : ByteString.copyFromUtf8(getCompanyId());
    }

    public String getDomain() {
        if (isLoading()) return null;
        MessageTypes.FileListRequest object = ((ChangeLog.User) getProto2()).getUserInfo();
        // A name is returned only when the domain feature is on and the record carries a page
        // token.
        if (DomainFeature.isEnabled() && !isLoading() && object.hasPageToken()) return object.getName();
        return null;
    }

    private String getAvatarUrl(PictureSize size, PictureType type) {
        if (isLoading()) return null;

        // A user limited to a solitary picture gets no URL for any other picture type.
        if(((ChangeLog.User) getProto2()).isSolitaryPictureOnly()) {
            if (!type.equals(PictureType.SOLITARY)) return null;
        }
        return ContactPhotoCache.getPhotoUrl(getPhotos(), size, type);
    }

    public List getSuggestions(int max) {
        // While loading, the default reactions stand in, cut down to max.
        if (isLoading()) return firstItems(Emoji.DEFAULT_REACTIONS, max);

        List<MessageTypes.Entry> recent = ((ChangeLog.User) getProto2()).getRecentReactionsList();
        // Recent valid reactions come first, in record order, up to max.
        List<String> combined = new ArrayList(Math.min(max, recent.size()));
        for (MessageTypes.Entry entry : recent) {
            if (entry.hasEmojiName() && entry.getValid()) {
                combined.add(entry.getEmojiName());
                // Stop once max is reached
                if (combined.size()==max) break;
            }
        }
        // If combination is not full, fill with defaults
        int count = Math.min(Emoji.DEFAULT_REACTIONS.size(), max);
        // Defaults top the list up only to min(defaults, max) and skip names already present, e.g.
        // max 6 with two recent reactions and five defaults sets the target to 5, so three new
        // defaults are added if none repeat.
        if (combined.size()<count) {
            for (String name : Emoji.DEFAULT_REACTIONS) {
                if (!combined.contains(name)) {
                    combined.add(name);
                    // Have enough
                    if (combined.size()>=count) break;
                }
            }
        }
        return combined;
    }

    public List getPhotos() {
        // Returns an empty list while the record loads.
        return isLoading() ? Collections.emptyList() : ((ChangeLog.User) getProto2()).getPhotosList();
    }

    private List getCollaborators() {
        return isLoading() ? Collections.emptyList() :
            ((ChangeLog.User) getProto2()).getPicture().getSizes().getUrlsList();
    }

    public ChangeLog.Entry getPresence() {
        return ModelStore.getSyncer(getParentKey()).getConnection().getLoader().getPresenceInfo(getItemId());
    }

    public String getStatusText() {
        // A set status takes precedence over presence.
        if (getStatus()!=null) return getStatus().describe();

        ChangeLog.Entry presence = getPresence();
        if (!presence.isOnline()) {
            long updated = presence.getLastOnline();
            // The last-online value is in seconds and is multiplied by 1000 for Date; zero means
            // no time is known and gives plain Offline.
            return updated==0L ? LocalizedStrings.localize("Offline") :
                LocalizedStrings.format(LocalizedStrings.localize("Last online %(time)s"),
                    com.google.common.collect.ImmutableMap.of("time", Dates.label(new Date(updated*1000L), Dates.TimeLabelStyle.Relative)));
        } else {
            // Online users show the first editing title that can be formatted, then viewing, then
            // open documents, and fall back to plain Online.
            int count = presence.getEditingCount();
            for (int i=0; i<count; i++) {
                String title = formatWithTitle(LocalizedStrings.localize("Editing \"%(title)s\""), presence.getEditing(i));
                if (title!=null) return title;
            }
            count = presence.getViewingCount();
            for (int i=0; i<count; i++) {
                String title = formatWithTitle(LocalizedStrings.localize("Viewing \"%(title)s\""), presence.getViewing(i));
                if (title!=null) return title;
            }
            count = presence.getOpenCount();
            for (int i=0; i<count; i++) {
                String title = formatWithTitle(LocalizedStrings.localize("Viewing \"%(title)s\""), presence.getOpen(i));
                if (title!=null) return title;
            }
            return LocalizedStrings.localize("Online");
        }
    }

    @Override
    public String getTitle() {
        return isLoading() ? null : ((ChangeLog.User) getProto2()).getName();
    }

    /** The user's record, or null while it loads. */
    public ChangeLog.User getUser() {
        return isLoading() ? null : (ChangeLog.User) getProto2();
    }

    private String formatWithTitle(String pattern, ByteString docId) {
        DocumentModel document = (DocumentModel) findModel(docId);
        // Returns null so the caller tries the next document when this one is loading or its
        // parent title is empty.
        if (document.isLoading() || document.getParent().getTitle().isEmpty()) return null;
        return LocalizedStrings.format(pattern, com.google.common.collect.ImmutableMap.of("title", document.getParent().getTitle()));
    }

    public Bitmap loadIcon(int size, ContactPhotoCache.LoadCallback callback) {
        return ContactPhotoCache.getInstance().getBitmapForList(
            getPhotos(), size, size, callback);
    }

    public String getActiveDocumentName() {
        if (isLoading()) return null;

        // Returns the name of the first active document in list order.
        for (ChangeLog.User.Document active : ((ChangeLog.User) getProto2()).getDocumentsList()) {
            if (active.isActive()) return active.getName();
        }
        return null;
    }

    /** True while the user has a document active (is presenting it). */
    public boolean isPresenting() {
        return getActiveDocumentName() != null;
    }

    /** Returns the first active selection of this user, or null. */
    public ChangeLog.Selection getActiveSelection() {
        for (ChangeLog.Selection sel : ((ChangeLog.User) getProto2()).getSelectionsList()) {
            if (sel.isActive()) return sel;
        }
        return null;
    }

    public FolderModel2 getPrimaryGroup() {
        if (isLoading()) return null;

        DocumentSyncer syncer = ModelStore.getSyncer(getParentKey());
        // The primary group id is resolved through the parent syncer's object wrapper.
        return (FolderModel2) syncer.getObjectWrapper(((ChangeLog.User) getProto2()).getPrimaryGroupId());
    }

    public StatusInfo getStatus() {
        if (isLoading()) return null;

        MessageTypes.FileListRequest.UserNoticeExtra notice = ((ChangeLog.User) getProto2()).getUserInfo().getNotice();
        String state = notice.getEmoji();
        String note = notice.getText();
        // No emoji and no text means no status.
        if (state.isEmpty() && note.isEmpty()) return null;

        long expires = notice.getExpiration();
        // An expiry of zero never expires; otherwise a past expiry, compared in microseconds,
        // hides the status.
        if (expires!=0L && expires<Dates.usecNow()) return null;

        return new StatusInfo(state, note);
    }

    /** Maps each document's name to its entry. */
    @SuppressWarnings("unchecked")
    public Map indexByKey() {
        // A later document with the same name replaces an earlier one.
        Map index = new HashMap();
        for (ChangeLog.User.Document active : ((ChangeLog.User) getProto2()).getDocumentsList()) {
            index.put(active.getName(), active);
        }
        return index;
    }

    public Bitmap loadPrimaryAvatar(PictureSize size, ContactPhotoCache.LoadCallback callback) {
        return loadAvatar(size, PictureType.PRIMARY, callback);
    }

    public Bitmap loadSecondaryAvatar(PictureSize size, ContactPhotoCache.LoadCallback callback) {
        return loadAvatar(size, PictureType.SECONDARY, callback);
    }

    public Bitmap loadSolitaryAvatar(PictureSize size, ContactPhotoCache.LoadCallback callback) {
        return loadAvatar(size, PictureType.SOLITARY, callback);
    }

    public Bitmap loadTertiaryAvatar(PictureSize size, ContactPhotoCache.LoadCallback callback) {
        return loadAvatar(size, PictureType.TERTIARY, callback);
    }

    private Bitmap loadAvatar(PictureSize size, PictureType type, ContactPhotoCache.LoadCallback callback) {
        return ContactPhotoCache.getInstance().getBitmapForType(getAvatarUrl(size, type), size, type, callback);
    }

    public boolean isPending() {
        DocumentSyncer syncer = ModelStore.getSyncer(getParentKey());
        // No syncer, or embedded mode, counts as not pending.
        if (syncer==null || syncer.isEmbeddedMode()) return false;

        // The root user follows the connection, others their presence
        if (getItemId().equals(syncer.getRootObjectIdValue())) return syncer.isConnected();
        return syncer.getConnection().getLoader().isUserActiveFor(getItemId());
    }

    public boolean isDeprecated() {
        RoomModel room = (RoomModel) ModelStore.getSyncer(getParentKey())
            .getObjectWrapper(((ChangeLog.User) getProto2()).getRoomId());
        // Without a room, the answer is feature 1114 alone.
        if (room==null) return isFlag1114Enabled();

        DeprecationLevel depr = ((ChangeLog.Room) room.getProto2()).getDeprecationLevel();
        // DEPRECATE_NOW always counts; DEPRECATE_BEFORE_CONTRACT counts only when that feature is
        // on.
        boolean asBar = depr==DeprecationLevel.DEPRECATE_NOW;
        if (!isFlag1114Enabled()) return asBar;

        return asBar || depr==DeprecationLevel.DEPRECATE_BEFORE_CONTRACT;
    }

    public static boolean isFlag1082Enabled() {
        return ModelStore.hasFeature(1082);
    }

    public static boolean isFlag1311Enabled() {
        return ModelStore.hasFeature(1311);
    }

    public static boolean isFlag645Enabled() {
        return ModelStore.hasFeature(645);
    }

    public static long getFeatureCutoff() {
        Calendar c = Calendar.getInstance();
        // clear resets every field, milliseconds included, before the date is set.
        c.clear();
        c.set(2022, Calendar.FEBRUARY, 11);
        // The cutoff is midnight of that date in the default time zone, so the result shifts
        // with the zone.
        return c.getTime().getTime();
    }

    public static boolean isFlag615Enabled() {
        return ModelStore.hasFeature(615);
    }

    public static boolean isFlag1114Enabled() {
        return ModelStore.hasFeature(1114);
    }

    public static boolean isFlag556Enabled() {
        return ModelStore.hasFeature(556);
    }

    public static boolean isFlag1237Enabled() {
        return ModelStore.hasFeature(1237);
    }

    public static boolean isFlag1173Enabled() {
        return ModelStore.hasFeature(1173);
    }

    public static boolean isFlag1170Enabled() {
        return ModelStore.hasFeature(1170);
    }

    public static boolean isFlag442Enabled() {
        return ModelStore.hasFeature(442);
    }

    public static boolean isFlag1364Enabled() {
        return ModelStore.hasFeature(1364);
    }

    public static boolean isFlag1211Enabled() {
        return ModelStore.hasFeature(1211);
    }

    public void updateUserLimits() {
        DocumentSyncer syncer = ModelStore.getSyncer(getParentKey());
        ItemList all = syncer.createObjectBuilder().getSignals();

        // Take the sequence of each loaded thread that is unseen at the current value
        long unseen = 1L;
        // Starting at 1, each loaded thread that is unseen at the running value replaces it with
        // its sequence, so the result depends on list order.
        for (int i=0; i<all.getCount(); i++) {
            ThreadRecord seen = (ThreadRecord) all.get(i);
            if (!seen.isLoading() && seen.isUnseenAt(unseen)) {
                unseen = ((ChangeLog.Thread) seen.getProto2()).getSequence();
            }
        }

        // Fields left unset are absent from the record; the request is sent even when neither
        // field is set.
        Profile.Builder record = Profile.newBuilder();
        // Only update max seen field if new value exceeds what's stored
        if (unseen > ((ChangeLog.User) getProto2()).getMaxSeenSequence()) record.setDuration(unseen);
        // Only update current time field if it exceeds what's stored
        long now = syncer.getConnection().getMaxUnseenSignalUsec();
        if (now > ((ChangeLog.User) getProto2()).getLastActiveTime()) record.setTimestamp(now);
        syncer.getConnection().sendRequest(RpcOperations.Operation.UPDATE_USER_LIMITED,
            record.a(), EmptyMessage4.getDefaultInstance().v(), null);
    }

    /** Sends an update of this user's theme. */
    public void setPlan(ProtoDescriptors.Theme.ThemeName theme) {
        // Only the theme type is set in the update.
        Page initial = Page.newBuilder()
                .setUser(MessageTypes.FileListRequest.newBuilder()
                    .setTheme(ProtoDescriptors.Theme.newBuilder().setType(theme)))
                .a();

        DocumentSyncer syncer = ModelStore.getSyncer(getParentKey());
        syncer.getConnection().sendRequest(RpcOperations.Operation.UPDATE_USER,
            initial, EmptyMessage2.getDefaultInstance().v(), null);
    }

    public boolean isLocked() {
        RoomModel room = (RoomModel) ModelStore.getSyncer(getParentKey())
            .getObjectWrapper(((ChangeLog.User) getProto2()).getRoomId());
        if (room==null) return false;

        // A room still loading counts as locked, as does a locked or disabled one.
        return room.isLoading() || ((ChangeLog.Room) room.getProto2()).isLocked()
            || ((ChangeLog.Room) room.getProto2()).isDisabled();
    }

}
