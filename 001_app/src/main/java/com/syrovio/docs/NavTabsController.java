/*
 * Shows a tabbed navigation screen built on a ViewPager, whose pages come from tabIds. It tints
 * the tab icons and labels for the selected tab, keeps badge counts for chat, signals and docs,
 * and runs a floating create button that fans out into option groups. Model callbacks (accept,
 * onUpdate) and pager callbacks lead into updateTabState, updateChatVisibility and onPageSelected.
 * These hide the folders tab until the root folder has children and keep currentTab in step with
 * the pager. restoreTab and updateTabState pick the first page through the shared startupDone
 * flag, and once it is true selectScreen saves each chosen tab per user. The constructor fills
 * tabIds before setting the pager adapter, because the adapter reads tabIds for its count,
 * fragments and ids.
 */
package com.syrovio.docs;

import app.anim.ScaleInterpolator;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import app.config.DrawableIds;

import app.config.ResourceIds;
import app.config.StyleIds;
import com.google.protobuf.ByteString;
import app.editor3.WebViewPool;
import com.syrovio.core.util.BiMap;
import app.fetch.PathUtils;
import app.input.PopupMenu;
import app.listing.ItemAdapter;
import app.listing.ListItem;
import app.proto.ChangeLog;
import app.proto.LocationProto;
import app.proto.SyncModel;
import app.text3.LocalizedStrings;
import app.config.ColorResources;
import com.syrovio.model.Colors;
import com.syrovio.model.MultiAccount;
import app.ui.util.KeyboardUtils;
import app.ui.util.ViewUtils;
import app.ui3.ScreenDensity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import androidx.core.view.ViewCompat;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.ThreadRecord;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NavTabsController extends BaseNavController
    implements View.OnClickListener,
        ItemList.Listener,
        ViewPager.OnPageChangeListener,
        ModelItem.ItemCallback,
        ThreadRecord.Callback,
        ContactTracker.TrackerListener {
  public static final String TAG = Logger2.tag(NavTabsController.class);
  /**
   * Maps tab view ids to Prefs.NavTab values in both directions: forward() is used to save the
   * selected tab and backward() to read it back. It is filled and frozen in the static block.
   */
  private static final BiMap tabTypes = new BiMap();
  private final NavV2Activity activity;
  private final DocumentSyncer appSession;
  private final ByteString currentUserId;
  private final ItemList userSettings;
  private final UserModel accountModel;
  /**
   * Holds the four option groups in a fixed order: document, spreadsheet, message, folder. Index 0
   * serves as the open-menu test and index 1 as the back button's anchor, so the order must not
   * change.
   */
  private final List fabOptions;
  /**
   * Lists tab ids in page order, so a tab's index here is its pager position. Inbox is always
   * first. Files is present only when the constructor's docsTabButton is true.
   */
  private final List tabIds;
  private final Map tabIcons;
  private final Map tabLabels;
  private final QuipViewPager pager;
  private final View backButton;
  private final ImageView fabButton;
  private final View rootView2;
  /**
   * While false, selectScreen does not save the tab, and updateTabState may still jump to a saved
   * folders tab. A user drag, a tab tap, a non-inbox first page or a saved non-folders tab sets it
   * to true.
   */
  private boolean startupDone = false;
  private FolderModel2 rootFolder;
  /**
   * Tracks folder items that were still empty when syncRecords met them, so refresh(this) is
   * requested only once per id.
   */
  private Map recordsById;
  private ContactTracker badgeCounter;
  /**
   * Holds the selected tab's view id, not its page index.
   */
  private int currentTab;
  /**
   * Holds the page index of the last selection that onPageSelected carried through. nextPageIndex
   * uses it to tell which way the user swiped.
   */
  private Integer lastSelectedPage;
  /**
   * Lets c(int) switch off scrollable navigation only once per scroll, not on every non-zero call.
   */
  private boolean pageScrollIdle;
  /**
   * Looked up from the account's room id by refreshAccount, at most once.
   */
  private RoomModel recordModel;

  /**
   * The document group passes both filters in showCreateMenu, so it is shown whenever the menu
   * opens. showFabAnimated sets it to GONE only when its 150 ms fade ends, so during that fade
   * this still reports the menu as open.
   */
  private boolean isCreateMenuOpen() {
    return ((ViewGroup)this.fabOptions.get(0)).getVisibility() == View.VISIBLE;
  }

  private boolean isInboxSelected() {
    return this.currentTab == ResourceIds.nav_tab_inbox;
  }

  private boolean isValidPage(int pageIndex) {
    return pageIndex >= 0 && pageIndex < this.tabIds.size();
  }

  /**
   * Builds a new fragment for a tab id. An id outside the five tabs throws IllegalStateException
   * carrying the id. TabPagerAdapter.s calls it by page position.
   */
  private Fragment createFragment(int tabId) {
    Fragment fragment;
    if (tabId == ResourceIds.nav_tab_inbox) {
      fragment = new TabbedInboxFragment();
    } else if (tabId == ResourceIds.nav_tab_folders) {
      fragment = new ThreadFilterActivity();
    } else if (tabId == ResourceIds.nav_tab_files) {
      fragment = new DocumentsFragment2();
    } else if (tabId == ResourceIds.nav_tab_chat) {
      fragment = new ContactsFragment();
    } else {
      if (tabId != ResourceIds.nav_tab_signals) {
        throw new IllegalStateException("" + tabId);
      }

      fragment = new InboxFragment();
    }

    return fragment;
  }

  /**
   * Returns -1 for a tab that is not in tabIds, for example files when the constructor's
   * docsTabButton was false.
   */
  private int pageIndexOf(int tabId) {
    return this.tabIds.indexOf(Integer.valueOf(tabId));
  }

  /**
   * Reads the old currentTab before overwriting it, so the fragment being left is the one whose
   * scrollable navigation is switched off. It then retints every tab, rebuilds the options menu
   * for the new tab and, after startup, saves the tab for the current user.
   */
  private void selectScreen(int tabId) {
    Fragment currentFragment = this.getFragment(this.currentTab);
    if (currentFragment != null) {
      ((ActionBarHost)currentFragment).setScrollableNavigationEnabled(false);
    }

    this.currentTab = tabId;
    Iterator tabIterator = this.tabIds.iterator();

    while (tabIterator.hasNext()) {
      Integer i = (Integer)tabIterator.next();
      int color = Colors.res(i.intValue() == tabId ? ColorResources.nav_tab_selected : ColorResources.nav_tab_unselected);
      ((ImageView)this.tabIcons.get(i)).setColorFilter(color);
      ((TextView)this.tabLabels.get(i)).setTextColor(color);
    }

    this.getActivity().invalidateOptionsMenu();
    if (this.startupDone) {
      Prefs.setPersistedTab(this.currentUserId.toStringValue(), (Prefs.NavTab)tabTypes.forward().get(this.currentTab));
    }

  }

  /**
   * A count of zero hides the badge. Any other count is shown as its decimal text, for example 3
   * shows "3".
   */
  private void setBadgeCount(TextView badge, int count) {
    if (count == 0) {
      badge.setVisibility(View.GONE);
    } else {
      badge.setVisibility(View.VISIBLE);
      badge.setText(Integer.toString(count));
    }

  }

  /**
   * Returns true when there is no room model yet, when the room has not loaded, or when the room
   * proto's upgraded flag is false.
   */
  private boolean needsUpgrade() {
    return this.recordModel == null || this.recordModel.isEmpty() || !((ChangeLog.RoomChange)this.recordModel.getProto()).getUpgraded();
  }

  /**
   * Goes through getRootFolder, so the first call after the user proto gains a folder also creates
   * the root folder and starts loading it. Returns false while the folder is null or not yet
   * loaded.
   */
  private boolean hasRootChildren() {
    return this.getRootFolder() == null || this.getRootFolder().isEmpty() ? false : this.getRootFolder().getChildren().size() > 0;
  }

  private void updateChatVisibility() {
    int vis = ViewUtils.toVisibility(this.needsUpgrade());
    this.rootView2.findViewById(ResourceIds.nav_tab_chat).setVisibility(vis);
    this.updateChatBadge();
  }

  /**
   * For each loaded child of the root folder, refreshes its thread and that thread's parent with
   * this controller as callback. Children that are not loaded yet go through the else branch
   * below. Nothing happens before the root folder exists.
   */
  private void syncRecords() {
    if (this.rootFolder == null) {
      return;
    }
    Iterator folderListIterator = this.rootFolder.getChildren().iterator();
    while (folderListIterator.hasNext()) {
      FolderItem folderItem = (FolderItem)folderListIterator.next();
      if (!folderItem.isEmpty()) {
        ThreadItem threadItem = folderItem.getThread();
        if (threadItem != null) {
          threadItem.refresh(this);
          if (!threadItem.isEmpty() && threadItem.getParentItem() != null) {
            threadItem.getParentItem().refresh(this);
          }
        }
      } else if (!this.recordsById.containsKey(folderItem.getId())) {
        // Not loaded yet: listen for it once.
        folderItem.refresh(this);
        this.recordsById.put(folderItem.getId(), folderItem);
      }
    }
  }

  /**
   * Recomputes the tracker's count before reading it, then asks an existing contacts fragment to
   * reload so the list matches the badge.
   */
  private void updateChatBadge() {
    this.badgeCounter.update();
    int badge = this.badgeCounter.getBadgeCount(30);
    this.setBadgeCount((TextView)this.getView().findViewById(ResourceIds.nav_tab_badge_chat), badge);
    ContactsFragment contactsFragment = (ContactsFragment)this.getFragment(ResourceIds.nav_tab_chat);
    if (contactsFragment != null) {
      contactsFragment.requestReload();
    }

  }

  private void updateSignalBadge() {
    // Forces the signals badge to zero while the signals tab is selected, which hides it.
    // Elsewhere it shows the connection's unread count.
    int badge = this.currentTab != ResourceIds.nav_tab_signals ? this.appSession.getConnection().getUnreadCount() : 0;
    this.setBadgeCount((TextView)this.getView().findViewById(ResourceIds.nav_tab_badge_signals), badge);
  }

  /**
   * Runs only until recordModel is set and only once the account proto carries a room id. The
   * lookup then happens a single time, and this controller is registered for refreshes of that
   * room.
   */
  private void refreshAccount() {
    if (this.recordModel == null && !this.accountModel.isEmpty() && ((ChangeLog.UserChange)this.accountModel.getProto()).hasRoomId()) {
      ModelItem model = this.accountModel;
      this.recordModel = (RoomModel)model.getRelatedObject(((ChangeLog.UserChange)model.getProto()).getRoomId());
      this.recordModel.refresh(this);
    }
  }

  /**
   * Looks a fragment up by the tag that TabPagerAdapter.makeFragmentTag builds from the tab id.
   * Every caller except selectScreen, c(int) and handleBack checks the result for null.
   */
  private Fragment getFragment(int tabId) {
    return this.getActivity().X0().Z(((TabPagerAdapter)this.pager.getAdapter()).makeFragmentTag(tabId));
  }

  private NavV2Activity getActivityRef() {
    return this.activity;
  }

  /**
   * Steps past a page in the swipe direction. Example with tabs inbox, files, folders, chat,
   * signals (folders at index 2): coming from page 1 gives 3 (chat), coming from page 3 gives 1
   * (files). If the step falls outside tabIds, the result is lastSelectedPage.
   */
  private int nextPageIndex(int pageId) {
    int itemIndex;
    if (this.lastSelectedPage == null) {
      throw new RuntimeException("Tried to get the \"next\" page number  when the current one was undefined. The only time we don't have a current page should be when there are no pages, in which case we shouldn't be asking for the \"next\" one.");
    } else {
      if (this.lastSelectedPage.intValue() < pageId) {
        int newItem = pageId + 1;
        if (this.isValidPage(newItem)) {
          itemIndex = newItem;
        } else {
          itemIndex = this.lastSelectedPage.intValue();
        }
      } else {
        --pageId;
        if (this.isValidPage(pageId)) {
          itemIndex = pageId;
        } else {
          itemIndex = this.lastSelectedPage.intValue();
        }
      }

      return itemIndex;
    }
  }

  protected int getSelectedScreen() {
    return this.currentTab;
  }

  protected DocumentsFragment2 getDocumentsFragment() {
    return (DocumentsFragment2)this.getFragment(ResourceIds.nav_tab_files);
  }

  /**
   * On the folders or files tab, returns the folder id of the fragment's current item when that
   * item is a FOLDER. Otherwise it falls back to the account's active root id, or null while the
   * account has not loaded.
   */
  protected ByteString getCurrentFolder() {
    if (this.currentTab == ResourceIds.nav_tab_folders &&
        SyncModel.ObjectType.FOLDER.equals(PathUtils.typeOf(this.getFoldersFragment()
            .getCurrentFolderItem().getItemId()))) {
      return this.getFoldersFragment().getCurrentFolderItem().getFolder().getItemId();
    } else if (this.currentTab == ResourceIds.nav_tab_files &&
        SyncModel.ObjectType.FOLDER.equals(PathUtils.typeOf(this.getDocumentsFragment().getCurrentFolderItem().getItemId()))) {
      return this.getDocumentsFragment().getCurrentFolderItem().getFolder().getItemId();
    } else {
      return this.accountModel.isEmpty() ? null : ((ChangeLog.UserChange)this.accountModel.getProto()).getActiveRootId();
    }
  }

  protected ThreadFilterActivity getFoldersFragment() {
    return (ThreadFilterActivity)this.getFragment(ResourceIds.nav_tab_folders);
  }

  /**
   * Resolves the signed-in user's root folder lazily, once the user proto has a folder. At that
   * point it listens to the child list, starts loading it and syncs records. Later calls return
   * the cached folder.
   */
  private FolderModel2 getRootFolder() {
    UserModel model = (UserModel)this.appSession.getObjectWrapper(MultiAccount.instance().getUserId());
    if (this.rootFolder == null && !model.isEmpty() && ((ChangeLog.UserChange)model.getProto()).hasFolder()) {
      this.rootFolder = (FolderModel2)this.appSession.getObjectWrapper(((ChangeLog.UserChange)model.getProto()).getFolderId());
      this.rootFolder.getChildren().addListener(this);
      this.rootFolder.getChildren().load();
      this.syncRecords();
    }

    return this.rootFolder;
  }

  /**
   * Consumes back presses in this order: close the create menu, let the files or folders fragment
   * handle it through loadNextPage, then jump to inbox. Returns false only when inbox is already
   * selected and nothing else consumed the press.
   */
  public boolean handleBack() {
    if (this.isCreateMenuOpen()) {
      // Passing true restores the create icon and collapses the option groups.
      this.showFabAnimated(true);
      return true;
    } else if (this.currentTab == ResourceIds.nav_tab_files && ((DocumentsFragment)this.getFragment(ResourceIds.nav_tab_files)).loadNextPage()) {
      return true;
    } else if (this.currentTab == ResourceIds.nav_tab_folders && ((DocumentsFragment)this.getFragment(ResourceIds.nav_tab_folders)).loadNextPage()) {
      return true;
    } else {
      if (!this.isInboxSelected()) {
        this.pager.setCurrentItem(this.pageIndexOf(ResourceIds.nav_tab_inbox), false);
        return true;
      }

      return false;
    }
  }

  /**
   * Asks the current tab's fragment to fill a list of items. The overflow button is inflated only
   * when that list is non-empty. Returns true in every case.
   */
  public boolean buildOverflowMenu(Menu menu) {
    ActionBarHost actionBar = (ActionBarHost)this.getFragment(this.currentTab);
    ((NavV2Activity)this.getActivity()).applyNavigationPage(actionBar);
    if (actionBar != null) {
      final List items = new ArrayList();
      actionBar.setItems(items);
      if (!items.isEmpty()) {
        this.getActivity().getMenuInflater().inflate(ColorResources.menu_overflow, menu);
        Drawable overflowIcon = actionBar.getOverflowIcon();
        final ViewGroup actionView = (ViewGroup)menu.findItem(ResourceIds.action_menu_overflow).getActionView();
        final ImageView imageButton = (ImageView)actionView.getChildAt(0);
        if (overflowIcon != null) {
          imageButton.setImageDrawable(overflowIcon);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Builds a new popup on each tap. The adapter wraps the item list captured when the
            // menu was built.
            final androidx.appcompat.widget.ListPopupWindow overflowMenu = new androidx.appcompat.widget.ListPopupWindow(NavTabsController.this.getActivityRef().getSupportActionBar().getThemedContext(), null, StyleIds.popup_menu);
            overflowMenu.setDropDownGravity(8388613);
            overflowMenu.setModal(true);
            ItemAdapter adapter = new ItemAdapter(items);
            overflowMenu.setAdapter(adapter);
            overflowMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                // Reads the clicked item from the row's view tag. The popup closes only when the
                // fragment's navigateTo returns true.
                ListItem item = (ListItem)view.getTag(ResourceIds.list_item);
                if (actionBar.navigateTo(item)) {
                  overflowMenu.dismiss();
                }

              }
            });
            overflowMenu.setAnchorView(v);
            overflowMenu.setContentWidth(PopupMenu.measureMaxItemWidth(NavTabsController.this.getActivity(), adapter, 2147483647));
            // Reads the popup background's padding, so an inset background does not push the list
            // away from the anchor.
            Rect background = new Rect();
            if (overflowMenu.getBackground() != null) {
              overflowMenu.getBackground().getPadding(background);
            }

            int horizontalOffset = background.right;
            int verticalOffset = -background.top;
            Rect rect = new Rect();
            NavTabsController.this.rootView2.getGlobalVisibleRect(rect);
            int containerTop = rect.top;
            int containerRight = rect.right;
            View anchorView = v;
            anchorView.getGlobalVisibleRect(rect);
            // Evens out the anchor's distance from the root view's top and right edges. Example:
            // anchor 10 px below the top and 24 px from the right, with zero padding: diff 14, so
            // the vertical offset becomes 14 and the horizontal offset stays 0.
            int topDiff = rect.top - containerTop;
            int rightDiff = containerRight - rect.right;
            int diff = Math.abs(topDiff - rightDiff);
            if (topDiff > rightDiff) {
              horizontalOffset -= diff;
            } else if (rightDiff > topDiff) {
              verticalOffset += diff;
            }

            overflowMenu.setHorizontalOffset(horizontalOffset);
            overflowMenu.setVerticalOffset(verticalOffset);
            overflowMenu.show();
          }
        };
        imageButton.setOnClickListener(onClickListener);
        actionView.setOnClickListener(onClickListener);
      }
    }

    return true;
  }

  @Override
  public void accept(ByteString item) {
    this.refreshAccount();
    this.updateChatVisibility();
    this.updateTabState();
  }

  @Override
  public void onUpdate(ChangeLog.ChangeSet.FolderListener change) {
    this.updateChatVisibility();
    this.updateTabState();
  }

  public void hideSignals() {
    InboxFragment inbox = (InboxFragment)this.getFragment(ResourceIds.nav_tab_signals);
    if (inbox != null) {
      inbox.setForeground(false);
    }

  }

  public void toggleSignals() {
    // On the signals tab, showFabAnimated(false) shows the mark-read icon and brings the signals
    // fragment to the foreground. On other tabs the create icon is shown.
    WebViewPool.getInstance(this.appSession.getRootObjectIdValue()).scheduleFill(this.getActivityRef());
    boolean fabHidden = this.currentTab == ResourceIds.nav_tab_signals;
    this.showFabAnimated(!fabHidden);
    if (fabHidden) {
      InboxFragment inbox = (InboxFragment)this.getFragment(ResourceIds.nav_tab_signals);
      if (inbox != null) {
        inbox.setForeground(true);
      }
    }

  }

  protected void saveState(Bundle outState) {
    // restoreTab reads this back, treating 0 as nothing saved.
    outState.putInt("screen", this.currentTab);
  }

  public void refreshInbox() {
    // Asks the inbox fragment to select its inbox only when the pager's current page is the inbox
    // tab.
    int curTab = ((Integer)this.tabIds.get(this.pager.getCurrentItem())).intValue();
    if (curTab == ResourceIds.nav_tab_inbox) {
      ((TabbedInboxFragment)this.getFragment(ResourceIds.nav_tab_inbox)).selectInbox();
    }

  }

  /**
   * A true argument shows the create icon and a false one the mark-read icon. In both cases it
   * collapses any open menu, fades the FAB in over 150 ms and slides each option group back to
   * translation 0 at alpha 0. Each group is set to GONE once its animation ends.
   */
  public void showFabAnimated(boolean hide) {
    if (this.isCreateMenuOpen()) {
      this.hideFab();
    }

    ScaleInterpolator outAnimationInterpolator = new ScaleInterpolator();
    this.fabButton.setVisibility(ViewUtils.toVisibility(true));
    if (!hide) {
      this.fabButton.setImageResource(DrawableIds.fab_mark_read);
    } else {
      this.fabButton.setImageResource(DrawableIds.fab_create);
    }

    ViewPropertyAnimator outerAnimator = this.fabButton.animate();
    long duration = 150L;
    outerAnimator.setDuration(duration).alpha(1.0F).setInterpolator(outAnimationInterpolator);
    Iterator optionIterator = this.fabOptions.iterator();

    while (optionIterator.hasNext()) {
      View v = (View)optionIterator.next();
      v.animate().setDuration(duration).translationY(0.0F).alpha(0.0F).setInterpolator(outAnimationInterpolator).withEndAction(new Runnable() {
        @Override
        public void run() {
          v.setVisibility(View.GONE);
        }
      });
    }

  }

  public void notifyAppTab() {
    // Folders and files send no location. They reload their documents instead.
    LocationProto.LocationType location = null;
    if (this.currentTab == ResourceIds.nav_tab_inbox) {
      location = LocationProto.LocationType.INBOX;
    } else if (this.currentTab != ResourceIds.nav_tab_folders && this.currentTab != ResourceIds.nav_tab_files) {
      if (this.currentTab == ResourceIds.nav_tab_chat) {
        location = LocationProto.LocationType.CHAT;
      } else if (this.currentTab == ResourceIds.nav_tab_signals) {
        location = LocationProto.LocationType.SIGNALS;
      }
    } else {
      DocumentsFragment fragment = (DocumentsFragment)this.getFragment(this.currentTab);
      if (fragment != null) {
        fragment.loadDocuments();
      }
    }

    if (location != null && this.appSession != null) {
      this.appSession.setDesktopMode(location);
    }

  }

  /**
   * Removes the back button first, because removal shifts child indices. It is then re-inserted at
   * the index of `top`, so it draws just below `top`, before fading to 0.8 alpha over 400 ms.
   */
  public void animateFabToView(Interpolator interpolator, View top, float topAlpha) {
    ViewGroup parent = (ViewGroup)this.backButton.getParent();
    parent.removeView(this.backButton);
    int topIndex = parent.indexOfChild(top);
    parent.addView(this.backButton, topIndex);
    ViewCompat.setAlpha(this.backButton, topAlpha);
    this.backButton.setVisibility(View.VISIBLE);
    this.backButton.animate().alpha(0.8F).setDuration(400L).setInterpolator(interpolator);
  }

  /**
   * Counts loaded child threads that have at least one unseen item, not the unseen items
   * themselves. Example: threads with 5, 0 and 2 unseen give a badge of 2. Returns early if the
   * layout has no docs badge.
   */
  public void updateDocsBadge() {
    final TextView docsBadge = (TextView)this.getView().findViewById(ResourceIds.nav_tab_badge_docs);
    if (docsBadge == null) {
      return;
    }
    if (rootFolder == null || !hasRootChildren()) {
      // No child folders, so nothing to count.
      setBadgeCount(docsBadge, 0);
      return;
    }
    int unseenCount = 0;
    Iterator iterator = this.rootFolder.getChildren().iterator();
    while (iterator.hasNext()) {
      FolderItem folderItem = (FolderItem)iterator.next();
      if (!folderItem.isEmpty()) {
        ThreadItem threadItem = folderItem.getThread();
        if (threadItem != null) {
          if (!threadItem.isEmpty()) {
            if (threadItem.getUnseenCount() > 0) {
              unseenCount += 1;
            }
          }
        }
      }
    }
    this.setBadgeCount((TextView)this.getView().findViewById(ResourceIds.nav_tab_badge_docs), unseenCount);
  }

  public void updateTabState() {
    // If the folders page is showing but the root folder has no children, the pager moves back to
    // inbox.
    boolean needThreads = this.pager.getCurrentItem() == this.pageIndexOf(ResourceIds.nav_tab_folders);
    if (!this.hasRootChildren() && needThreads) {
      this.pager.setCurrentItem(this.pageIndexOf(ResourceIds.nav_tab_inbox));
    }

    DocumentsFragment fragment = (DocumentsFragment)this.getFragment(ResourceIds.nav_tab_folders);
    View threadsTab = this.rootView2.findViewById(ResourceIds.nav_tab_folders);
    // Refreshes the folders list when it is about to become visible, that is, while the tab view
    // is still GONE but children exist.
    if (fragment != null && this.hasRootChildren() && threadsTab.getVisibility() == View.GONE) {
      fragment.refreshList();
    }

    this.syncRecords();
    this.updateDocsBadge();
    int vis = ViewUtils.toVisibility(this.hasRootChildren());
    threadsTab.setVisibility(vis);
    this.rootView2.findViewById(ResourceIds.nav_tab_folders).setVisibility(vis);
    // Maps the saved NavTab back to a tab id and unboxes it.
    int lastSelectedTab = ((Integer)tabTypes.backward().get(Prefs.getPersistedTab(this.currentUserId.toStringValue()))).intValue();
    // Can fire at most once, because it sets startupDone.
    if (this.hasRootChildren() && !this.startupDone && lastSelectedTab == ResourceIds.nav_tab_folders) {
      this.startupDone = true;
      this.pager.setCurrentItem(this.pageIndexOf(ResourceIds.nav_tab_folders));
    }

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void c(int arg0) {
    if (arg0 != 0) {
      if (this.pageScrollIdle) {
        ((ActionBarHost)this.getFragment(this.currentTab)).setScrollableNavigationEnabled(false);
        this.pageScrollIdle = false;
      }
    } else {
      ((ActionBarHost)this.getFragment(this.currentTab)).setScrollableNavigationEnabled(true);
      this.pageScrollIdle = true;
    }

  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
    // A swipe started by the user ends startup, so later tab choices are saved.
    if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
      this.startupDone = true;
    }
    // Runs on every scroll state change, so the signals badge follows the selected tab.
    this.updateSignalBadge();
  }

  @Override
  public void onPageSelected(int position) {
    // The FAB shows the mark-read icon on the signals page and the create icon elsewhere.
    WebViewPool.getInstance(this.appSession.getRootObjectIdValue()).scheduleFill(this.getActivityRef());
    int signalsIndex = this.pageIndexOf(ResourceIds.nav_tab_signals);
    this.showFabAnimated(position != signalsIndex);
    // A folders page with no children is skipped in the swipe direction. lastSelectedPage is left
    // unchanged, so the nested onPageSelected for the target page still compares against the page
    // the swipe began on.
    if (position == this.pageIndexOf(ResourceIds.nav_tab_folders) && !this.hasRootChildren()) {
      this.pager.setCurrentItem(this.nextPageIndex(position));
    } else {
      Logger2.d(TAG, "onPageSelected(" + position + ")");
      KeyboardUtils.hideKeyboard(this.pager);
      InboxFragment signals = (InboxFragment)this.getFragment(ResourceIds.nav_tab_signals);
      if (signals != null) {
        // The signals fragment is refreshed only when its own page is selected, but its foreground
        // flag is updated on every selection.
        if (position == this.pageIndexOf(ResourceIds.nav_tab_signals)) {
          signals.refreshOnResume();
        }

        signals.setForeground(position == this.pageIndexOf(ResourceIds.nav_tab_signals));
      }

      TabbedInboxFragment inbox = (TabbedInboxFragment)this.getFragment(ResourceIds.nav_tab_inbox);
      if (inbox != null) {
        inbox.refreshInbox();
      }

      // Selections on both document tabs are cleared on any page change.
      DocumentsFragment fileTab = (DocumentsFragment)this.getFragment(ResourceIds.nav_tab_files);
      if (fileTab != null) {
        fileTab.clearSelection();
      }

      DocumentsFragment folderTab = (DocumentsFragment)this.getFragment(ResourceIds.nav_tab_folders);
      if (folderTab != null) {
        folderTab.clearSelection();
      }

      int curTabId = ((Integer)this.tabIds.get(position)).intValue();
      if (curTabId == ResourceIds.nav_tab_inbox) {
        this.selectScreen(ResourceIds.nav_tab_inbox);
        if (this.appSession != null) {
          this.appSession.setDesktopMode(LocationProto.LocationType.INBOX);
        }
      } else if (curTabId == ResourceIds.nav_tab_folders) {
        this.selectScreen(ResourceIds.nav_tab_folders);
        if (folderTab != null) {
          folderTab.refreshList();
          this.updateDocsBadge();
        }
      } else if (curTabId == ResourceIds.nav_tab_files) {
        this.selectScreen(ResourceIds.nav_tab_files);
        if (fileTab != null) {
          fileTab.refreshList();
        }
      } else if (curTabId == ResourceIds.nav_tab_chat) {
        this.selectScreen(ResourceIds.nav_tab_chat);
        this.updateChatBadge();
      } else if (curTabId == ResourceIds.nav_tab_signals) {
        this.selectScreen(ResourceIds.nav_tab_signals);
        this.updateSignalBadge();
      }

      this.notifyAppTab();
      // Recorded only after a selection is carried through, which nextPageIndex relies on.
      this.lastSelectedPage = Integer.valueOf(position);
    }
  }

  public void showCreateMenu() {
    // On the signals tab the button marks everything read after a confirmation dialog, instead of
    // opening the menu.
    if (this.currentTab == ResourceIds.nav_tab_signals) {
      (new androidx.appcompat.app.AlertDialog.Builder(this.getActivity())).setMessage(LocalizedStrings.localize("Would you like to mark all notifications as read?")).setPositiveButton(LocalizedStrings.localize("Mark All as Read"), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          NavTabsController.this.appSession.getRootObject().markAllRead();
        }
      }).setNegativeButton(LocalizedStrings.localize("Cancel"), null).show();
    } else {
      final Interpolator interpolator = new OvershootInterpolator(1.4F);
      // The back button is placed just below the second option group, starting at alpha 0.
      this.animateFabToView(interpolator, (View)this.fabOptions.get(1), 0.0F);
      this.fabButton.animate().setDuration(400L).alpha(0.0F).setInterpolator(interpolator).withEndAction(new Runnable() {
        @Override
        public void run() {
          NavTabsController.this.fabButton.setVisibility(View.GONE);
        }
      });
      // The folder option is only offered on the files and folders tabs.
      boolean addFolder = (this.currentTab != ResourceIds.nav_tab_files && this.currentTab != ResourceIds.nav_tab_folders) ^ true;
      int topDelta = 0;

      Iterator optionIterator = this.fabOptions.iterator();
      while (optionIterator.hasNext()) {
        final View v = (View)optionIterator.next();
        // The message group is offered only when needsUpgrade() is true. The shown groups stack
        // upward 70 dp apart. Example: on the inbox with needsUpgrade false, document sits at 0
        // and spreadsheet at -70 dp. On files with needsUpgrade true, all four sit at 0, -70, -140
        // and -210 dp.
        if ((addFolder || v.getId() != ResourceIds.fab_label_group_folder) && (this.needsUpgrade() || v.getId() != ResourceIds.fab_label_group_message)) {
          v.setVisibility(View.VISIBLE);
          v.animate().setDuration(400L).alpha(0.8F).translationY(ScreenDensity.dpToPx(topDelta)).setInterpolator(interpolator).withEndAction(new Runnable() {
            @Override
            public void run() {
              // After the overshoot to 0.8 alpha, the group settles at full alpha over 100 ms.
              v.animate().setDuration(100L).alpha(1.0F).setInterpolator(new LinearInterpolator());
            }
          });
          topDelta -= 70;
        }
      }
    }

  }

  @Override
  public void onClick(View v) {
    // Tab views use their tab id as view id, so pageIndexOf(id) finds the page. Any other view id
    // is logged as an error.
    int id = v.getId();
    if (id == ResourceIds.back_button) {
      this.activity.onBackPressed();
    } else {
      int pageIndex = this.pageIndexOf(id);
      if (pageIndex >= 0) {
        // Tapping the tab that is already selected scrolls its content to the top.
        if (((Integer)this.tabIds.get(pager.getCurrentItem())).intValue() == ResourceIds.nav_tab_files
            && v.getId() == ResourceIds.nav_tab_files) {
          getDocumentsFragment().scrollToTop();
        } else if (((Integer)this.tabIds.get(pager.getCurrentItem())).intValue() == ResourceIds.nav_tab_folders
            && v.getId() == ResourceIds.nav_tab_folders) {
          getFoldersFragment().scrollToTop();
        }
        // A tap counts as the user's choice, so the selection is saved. The page change is not
        // animated.
        this.startupDone = true;
        this.pager.setCurrentItem(pageIndex, false);
      } else {
        Logger2.e(TAG, new IllegalStateException("" + v));
      }
    }

  }

  /**
   * The order of steps matters: recordsById must exist before getRootFolder, which may call
   * syncRecords. badgeCounter must exist before updateChatVisibility. tabIds must be complete
   * before the pager adapter is set. restoreTab needs the pager, so it runs after it.
   */
  public NavTabsController(NavV2Activity navActivity, View fragment, Bundle savedInstanceState, boolean docsTabButton) {
    super(navActivity, null, fragment);
    this.activity = navActivity;
    this.appSession = ModelStore.getSyncerForContext(navActivity);
    this.rootView2 = fragment;
    this.recordsById = new HashMap();
    this.getRootFolder();
    this.currentUserId = this.appSession.getRootObjectIdValue();
    this.userSettings = this.appSession.createObjectBuilder().build();
    this.badgeCounter = new ContactTracker(this, this.appSession);
    this.accountModel = this.appSession.getRootObject();
    this.accountModel.refresh(this);
    this.refreshAccount();
    // Dropping the files tab shifts the later pages: with files, folders is page 2; without it,
    // page 1.
    this.tabIds = Lists.newArrayListWithCapacity(6);
    this.tabIds.add(Integer.valueOf(ResourceIds.nav_tab_inbox));
    if (docsTabButton) {
      this.tabIds.add(Integer.valueOf(ResourceIds.nav_tab_files));
    } else {
      fragment.findViewById(ResourceIds.nav_tab_files).setVisibility(View.GONE);
    }

    this.tabIds.add(Integer.valueOf(ResourceIds.nav_tab_folders));
    this.tabIds.add(Integer.valueOf(ResourceIds.nav_tab_chat));
    this.tabIds.add(Integer.valueOf(ResourceIds.nav_tab_signals));
    // Includes the files views even when files is not in tabIds. selectScreen tints only the tabs
    // in tabIds.
    this.tabIcons = ImmutableMap.of(Integer.valueOf(ResourceIds.nav_tab_inbox), (ImageView) fragment.findViewById(ResourceIds.nav_tab_icon_inbox), Integer.valueOf(ResourceIds.nav_tab_folders), (ImageView) fragment.findViewById(ResourceIds.nav_tab_icon_folders), Integer.valueOf(ResourceIds.nav_tab_files), (ImageView) fragment.findViewById(ResourceIds.nav_tab_icon_docs), Integer.valueOf(ResourceIds.nav_tab_chat), (ImageView) fragment.findViewById(ResourceIds.nav_tab_icon_chat), Integer.valueOf(ResourceIds.nav_tab_signals), (ImageView) fragment.findViewById(ResourceIds.nav_tab_icon_signals));
    this.tabLabels = ImmutableMap.of(Integer.valueOf(ResourceIds.nav_tab_inbox), (TextView) fragment.findViewById(ResourceIds.nav_tab_label_inbox), Integer.valueOf(ResourceIds.nav_tab_folders), (TextView) fragment.findViewById(ResourceIds.nav_tab_label_folders), Integer.valueOf(ResourceIds.nav_tab_files), (TextView) fragment.findViewById(ResourceIds.nav_tab_label_docs), Integer.valueOf(ResourceIds.nav_tab_chat), (TextView) fragment.findViewById(ResourceIds.nav_tab_label_chat), Integer.valueOf(ResourceIds.nav_tab_signals), (TextView) fragment.findViewById(ResourceIds.nav_tab_label_signals));
    Iterator tabIterator = this.tabIds.iterator();

    while(tabIterator.hasNext()) {
      Integer tabId = (Integer)tabIterator.next();
      fragment.findViewById(tabId.intValue()).setOnClickListener(this);
    }

    this.pager = (QuipViewPager)fragment.findViewById(ResourceIds.view_pager);
    this.pager.addOnPageChangeListener(this);
    this.pager.setAdapter(new TabPagerAdapter());
    this.backButton = fragment.findViewById(ResourceIds.back_button);
    this.fabButton = (ImageView)fragment.findViewById(ResourceIds.fab_create);
    this.fabOptions = ImmutableList.of((ViewGroup)fragment.findViewById(ResourceIds.fab_label_group_document), (ViewGroup)fragment.findViewById(ResourceIds.fab_label_group_spreadsheet), (ViewGroup)fragment.findViewById(ResourceIds.fab_label_group_message), (ViewGroup)fragment.findViewById(ResourceIds.fab_label_group_folder));
    Iterator groupIterator = this.fabOptions.iterator();

    while(groupIterator.hasNext()) {
      final ViewGroup group = (ViewGroup)groupIterator.next();

      for(int i = 0; i < group.getChildCount(); ++i) {
        // Every child of a group starts the same item type, chosen by the group's id. It passes
        // the selected tab, whether that tab is folders, and getCurrentFolder().
        group.getChildAt(i).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            NewItemMenu.NewItemType type;
            int groupId = group.getId();
            if (groupId == ResourceIds.fab_label_group_document) {
              type = NewItemMenu.NewItemType.DOCUMENT;
            } else if (groupId == ResourceIds.fab_label_group_spreadsheet) {
              type = NewItemMenu.NewItemType.SPREADSHEET;
            } else if (groupId == ResourceIds.fab_label_group_message) {
              type = NewItemMenu.NewItemType.MESSAGE;
            } else if (groupId == ResourceIds.fab_label_group_folder) {
              type = NewItemMenu.NewItemType.FOLDER;
            } else {
              type = null;
            }

            if (type != null) {
              NavTabsController.this.getActivityRef().dispatchItemAction(type, NavTabsController.this.getSelectedScreen(), NavTabsController.this.getSelectedScreen() == ResourceIds.nav_tab_folders, NavTabsController.this.getCurrentFolder());
            }
          }
        });
      }
    }

    this.fabButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NavTabsController.this.showCreateMenu();
      }
    });
    this.backButton.setOnClickListener(this);
    this.appSession.addUnreadListener(this);
    this.updateChatVisibility();
    this.updateSignalBadge();
    // Page 0 is the inbox, which is always added, so lastSelectedPage starts at 0.
    if (this.isValidPage(0)) {
      this.lastSelectedPage = Integer.valueOf(0);
    } else {
      this.lastSelectedPage = null;
    }

    this.restoreTab(navActivity.getIntent(), savedInstanceState);
    this.updateTabState();
  }

  /**
   * Chooses the first tab in this order: saved state "screen" if non-zero; intent tab_id folders,
   * also loading folder_id if given; files; a chats flag; a signals flag; otherwise inbox. A tab
   * that has no page falls back to page 0 and an error is logged.
   */
  public void restoreTab(Intent intent, Bundle savedInstanceState) {
    int selected;
    if (savedInstanceState != null) {
      selected = savedInstanceState.getInt("screen");
    } else {
      selected = 0;
    }

    if (selected != 0) {// tab stored by saveState()
      this.currentTab = selected;
    } else if (intent.getIntExtra("tab_id", -1) == ResourceIds.nav_tab_folders) {
      if (intent.getStringExtra("folder_id") != null) {
        ((FolderModel2)this.appSession.getObjectWrapper(ByteString.copyFromUtf8(intent.getStringExtra("folder_id")))).load();
      }

      this.currentTab = ResourceIds.nav_tab_folders;
    } else if (intent.getIntExtra("tab_id", -1) != ResourceIds.nav_tab_files && intent.getStringExtra("folder_id") == null) {
      if (intent.getBooleanExtra("chats", false)) {
        this.currentTab = ResourceIds.nav_tab_chat;
        // Outside embedded mode, an empty chat list also opens the add-contacts screen.
        if (!this.appSession.isEmbeddedMode() && this.appSession.createObjectBuilder().getChats().size() == 0) {
          this.getActivity().startActivity(IntentFactory.addContactsIntent(this.getActivity(), false));
        }
      } else if (intent.getBooleanExtra("signals", false)) {
        this.currentTab = ResourceIds.nav_tab_signals;
      } else {
        this.currentTab = ResourceIds.nav_tab_inbox;
      }
    } else {
      this.currentTab = ResourceIds.nav_tab_files;
    }

    int page = this.pageIndexOf(this.currentTab);
    if (page < 0) {
      Logger2.e(TAG, new RuntimeException(this.currentTab + " " + page + " <" + savedInstanceState + ">"));
      page = 0;
    }

    // The per-user saved tab is looked at only when the choice landed on page 0 and startup is not
    // yet done.
    if (page == 0 && !this.startupDone) {
      int savedTab = ((Integer)tabTypes.backward().get(Prefs.getPersistedTab(this.currentUserId.toStringValue()))).intValue();
      int savedPage = this.pageIndexOf(savedTab);
      this.startupDone = savedTab != ResourceIds.nav_tab_folders;
      // A saved folders tab is not applied here, because the root folder's children may not be
      // loaded yet. startupDone stays false, and updateTabState switches to folders once
      // hasRootChildren() is true, unless the user picks a tab first.
      if (savedPage >= 0 && savedTab != ResourceIds.nav_tab_folders) {
        page = savedPage;
      }
    }

    this.pager.setCurrentItem(page);
    this.f(page);
    // Any first page other than inbox ends startup, so later tab changes are saved.
    if (page != 0) {
      this.startupDone = true;
    }
  }

  public void hideFab() {
    // Resets alpha as well as visibility.
    this.backButton.setVisibility(View.GONE);
    this.backButton.setAlpha(0.0F);
  }

  static {
    // The folders tab is saved as FAVORITES and files as DOCUMENTS. Freezing stops any later
    // changes to the map.
    tabTypes.put(ResourceIds.nav_tab_inbox, Prefs.NavTab.INBOX);
    tabTypes.put(ResourceIds.nav_tab_files, Prefs.NavTab.DOCUMENTS);
    tabTypes.put(ResourceIds.nav_tab_folders, Prefs.NavTab.FAVORITES);
    tabTypes.put(ResourceIds.nav_tab_chat, Prefs.NavTab.CHAT);
    tabTypes.put(ResourceIds.nav_tab_signals, Prefs.NavTab.SIGNALS);
    tabTypes.freeze();
  }

  /**
   * Sizes the pager from tabIds and builds each page with createFragment. t returns the tab id as
   * the page's id. makeFragmentTag copies FragmentPagerAdapter's "android:switcher:<pager
   * id>:<id>" fragment tag format, so getFragment can find a page's fragment from its tab id
   * alone.
   */
  class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    @Override
    public int d() {
      return NavTabsController.this.tabIds.size();
    }

    @Override
    public Fragment s(int position) {
      return NavTabsController.this.createFragment(((Integer)NavTabsController.this.tabIds.get(position)).intValue());
    }

    @Override
    public long t(int position) {
      return (long)((Integer)NavTabsController.this.tabIds.get(position)).intValue();
    }

    String makeFragmentTag(long fragmentId) {
      return "android:switcher:" + ResourceIds.view_pager + ":" + fragmentId;
    }

    TabPagerAdapter() {
      super(NavTabsController.this.getActivity().X0());
    }
  }
}
