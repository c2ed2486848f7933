/*
 * Wraps one user row of the synced database, where read accessors return null, 0 or an empty list
 * while the row is still loading. Writes go through mergeAndWrite as partial User messages that
 * carry only the fields being changed. display binds the row to a list item view. If the row is
 * still loading, display waits for it. Otherwise it fills in the title and picture, then the
 * presence line, and registers for presence changes until undisplay releases the view. Presence,
 * folder and linked-file lookups read the live proto or presence table on every call.
 */
package com.syrovio.data;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.core.Prefs;
import com.syrovio.model.Colors;
import com.syrovio.core.Spans;
import com.syrovio.core.Syncer;
import com.syrovio.view.Views;
import com.syrovio.docs.Localization;
import com.syrovio.docs.ProfilePictures;
import com.syrovio.docs.Quip;
import com.syrovio.docs.RtmlCache;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.files;
import com.syrovio.proto.http;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.proto.user_requests;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUser extends DbObject<syncer.User> implements DbObject.Entity, Presence.Listener {
    private static final String TAG = "DbUser";

    /**
     * Captured once at construction; the static methods and the listener paths call Syncer.get()
     * instead.
     */
    private final Syncer _syncer;
    private final RtmlCache _cache;
    /**
     * The view passed to the last display call, or null after undisplay; the loading listener,
     * picture callback and presenceChanged redraw only while this is set.
     */
    private View _currentView;

    DbUser(ByteString id) {
        super(Syncer.get().getDatabase().getUsers(), id);
        _syncer = Syncer.get();
        _cache = RtmlCache.getCache();
    }

    public DbFolder getDesktopFolder() {
        return isLoading() ? null : _syncer.getDatabase().getFolders().get(getProto().getDesktopFolderIdBytes());
    }

    public DbFolder getArchiveFolder() {
        return isLoading() ? null : _syncer.getDatabase().getFolders().get(getProto().getArchiveFolderIdBytes());
    }

    public int getUserRequestCount() {
        return isLoading() ? 0 : getProto().getUserRequestInfo().getCount();
    }

    /**
     * The rendered message is cached by its raw RTML bytes. On a miss it is parsed under the
     * MESSAGE size limit with the foreground colour forced to the inbox summary colour, so later
     * calls with the same bytes reuse the stored Spanned.
     */
    public Spanned getUserRequestMessage() {
        if (isLoading()) return null;
        ByteString rtml = getProto().getUserRequestInfo().getMessageRtmlBytes();
        Spanned s = _cache.get(rtml);
        if (s == null) {
           Map<Spans.Markup, Object> forceMarkup = ImmutableMap.<Spans.Markup, Object>of(Spans.Markup.kForegroundColor,
                   Colors.INBOX_ITEM_SUMMARY);
           s = _cache.put(rtml, threads.RTMLLimits.Limit.MESSAGE, RtmlJni.kDefaultClass, forceMarkup);
        }
        return s;
    }

    public String getUserRequestCountString() {
        if (isLoading()) return null;
        int count = getProto().getUserRequestInfo().getCount();
        // The singular form is used only for exactly 1. For example, count 1 gives "1 Request",
        // while 0 or 3 use the plural string ("0 Requests", "3 Requests").
        String format = count == 1 ?
                Localization.__("%(count)s Request [singular]") :
                Localization.__("%(count)s Requests");
        return Localization.format(format, ImmutableMap.of("count", String.valueOf(count)));
    }

    /**
     * Sends one ButtonSelected entry per id, all with the same type, in a single write. A null set
     * or type throws from Preconditions before anything else; an empty set or a loading row writes
     * nothing.
     */
    public void setUserRequestButtons(Set<String> ids, user_requests.Button.Type  buttonType) {
        Preconditions.checkNotNull(ids);
        Preconditions.checkNotNull(buttonType);
        if (isLoading() || ids.isEmpty()) {
            return;
        }

        syncer.UserRequestInfo.Builder userRequestInfo = syncer.UserRequestInfo.newBuilder();
        for (String id : ids) {
            userRequestInfo.addSelectedButtons(syncer.UserRequestInfo.ButtonSelected.newBuilder()
                    .setId(id)
                    .setType(buttonType));
        }

        mergeAndWrite(syncer.User.newBuilder()
                .setUserRequestInfo(userRequestInfo)
                .build());
    }

    /**
     * Writes a single AccessRequest carrying the thread id; nothing is written while the row is
     * loading.
     */
    public void requestAccessTo(final String threadId) {
        if (isLoading()) return;

        syncer.User.Builder user = syncer.User.newBuilder()
                .setUserRequestInfo(syncer.UserRequestInfo.newBuilder()
                        .addAccessRequests(syncer.UserRequestInfo.AccessRequest.newBuilder()
                                .setId(threadId)));
        mergeAndWrite(user.build());
    }

    /**
     * Moves the current user's seen-signals time forward to the database's newest unseen signal
     * time and never moves it back. For example, stored 500 and max 800 writes 800; max 300 writes
     * nothing. This needs a live Syncer and writes nothing while the current user's row is still
     * loading.
     */
    public static void updateSeenSignals() {
        DbUser me = Syncer.get().getDatabase().getUsers().get(Syncer.get().getUserIdBytes());
        if (me.isLoading()) return;

        long max = Syncer.get().getDatabase().getMaxUnseenSignalUsec();
        if (max > me.getProto().getSeenSignalsUsec()) {
            syncer.User.Builder user = syncer.User.newBuilder()
                    .setSeenSignalsUsec(max);
            me.mergeAndWrite(user.build());
        }
    }

    public static boolean rolloutSpreadsheets() {
        return false;
    }

    public static boolean rolloutSignals() {
        return false;
    }

    /**
     * Records the view before anything else so the loading listener can tell whether it is still
     * bound. Once loaded, it fills the title, then either the multi-picture widget or the single
     * medium picture, then presence, and finally registers as a presence listener that undisplay
     * removes.
     */
    @Override
    public void display(final View view) {
        _currentView = view;
        if (isLoading()) {
            // One-shot listener: it unregisters itself on the first change and redraws the same
            // view only if it is still the current one.
            Syncer.get().addObjectListener(new DbObject.Listener() {
                @Override
                public void objectChanged(ByteString objectId) {
                    Syncer.get().removeObjectListener(this, objectId);
                    if (_currentView == view) display(view);
                }
            }, getId());
            return;
        }

        // The layout must contain a title TextView; without one, setText fails on null.
        final TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(getProto().getName());

        ProfilePictures profilePictures = (ProfilePictures) view.findViewById(R.id.profile_pictures);
        if (profilePictures != null) {
            profilePictures.setUsers(ImmutableList.of(this));
        } else {
            // Layouts without a ProfilePictures widget must provide a picture ImageView.
            ImageView picture = (ImageView) view.findViewById(R.id.picture);
            // The bitmap returned now is shown immediately; when the cache reports loadedPicture,
            // the whole currently bound view is redrawn.
            Bitmap b = ProfilePictureCache.instance().getProfilePicture(pictures(), ProfilePictureCache.GridSpec.kMedium,
                    ProfilePictureCache.GridItem.kSolitary,
                    new ProfilePictureCache.Listener() {
                @Override public void loadedPicture() {
                    if (_currentView != null) display(_currentView);
                }
            });
            picture.setImageBitmap(b);
        }

        displayPresence(view);
        Syncer.get().addPresenceListener(this, getId());
    }

    /**
     * Reverses display: it releases the users held by the picture widget and stops presence
     * callbacks. Clearing _currentView makes pending loading and picture callbacks skip their
     * redraw.
     */
    @Override
    public void undisplay(View view) {
        ProfilePictures profilePictures = (ProfilePictures) view.findViewById(R.id.profile_pictures);
        if (profilePictures != null) {
            profilePictures.unsetUsers();
        }

        Syncer.get().removePresenceListener(this, getId());
        _currentView = null;
    }

    @Override
    public String getName() {
        return isLoading() ? null : getProto().getName();
    }

    @Override
    public DbUser getUser() {
        return this;
    }

    /**
     * Runs only when the layout has a snippet. Such layouts must also have presence_online and
     * device views. The device icon is hidden when getDeviceType returns 0 and otherwise shows
     * that drawable.
     */
    private void displayPresence(View view) {
        TextView snippet = (TextView) view.findViewById(R.id.snippet);
        if (snippet != null) {
            snippet.setText(getPresenceSnippet());

            syncer.PresenceInfo presence = getPresenceInfo();
            View online = view.findViewById(R.id.presence_online);
            online.setVisibility(presence.getOnline() ? View.VISIBLE : View.GONE);

            int deviceType = getDeviceType();
            ImageView device = (ImageView) view.findViewById(R.id.device);
            device.setVisibility(Views.visible(deviceType != 0));
            device.setImageResource(deviceType);
        }
    }

    /**
     * An empty list while loading means the picture cache is asked with no images rather than
     * reading an unloaded proto.
     */
    private List<users.Pictures.Image> pictures() {
        return isLoading() ? Collections.<users.Pictures.Image>emptyList() : getProto().getPicturesList();
    }

    /**
     * Requests a square picture of size by size.
     */
    public Bitmap getProfilePicture(int size, ProfilePictureCache.Listener listener) {
        return ProfilePictureCache.instance().getProfilePicture(pictures(), size, size, listener);
    }

    /**
     * The grid variants differ only in which GridItem slot they ask the cache for.
     */
    public Bitmap solitaryGridPicture(ProfilePictureCache.GridSpec gridSpec, ProfilePictureCache.Listener listener) {
        return ProfilePictureCache.instance().getProfilePicture(pictures(), gridSpec,
                ProfilePictureCache.GridItem.kSolitary, listener);
    }

    public Bitmap primaryGridPicture(ProfilePictureCache.GridSpec gridSpec, ProfilePictureCache.Listener listener) {
        return ProfilePictureCache.instance().getProfilePicture(pictures(), gridSpec,
                ProfilePictureCache.GridItem.kPrimary, listener);
    }

    public Bitmap secondaryGridPicture(ProfilePictureCache.GridSpec gridSpec, ProfilePictureCache.Listener listener) {
        return ProfilePictureCache.instance().getProfilePicture(pictures(), gridSpec,
                ProfilePictureCache.GridItem.kSecondary, listener);
    }

    public Bitmap tertiaryGridPicture(ProfilePictureCache.GridSpec gridSpec, ProfilePictureCache.Listener listener) {
        return ProfilePictureCache.instance().getProfilePicture(pictures(), gridSpec,
                ProfilePictureCache.GridItem.kTertiary, listener);
    }

    /**
     * When the user is online, the first document being edited with a non-empty title wins
     * ("Editing"). Failing that, the first such document from the active and then the active2
     * lists gives "Viewing". Documents still loading or untitled are skipped, and with none left
     * the result is "Online". When offline, a zero lastOnline gives "Offline"; any other value
     * gives a relative "Last online" time.
     */
    public String getPresenceSnippet() {
        syncer.PresenceInfo presence = getPresenceInfo();

        if (presence.getOnline()) {
            Documents db = Syncer.get().getDatabase().getDocuments();
            for (String id : presence.getEditingDocIdsList()) {
                DbDocument doc = db.get(ByteString.copyFromUtf8(id));
                if (!doc.isLoading() && !doc.getThread().getEffectiveTitle().isEmpty()) {
                    return Localization.format(Localization.__("Editing \"%(title)s\""),
                            ImmutableMap.of("title", doc.getThread().getEffectiveTitle()));
                }
            }

            Iterable<String> ids = Iterables.concat(presence.getActiveDocIdsList(), presence.getActive2DocIdsList());
            for (String id : ids) {
                DbDocument doc = db.get(ByteString.copyFromUtf8(id));
                if (!doc.isLoading() && !doc.getThread().getEffectiveTitle().isEmpty()) {
                    return Localization.format(Localization.__("Viewing \"%(title)s\""),
                            ImmutableMap.of("title", doc.getThread().getEffectiveTitle()));
                }
            }

            return Localization.__("Online");

        } else {
            long lastOnline = presence.getLastOnline();
            if (lastOnline == 0) return Localization.__("Offline");
            // lastOnline is in seconds and DateUtils wants milliseconds, so 1700 becomes 1700000;
            // the true argument lets DateUtils add a preposition for older dates.
            CharSequence sinceSeen = DateUtils.getRelativeTimeSpanString(Quip.getAppContext(), lastOnline * 1000, true);
            return Localization.format(Localization.__("Last online %(time)s"),
                    ImmutableMap.of("time", sinceSeen.toString()));
        }
    }

    /**
     * Uses the presence table's activity check rather than PresenceInfo.online, and returns false
     * when there is no Syncer.
     */
    public boolean isOnline() {
        Syncer syncer = Syncer.get();
        return syncer == null ? false : syncer.getDatabase().getPresence().isUserActive(getId());
    }

    /**
     * With no Syncer, the default instance reports offline with lastOnline 0, so the snippet reads
     * "Offline".
     */
    public syncer.PresenceInfo getPresenceInfo() {
        Syncer current = Syncer.get();
        return current == null ?
                syncer.PresenceInfo.getDefaultInstance() :
                current.getDatabase().getPresence().getUserInfo(getId());
    }

    /**
     * Maps device types to presence icons. iOS and Android phones share the phone icon, and the
     * two tablet types share the tablet icon; any type not listed has no entry.
     */
    private static final Map<http.Device.Type, Integer> kDeviceImages = ImmutableMap.<http.Device.Type, Integer>of(
            http.Device.Type.WEB, R.drawable.presence_web,
            http.Device.Type.IPHONE, R.drawable.presence_phone,
            http.Device.Type.IPAD, R.drawable.presence_tablet,
            http.Device.Type.ANDROID_PHONE, R.drawable.presence_phone,
            http.Device.Type.ANDROID_TABLET, R.drawable.presence_tablet);


    /**
     * Returns a drawable resource id, with 0 meaning no icon. When online, it returns the reported
     * device's icon, or 0 if that type has no entry. When offline with push enabled, it shows the
     * phone icon.
     */
    public int getDeviceType() {
        syncer.PresenceInfo presence = getPresenceInfo();
        if (presence.getOnline()) {
            Integer deviceType = kDeviceImages.get(presence.getDevice());
            return deviceType == null ? 0 : deviceType;
        } else if (getProto().getPush()) {
            return kDeviceImages.get(http.Device.Type.ANDROID_PHONE);
        } else {
            return 0;
        }
    }

    /**
     * Redraws only the presence part of the bound view; the title and picture are left as they
     * are.
     */
    @Override
    public void presenceChanged(DbObject<?> objectChanged) {
        if (_currentView != null) {
            displayPresence(_currentView);
        }
    }

    /**
     * Returns the first hybrid in list order whose workgroup security flag is set, or null.
     */
    public syncer.WorkgroupCompanyHybrid getSecurityEnabledWorkgroupCompanyHybrid() {
        for (final syncer.WorkgroupCompanyHybrid workgroupCompanyHybrid : getProto().getWorkgroupCompanyHybridsList()) {
            if (workgroupCompanyHybrid.getWorkgroupSecurity()) {
                return workgroupCompanyHybrid;
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty id without scanning; otherwise it returns the first exact
     * id match or null.
     */
    public syncer.WorkgroupCompanyHybrid getWorkgroupCompanyHybrid(final String id) {
        if (TextUtils.isEmpty(id)) return null;
        for (final syncer.WorkgroupCompanyHybrid workgroupCompanyHybrid : getProto().getWorkgroupCompanyHybridsList()) {
            if (workgroupCompanyHybrid.getId().equals(id)) {
                return workgroupCompanyHybrid;
            }
        }
        return null;
    }

    /**
     * Matches on the raw id bytes and wraps the node as a GDRIVE LinkedFile. It returns null for a
     * null id, a loading row or no match.
     */
    public LinkedFile getGDriveFile(ByteString itemId) {
        if (itemId == null || isLoading()) return null;
        for (files.Node gdrive_file: getProto().getGdriveFilesList()) {
            if (itemId.equals(gdrive_file.getIdBytes())) {
                return new LinkedFile(gdrive_file, autocomplete.Type.GDRIVE);
            }
        }
        return null;
    }

    /**
     * One leading slash is stripped and the rest is split into names, which are walked level by
     * level. For example, "/a/b.txt" becomes ["a","b.txt"]: the top-level node named "a" is found,
     * then "b.txt" inside its contents.
     */
    public LinkedFile getDropboxFile(String fullPath) {
        if (fullPath == null || isLoading()) return null;
        if (fullPath.startsWith("/")) {
            fullPath = fullPath.substring(1);
        }
        String[] components = fullPath.split("/");
        List<files.Node> contents = getProto().getDropboxFilesList();
        return getDropboxFile(fullPath, components, 0, contents);
    }

    /**
     * At each level the first node whose path equals the current name is taken. If it is not the
     * last name, the search descends into that node only, and its siblings are not tried. A level
     * with no match returns null.
     */
    private LinkedFile getDropboxFile(String fullPath, String
            [] components, int index, List<files.Node> contents) {
        for (files.Node dropbox_file: contents) {
            if (components[index].equals(dropbox_file.getPath())) {
                if (index == components.length - 1) {
                    // The stored node keeps only its own name as its path, so a copy is returned
                    // with the full slash-free path instead.
                    files.Node item = dropbox_file.toBuilder().setPath(fullPath).build();
                    return new LinkedFile(item, autocomplete.Type.DROPBOX);
                }
                return getDropboxFile(fullPath, components, index + 1, dropbox_file.getContentsList());
            }
        }
        return null;
    }

    /**
     * Builds the server's web base URL, then "/i/", then this user's id bytes read as UTF-8.
     */
    @Override
    public String getInviteLink() {
        return String.format("%s/i/%s",
                Prefs.getServer().webBaseUrl,
                getId().toStringUtf8());
    }
}
