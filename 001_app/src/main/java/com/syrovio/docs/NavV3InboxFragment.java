/*
 * Shows the inbox screen and its filter menu. onCreateView registers the toolbar and places an
 * InboxFragment under a fixed tag in the activity's fragment manager. Both menu callbacks look
 * that fragment up by the tag. onCreateOptionsMenu has it fill a list of filter items and adds
 * each one to the filter_by submenu. onOptionsItemSelected rebuilds a ListItem from the chosen
 * entry and hands it to the fragment. onResume records the current user's unread view time.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrovio.boot.Prefs;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;
import app.listing.ListItem;

import java.util.ArrayList;
import java.util.List;

public class NavV3InboxFragment extends NavV3Fragment {

  public NavV3InboxFragment() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the framework never invokes onCreateOptionsMenu or onOptionsItemSelected
    // for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.nav_v3_inbox_fragment, container, false);

    MaterialToolbar topAppBar = view.findViewById(R.id.top_app_bar);
    configToolbar(topAppBar);

    FragmentTransaction transaction =
        requireActivity().getSupportFragmentManager().beginTransaction();

    InboxFragment inboxFragment = new InboxFragment();
    // The tag is the lookup key both menu callbacks use, so it must match them exactly.
    transaction.replace(R.id.inbox, inboxFragment, "inbox_fragment_tag");

    transaction.commit();

    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Fragment inboxFragment = requireActivity()
                                 .getSupportFragmentManager()
                                 .findFragmentByTag("inbox_fragment_tag");
    // If the inbox fragment can't be found yet, no menu is inflated at all.
    if (inboxFragment != null) {
      // setItems fills this empty list, and the submenu is built from whatever it added.
      List<ListItem> items = new ArrayList<>();
      ((InboxFragment) inboxFragment).setItems(items);
      inflater.inflate(R.menu.updates_filter_by_menu, menu);
      SubMenu subMenu = menu.findItem(R.id.filter_by).getSubMenu();
      for (ListItem item : items) {
        // Each item's id becomes the menu item id, with group 0 and order 0. onOptionsItemSelected
        // reads that id back to rebuild the ListItem.
        subMenu.add(0, item.getId(), 0, item.getText());
      }
    }
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    Fragment inboxFragment = requireActivity()
                                 .getSupportFragmentManager()
                                 .findFragmentByTag("inbox_fragment_tag");
    if (inboxFragment != null) {
      // The ListItem is rebuilt from the menu item's id and title and is always unchecked.
      ListItem item = ListItem.createWithId(
          menuItem.getItemId(), menuItem.getTitle().toString(), /*checked=*/false);
      ((InboxFragment) inboxFragment).navigateTo(item);
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so the recorded time follows the latest visit to the screen.
    Prefs.recordUnreadThreadsViewTimeInMicroSec(
        SyncerManager.get(getActivity()).getUser().getStringId());
  }

}
