/*
 * Specializes the documents fragment with a lazily created DocumentsController. When a user flag
 * is on, it also adds a list/grid toggle to the options menu, with the starting mode read from
 * shared preferences.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.config.ColorResources;
import app.config.ResourceIds;
import app.config.StringResources;

import com.syrovio.model.UserModel;

public class DocumentsFragment2 extends DocumentsFragment
{
    private DocumentProvider controller;

    @Override
    public DocumentProvider createFolderLoader() {
        // Created once and reused; the fragment itself is passed as both the item list listener
        // and the selection callback, with no section filters.
        if (controller == null) {
            controller = new DocumentsController(getActivity(), this, this, null, null);
        }
        return controller;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserModel.isFlag1311Enabled()) {
            SharedPreferences pref = requireActivity().getSharedPreferences(getString(StringResources.sharedPrefsName), Context.MODE_PRIVATE);
            // The stored flag selects GRID when true, and LIST when it is absent or false.
            viewMode = pref.getBoolean("Folders.IS_GRID_VIEW", false) ? DocumentsViewType.GRID : DocumentsViewType.LIST;
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (UserModel.isFlag1311Enabled()) {
            inflater.inflate(ColorResources.menuDocuments, menu);
            MenuItem item = menu.findItem(ResourceIds.viewToggleItem);
            updateViewToggleItem(item);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ResourceIds.viewToggleItem) {
            toggleViewMode();
            updateViewToggleItem(item);
        }
        // Returns true for every item, consuming selections even when they are not the toggle.
        return true;
    }
}
