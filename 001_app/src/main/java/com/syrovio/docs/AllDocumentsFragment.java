/*
 * Shows the all-documents view, creating its controller on first use with the fragment itself as
 * both index and object listener and with no allowlists. When the folder redesign rollout is on,
 * it restores grid or list layout from the settings preferences and adds a top-bar menu whose
 * layout item switches between the two.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.syrovio.model.DbUser;
import com.syrovio.quip.R;

public class AllDocumentsFragment extends DocumentsFragment {

    private DocumentsController _allDocumentsController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DbUser.rolloutAndroidFolderRedesign()) {
            SharedPreferences pref = requireActivity().getSharedPreferences(getString(R.string.settings),
                Context.MODE_PRIVATE);
            // Falls back to list layout when no preference has been saved.
            boolean bools = pref.getBoolean("Folders.IS_GRID_VIEW", false);
            _viewType = bools ? DocumentsViewType.GRID : DocumentsViewType.LIST;
            setHasOptionsMenu(true);
        }
    }

    @Override
    public DocumentsController getDocumentController() {
        if (_allDocumentsController == null) {
            // Null allowlists make the controller allow every root section.
            _allDocumentsController = new AllDocumentsController(
                    getActivity(), this, this, null, null);
        }

        return _allDocumentsController;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater i) {
        super.onCreateOptionsMenu(menu, i);

        if (DbUser.rolloutAndroidFolderRedesign()) {
            i.inflate(R.menu.nav_v3_folder_top_bar, menu);
            MenuItem layoutItem = menu.findItem(R.id.layout);
            updateMenuItem(layoutItem);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles the layout and updates the item to match the new state.
        if (item.getItemId() == R.id.layout) {
            toggleView();
            updateMenuItem(item);
        }

        // Returns true for every item, including ones not handled above.
        return true;
    }
}
