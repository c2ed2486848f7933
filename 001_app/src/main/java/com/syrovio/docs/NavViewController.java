/*
 * Switches the navigation frame between the inbox and a folder browser (DesktopFragment) for the
 * starred or documents tab. The inbox lives in the support fragment manager and the browsers live
 * in the platform one. The activity drives the flow: construction wires the buttons and reads the
 * saved tab, and handleIntent picks the first tab. Button taps, onResume and onBackPressed all go
 * through select, and onSaveInstanceState writes the tab back. _activeButtonId is the only tab
 * state kept; the shown fragments are always looked up by tag rather than held.
 */
package com.syrovio.docs;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.protobuf.ByteString;
import com.syrovio.core.Intents;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip_dev.R;

import java.util.EnumSet;

/**
 * The tabs of the older navigation screens: inbox, starred folders and (on phones) all documents.
 * A tap on a tab button shows that tab's fragment in the navigation frame; the chosen tab is kept
 * across recreation.
 */
public class NavViewController implements View.OnClickListener {
  /**
   * Bundle key for _activeButtonId; the TAG_ constants below are the fragment tags every lookup
   * uses.
   */
  private static final String KEY_ACTIVE_BUTTON = "NavViewController.active_button";
  private static final String TAG_INBOX = "NavViewController.inbox";
  private static final String TAG_STARRED = "NavViewController.starred";
  private static final String TAG_DOCUMENTS = "NavViewController.documents";

  private final AppCompatActivity _activity;
  private final View _navMain;
  private final boolean _documentsTab;
  /**
   * Starts on the inbox unless a saved state says otherwise.
   */
  private int _activeButtonId = R.id.nav_inbox;

  public NavViewController(AppCompatActivity activity, View navMain, Bundle savedInstanceState,
      boolean documentsTab) {
    _activity = activity;
    _navMain = navMain;
    _documentsTab = documentsTab;
    // A button missing from the layout is skipped; the documents button is visible only when
    // documentsTab is true.
    for (int id : new int[] {R.id.nav_inbox, R.id.nav_starred, R.id.nav_documents}) {
      View button = activity.findViewById(id);
      if (button != null) {
        button.setOnClickListener(this);
        button.setVisibility(id != R.id.nav_documents || documentsTab ? View.VISIBLE : View.GONE);
      }
    }
    if (savedInstanceState != null) {
      _activeButtonId = savedInstanceState.getInt(KEY_ACTIVE_BUTTON, R.id.nav_inbox);
    }
  }

  @Override
  public void onClick(View view) {
    select(view.getId());
  }

  /** Shows the tab an intent names (tab_id), or the documents tab for a folder_id. */
  public void handleIntent(Intent intent, Bundle savedInstanceState) {
    // -1 means the intent names no tab.
    int tabId = intent.getIntExtra("tab_id", -1);
    // On a fresh start, a folder_id with no tab opens a folder tab: documents when that tab
    // exists, else starred.
    if (savedInstanceState == null && tabId == -1 && intent.getStringExtra("folder_id") != null) {
      tabId = _documentsTab ? R.id.nav_documents : R.id.nav_starred;
    }
    // With a saved state the intent is ignored and the restored tab is used instead.
    select(savedInstanceState == null && tabId != -1 ? tabId : _activeButtonId);
  }

  private void select(int buttonId) {
    // Without a documents tab a request for it falls back to starred, whether it comes from an
    // intent, a tap or a saved id.
    if (buttonId == R.id.nav_documents && !_documentsTab) {
      buttonId = R.id.nav_starred;
    }
    _activeButtonId = buttonId;
    // Marks only the chosen button as selected.
    for (int id : new int[] {R.id.nav_inbox, R.id.nav_starred, R.id.nav_documents}) {
      View button = _activity.findViewById(id);
      if (button != null) {
        button.setSelected(id == buttonId);
      }
    }
    androidx.fragment.app.FragmentManager support = _activity.getSupportFragmentManager();
    FragmentManager platform = _activity.getFragmentManager();
    // The inbox and the browsers sit in different fragment managers, so each switch removes the
    // other kind explicitly.
    androidx.fragment.app.Fragment inbox = support.findFragmentByTag(TAG_INBOX);
    android.app.Fragment shown = getDesktopFragment();
    if (buttonId == R.id.nav_inbox) {
      if (shown != null) {
        platform.beginTransaction().remove(shown).commit();
      }
      // Added only when absent, so calling select again for the same tab, as onResume does, keeps
      // the current inbox.
      if (inbox == null) {
        support.beginTransaction().add(_navMain.getId(), new TabbedInboxFragment(), TAG_INBOX)
            .commit();
      }
    } else {
      String tag = buttonId == R.id.nav_starred ? TAG_STARRED : TAG_DOCUMENTS;
      if (inbox != null) {
        support.beginTransaction().remove(inbox).commit();
      }
      // A new browser is added only when the wanted tag is missing; going from starred to
      // documents, for example, removes the starred browser and adds one tagged documents.
      if (platform.findFragmentByTag(tag) == null) {
        android.app.FragmentTransaction transaction = platform.beginTransaction();
        if (shown != null) {
          transaction.remove(shown);
        }
        transaction.add(_navMain.getId(), new DesktopFragment(), tag).commit();
      }
    }
  }

