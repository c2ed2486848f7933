/*
 * Feeds the navigation's badge counts and tracks its fragment stack and toolbar.
 * setupListenerForBadgeCounts must run first. It loads the syncer and user, registers this object
 * on the user, company, starred folder and signals, and passes itself to a new ChatSidebarItems.
 * Each later callback (objectChanged, indexChanged, unseenSignalsCountChanged) recomputes counts
 * and reports them through Listener. setupListenerForUpdatesBadge adds the unread-threads count,
 * reported through UpdateBadgeListener, and removeListeners undoes both setups. openFragment and
 * pushFragment keep _fragmentStack alongside the fragment manager, and setToolbar, updateToolbar
 * and onBackPressed read it.
 */
package com.syrovio.docs;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderObject;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbSignal;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.ui.ProfilePicture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavV3Controller implements ProfilePictureCache.Listener, Index.Listener, DbObject.Listener, DbSignal.Listener, ChatSidebarItems.Listener {
    private static final String TAG = Logging.tag(NavV3Controller.class);

    private final AppCompatActivity _activity;
    private final Listener _listener;
    /**
     * Mirrors the fragments shown in fragment_container. openFragment resets it to one root,
     * pushFragment appends and onBackPressed drops the top.
     */
    private final List<Fragment> _fragmentStack;
    /**
     * _syncer and _user stay null until setupListenerForBadgeCounts runs, and every badge method
     * relies on them.
     */
    private Syncer _syncer;
    private DbUser _user;
    private MenuItem _profilePicMenuItem;

    // Home badge
    private DbCompany _company;
    private DbFolder _starredFolder;
    /**
     * Keyed by object id, so each loading favorite gets one listener however often the favorites
     * are rescanned.
     */
    private Map<ByteString, DbFolderObject> _favoritesLoadingListeners; // Folder items that hadn't finished loading.

    // Updates badge
    private UpdateBadgeListener _updateBadgeListener;
    private Index<DbThread> _inboxUnread;
    private Index.Listener _inboxUnreadListener;

    // Chat badge
    private ChatSidebarItems _chatSidebarItems;

    private MaterialToolbar _toolbar;

    public NavV3Controller(AppCompatActivity activity, Listener listener) {
        _activity = activity;
        _listener = listener;
        _fragmentStack = new ArrayList<>();
    }

    /**
     * Must be called before setupListenerForUpdatesBadge and removeListeners, which use the syncer
     * and user it stores. It registers on the user first, so a company or starred folder still
     * loading here is picked up on a later user change.
     */
    public void setupListenerForBadgeCounts() {
        _syncer = SyncerManager.get(_activity);
        _user = _syncer.getUser();
        _user.addObjectListener(this);

        addObjectListenerForCompanyChange();
        setupListenerForHomeBadge();
        setupListenerForNotificationsBadge();
        setupListenerForChatBadge();
    }

    /**
     * Each change to the unread-threads index recounts and reports through the given listener.
     */
    public void setupListenerForUpdatesBadge(UpdateBadgeListener listener) {
        _updateBadgeListener = listener;
        _inboxUnread = _syncer.getIndexes().getUnreadThreads();
        _inboxUnreadListener = new Index.Listener() {
            @Override
            public void indexChanged(syncer.ChangesData.Index changes) {
                updateUpdatesCount();
            }
        };
        _inboxUnread.addIndexListener(_inboxUnreadListener);
    }

    /**
     * Removes, for the activity's onDestroy, the listeners that the setup methods and the
     * callbacks above added.
     */
    public void removeListeners() {
        // After a sign-out the account's syncer, and its listeners with it, are gone.
        if (SyncerManager.getForUserId(_syncer.getUserId()) == null) {
            return;
        }
        // Mirrors each add: the company and starred folder only if they were found, and each
        // favorite thread and self member under the same loaded conditions used when adding.
        _user.removeObjectListener(this, _syncer);
        if (_company != null) {
            _company.removeObjectListener(this, _syncer);
        }
        if (_starredFolder != null) {
            _syncer.removeIndexListener(this, _starredFolder.getObjects().id());
            for (DbFolderObject object : _starredFolder.getObjects()) {
                DbThread thread = object.isLoading() ? null : object.getThread();
                if (thread != null) {
                    thread.removeObjectListener(this, _syncer);
                    if (!thread.isLoading() && thread.getSelfMember() != null) {
                        thread.getSelfMember().removeObjectListener(this, _syncer);
                    }
                }
            }
        }
        for (DbFolderObject object : _favoritesLoadingListeners.values()) {
            object.removeObjectListener(this, _syncer);
        }
        _syncer.removeSignalsListener(this);
        if (_inboxUnread != null) {
            _syncer.removeIndexListener(_inboxUnreadListener, _inboxUnread.id());
        }
        _chatSidebarItems.removeListeners(_syncer);
    }

    public void updateUpdatesCount() {
        // Limit handed to the database count once a last-viewed mark exists.
        long maxUnreadCount = 100;

        int totalUnreadCount = _inboxUnread.count();
        int count = totalUnreadCount;

        // Without a stored mark, the badge shows every unread thread; 42 unread threads give 42.
        // With a mark, it counts only index entries whose integer sort value is above the mark,
        // passing 100 as the limit.
        Long lastMark = Prefs.getUnreadThreadsViewTimeInMicroSec(_user.getStringId());
        if (lastMark != null) {
            count = _syncer.getDatabase().countIndexValuesWithIntegerSortValuesMoreThan(_inboxUnread.id(), lastMark, (int)maxUnreadCount);
        }

       _updateBadgeListener.updateUpdatesBadge(count);
    }

    private void addObjectListenerForCompanyChange() {
        // Does nothing while the user is loading or once the company is set. objectChanged can
        // therefore call it on every change, and the company is picked up the first time the
        // loaded user has one.
        if (_company == null && !_user.isLoading()) {
            if (_user.getProto().hasCompanyId()) {
                _company = _user.getObject(_user.getProto().getCompanyIdBytes());
                _company.addObjectListener(this);
            }
        }
    }

    private void setupListenerForHomeBadge() {
        _favoritesLoadingListeners = new HashMap<>();
        addIndexListenerforStarredFolderObjects();
        updateFavoritesCount();
    }

    private void addIndexListenerforStarredFolderObjects() {
        // Same once-only pattern as the company: the starred folder is fetched and listened to the
        // first time the loaded user has one.
        if (_starredFolder == null && !_user.isLoading()) {
            if (_user.getProto().hasStarredFolderId()) {
                _starredFolder = _syncer.getObject(_user.getProto().getStarredFolderIdBytes());
                _starredFolder.getObjects().addIndexListener(this);
                updateFavoritesThreadListeners();
            }
        }
    }

    private void updateFavoritesThreadListeners() {
        if (_starredFolder == null) {
            return;
        }

        // Loads the whole index so the loop sees every favorite. Loaded items get listeners on
        // their thread and, when present, its self member, so unread changes reach objectChanged.
        // Items still loading get one listener, so their finishing triggers another pass.
        _starredFolder.getObjects().loadAll();
        for (DbFolderObject object : _starredFolder.getObjects()) {
            if (!object.isLoading()) {
                DbThread thread = object.getThread();
                if (thread != null) {
                    thread.addObjectListener(this);
                    if (!thread.isLoading() && thread.getSelfMember() != null) {
                        thread.getSelfMember().addObjectListener(this);
                    }
                }
            } else {
                if (!_favoritesLoadingListeners.containsKey(object.getId())) {
                    object.addObjectListener(this);
                    _favoritesLoadingListeners.put(object.getId(), object);
                }
            }
        }
    }

    /**
     * False when there is no starred folder, it is still loading or it holds no items; the badge
     * is then reported as zero.
     */
    private boolean shouldShowHomeBadge() {
        return _starredFolder != null && !_starredFolder.isLoading() && _starredFolder.getObjects().count() > 0;
    }

    /**
     * Counts favorite threads that have unread content, not unread messages. Three favorites whose
     * threads have unread counts 5, 1 and 0 give 2. Items or threads still loading are not
     * counted.
     */
    public void updateFavoritesCount() {
        int count = 0;
        if (_starredFolder != null && shouldShowHomeBadge()) {
            for (DbFolderObject folderObject : _starredFolder.getObjects()) {
                if (!folderObject.isLoading()) {
                    DbThread thread = folderObject.getThread();
                    if (thread != null && !thread.isLoading() && thread.getUnreadCount() > 0) {
                        count++;
                    }
                }
            }
            _listener.updateHomeBadge(count);
        } else {
            _listener.updateHomeBadge(count);
        }
    }

    private void setupListenerForNotificationsBadge() {
        _syncer.addSignalsListener(this);
        updateUnseenSignalsCount();
    }

    @Override
    public void unseenSignalsCountChanged(int unseenSignalsCount) {
        updateUnseenSignalsCount();
    }

    private void updateUnseenSignalsCount() {
        // Reads the count from the database rather than the callback argument, so setup and later
        // changes report from the same source.
        int count = _syncer.getDatabase().getNumUnseenSignals();
        _listener.updateNotificationsBadge(count);
    }

    private void setupListenerForChatBadge() {
        _chatSidebarItems = new ChatSidebarItems(this, _syncer);
    }

    private void updateUnreadChatCount() {
        _chatSidebarItems.updateCacheOnChange();

        // Refreshes the sidebar cache first, then asks for the unread count with 30 as the
        // argument.
        int unreadCount = _chatSidebarItems.getUnreadCount(30);

        _listener.updateChatBadge(unreadCount);
    }

    @Override
    public void objectChanged(ByteString objectId) {
        // Updates the listeners in case they were not up to date.
        addObjectListenerForCompanyChange();
        addIndexListenerforStarredFolderObjects();

        // Any change to the user, the company, a favorite or its thread recomputes both the chat
        // and home badges.
        updateUnreadChatCount();
        updateFavoritesThreadListeners();
        updateFavoritesCount();
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index changes) {
        updateUnreadChatCount();
        updateFavoritesThreadListeners();
        updateFavoritesCount();
    }

    public void setToolbar(MaterialToolbar toolbar) {
        _toolbar = toolbar;

        // Only a stack deeper than the root installs the toolbar as the action bar with an up
        // arrow; at the root, the action bar is cleared.
        if (_fragmentStack.size() > 1) {
            _activity.setSupportActionBar(toolbar);
            _activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            _activity.setSupportActionBar(null);
        }

        // Menus without a profile_pic item leave _profilePicMenuItem as it was.
        MenuItem profilePic = toolbar.getMenu().findItem(R.id.profile_pic);
        if (profilePic != null) {
            _profilePicMenuItem = profilePic;
            ImageButton b = (ImageButton) profilePic.getActionView();
            b.setBackground(null);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _listener.onProfilePictureClick();
                }
            });
            loadedPicture();
        }
    }

    @Override
    public void loadedPicture() {
        final DbUser activeUser = SyncerManager.get(_activity).getUser();
        Drawable icon = ProfilePicture.createRoundedDrawable(_activity.getResources(), activeUser.getProfilePicture(
                DisplayMetrics.px2dp(_activity.getResources().getDimensionPixelSize(R.dimen.nav_picture_size)), this));

        if (_profilePicMenuItem != null) {
            ImageButton b = (ImageButton) _profilePicMenuItem.getActionView();
            b.setImageDrawable(icon);
        }
    }

    /**
     * Resets the stack to this single fragment. Every back stack entry is popped right away before
     * the root is replaced.
     */
    public void openFragment(Fragment fragment, String tag) {
        _fragmentStack.clear();
        _fragmentStack.add(fragment);
        FragmentManager fm = _activity.getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            // A synchronous inclusive pop with a null name empties the back stack before the
            // replace is committed, so the new root does not sit above older entries.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);
        transaction.commit();
    }

    public void pushFragment(Fragment fragment) {
        _fragmentStack.add(fragment);
        FragmentManager fm = _activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fades in both directions; addToBackStack lets a back press reverse this replace.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The top fragment, if it is a NavV3Fragment, gets first claim on back. Otherwise the top
     * entry is dropped from _fragmentStack when more than the root remains. False is returned
     * either way, so the caller performs the actual navigation.
     */
    public boolean onBackPressed() {
        if (_fragmentStack.size() > 0) {
            Fragment fragment = _fragmentStack.get(_fragmentStack.size() - 1);
            if (fragment instanceof NavV3Fragment && ((NavV3Fragment) fragment).onBackPressed()) {
                return true;
            }
        }

        if (_fragmentStack.size() > 1) {
            _fragmentStack.remove(_fragmentStack.size() - 1);
        } else {
            return false;
        }

        return false;
    }

    public void updateToolbar() {
        // Needs a non-empty stack; a null title leaves the toolbar title unchanged.
        Fragment fragment = _fragmentStack.get(_fragmentStack.size() - 1);
        if (fragment instanceof NavV3Fragment) {
            String title = ((NavV3Fragment) fragment).getTitle();
            if (title != null) {
                _toolbar.setTitle(title);
            }
        }
    }

    public void updateSeenSignals() {
        DbUser.updateSeenSignals(_activity);
    }

    interface UpdateBadgeListener {
        void updateUpdatesBadge(int count);
    }

    /**
     * Implemented by the owner to receive the home, notifications and chat badge counts and
     * profile picture taps.
     */
    interface Listener {
        void updateHomeBadge(int count);
        void updateNotificationsBadge(int count);
        void updateChatBadge(int count);
        void onProfilePictureClick();
    }
}
