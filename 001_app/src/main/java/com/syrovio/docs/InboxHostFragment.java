/*
 * Hosts the inbox list inside a fragment that has a toolbar. onCreateView inflates the layout,
 * attaches the toolbar and places an InboxFragment under a fixed tag. When the options menu is
 * built, the entries that InboxFragment puts into a list become a submenu. Choosing one of those
 * entries passes a ListItem built from the menu item back to the fragment for navigation. On
 * resume, the root object's label is stored as the startup user.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.syrovio.model.ModelStore;

import com.syrovio.boot.Prefs;
import app.listing.ListItem;
import app.config.IdResources;
import app.config.ColorResources;
import app.config.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class InboxHostFragment extends BaseToolbarFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The lookup uses the same tag as the replace in onCreateView. If that transaction hasn't
        // run yet, f is null and no menu is added.
        Fragment f = requireActivity().getSupportFragmentManager().findFragmentByTag("inbox_fragment_tag");
        if (null != f) {
            List<ListItem> items = new ArrayList<ListItem>();
            ((InboxFragment) f).setItems(items);
            menuInflater.inflate(ColorResources.inbox_menu, menu);
            Menu subMenu = menu.findItem(ResourceIds.inbox_submenu).getSubMenu();
            for (ListItem item : items) {
                // Each submenu item's id is the list item's id, which onOptionsItemSelected turns
                // back into a ListItem.
                subMenu.add(0, item.getId(), 0, item.getText());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(IdResources.inbox_host_fragment, container, false);
        attachToolbar((MaterialToolbar) root.findViewById(ResourceIds.toolbar));
        // commit() is asynchronous, so the InboxFragment can't be found by its tag until the
        // transaction has run.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(ResourceIds.inbox_container, new InboxFragment(), "inbox_fragment_tag")
                .commit();
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment f = requireActivity().getSupportFragmentManager().findFragmentByTag("inbox_fragment_tag");
        if (null != f) {
            // Rebuilds a ListItem from the chosen menu item's id and title. The menu inflated from
            // inbox_menu also passes through here.
            ListItem listItem = ListItem.createWithId(item.getItemId(), item.getTitle().toString(), false);
            ((InboxFragment) f).navigateTo(listItem);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the root object's label (the signed-in user's id) as the user to start with.
        Prefs.setStartupUserId(ModelStore.getSyncerForContext(getContext()).getRootObject().getLabel());
    }
}