  public int getActiveButtonId() {
    return _activeButtonId;
  }

  public DesktopFragment getStarredFragment() {
    return (DesktopFragment) _activity.getFragmentManager().findFragmentByTag(TAG_STARRED);
  }

  public DesktopFragment getAllDocumentsFragment() {
    return (DesktopFragment) _activity.getFragmentManager().findFragmentByTag(TAG_DOCUMENTS);
  }

  /** The folder browser of the tab on show, or null on the inbox. */
  public DesktopFragment getDesktopFragment() {
    // Starred is looked up first, then documents.
    DesktopFragment starred = getStarredFragment();
    return starred != null ? starred : getAllDocumentsFragment();
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    // Adds no items; returning true still lets the menu be shown.
    return true;
  }

  public boolean onCreatePhoneOptionsMenu(Menu menu) {
    return onCreateOptionsMenu(menu);
  }

  public void onSaveInstanceState(Bundle outState) {
    outState.putInt(KEY_ACTIVE_BUTTON, _activeButtonId);
  }

  /** Back closes an open folder first, then returns from another tab to the inbox. */
  public boolean onBackPressed() {
    DesktopFragment desktop = getDesktopFragment();
    // A false from closeFolder means no folder was left to close, so back moves on to the tab
    // check.
    if (desktop != null && desktop.closeFolder()) {
      return true;
    }
    if (_activeButtonId != R.id.nav_inbox) {
      select(R.id.nav_inbox);
      return true;
    }
    // false on the inbox leaves back to the activity.
    return false;
  }

  public void refreshInbox() {
    TabbedInboxFragment inbox =
        (TabbedInboxFragment) _activity.getSupportFragmentManager().findFragmentByTag(TAG_INBOX);
    if (inbox != null) {
      inbox.refreshInbox();
    }
  }

  public void compose() {
    _activity.startActivity(Intents.createComposerIntent(null));
  }

  /** Tells the others which folder this user has open, or none on the inbox. */
  public void setPresence() {
    DesktopFragment desktop = getDesktopFragment();
    // A browser with no current folder is reported as no folder, the same as the inbox.
    SyncerManager.get(_activity).setFolderPresence(
        desktop == null || desktop.getCurrentFolder() == null
            ? null : desktop.getCurrentFolder().getFolder(), null);
  }

  public void updateStarredTab() {
    DesktopFragment starred = getStarredFragment();
    if (starred != null) {
      starred.folderChanged(false);
    }
  }

  public void onResume() {
    // Reapplies the saved tab so the button states and the frame's fragment match _activeButtonId
    // again.
    select(_activeButtonId);
  }

  public void onPause() {
    DesktopFragment desktop = getDesktopFragment();
    if (desktop != null) {
      desktop.closeActionModeIfOpen();
    }
  }

  /** New items go into the folder open in the documents tab, else into the desktop folder. */
  public ByteString getNewItemOutputFolder() {
    DesktopFragment desktop = getDesktopFragment();
    // Either folder tab counts here, since getDesktopFragment checks starred before documents.
    return desktop != null && desktop.getCurrentFolder() != null
        ? desktop.getCurrentFolder().getFolder().getId()
        : SyncerManager.get(_activity).getDesktopFolder().getId();
  }

  /** The inbox creates conversations; the folder tabs create documents and folders. */
  public EnumSet<NewItemFragment.NewItemButton> newItemButtons() {
    return _activeButtonId == R.id.nav_inbox
        ? EnumSet.of(NewItemFragment.NewItemButton.kMessage, NewItemFragment.NewItemButton.kChannel)
        : EnumSet.of(NewItemFragment.NewItemButton.kDocument,
            NewItemFragment.NewItemButton.kSpreadsheet, NewItemFragment.NewItemButton.kFolder,
            NewItemFragment.NewItemButton.kImport);
  }
}
