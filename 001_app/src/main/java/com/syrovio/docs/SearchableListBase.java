package com.syrovio.docs;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import app.fetch.Logger2;
import app.config.ResourceIds;

/**
 * Base activity for searchable list UIs.
 */
abstract public class SearchableListBase extends BaseActivity
        implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    private static final String LOG_TAG = Logger2.tag(SearchableListBase.class);

    /** The list view displaying items */
    private ListView listView;

    /** The adapter to back the list view */
    private ListAdapter listAdapter;

    /** The menu item for search (if any) */
    protected MenuItem searchMenuItem;

    /** The search view (if any) */
    protected SearchView searchView;

    /**
     * Returns the item adapter.
     *
     * @return item adapter, or null if none has been set
     */
    public ListAdapter getItemAdapter() {
        return listAdapter;
    }

    /**
     * Returns the list view associated with this activity.
     *
     * @return list view, or null if none has been set
     */
    public ListView getItemList() {
        return listView;
    }

    /**
     * Override this method to be notified when the user clicks on a row in the
     * list UI.
     *
     * @param list
     *            the list view
     * @param row
     *            the (view of the) row that was clicked on
     * @param position
     *            the position of the row in the list
     * @param id
     *            the rowId of the line in the cursor
     */
    protected void onRowClicked(ListView list, View row, int position, long id) { }

    /**
     * Binds the list view from the layout to the given adapter.
     * Call this method from subclasses; if no list view is desired, do not call
     * this method.
     */
    public void setItemAdapter(ListAdapter adapter, View headerView) {
        // The content view must hold a ListView with the id android.R.id.list, or listView is null
        // and the next line throws. Call this only after the layout is set.
        this.listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);

        // The header is added before setAdapter, which older ListView releases require. With a
        // header, the positions passed to onRowClicked count it as row 0.
        if (headerView != null) {
            listView.addHeaderView(headerView, null /* data */, false /* selected */);
        }

        this.listAdapter = adapter;
        listView.setAdapter(adapter);

        // The empty view is optional. When present, ListView shows it instead of the list while
        // the adapter has no items.
        final View emptyView = findViewById(android.R.id.empty);
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
    }

    /**
     * ListView OnItemClickListener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // This activity is registered as the item click listener only on listView, so the parent
        // is always that ListView.
        onRowClicked((ListView)parent, row, position, id);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // This runs on every menu preparation. If the menu has no search item, searchView keeps
        // the value from an earlier pass.
        this.searchMenuItem = menu.findItem(ResourceIds.menu_search);
        if (this.searchMenuItem != null) {
            this.searchView = (SearchView) this.searchMenuItem.getActionView();
            searchView.setOnQueryTextListener(this);

          // Force the suggestion adapter off
            searchView.setSuggestionsAdapter(null);
            // Clearing focus keeps the search field from taking focus, and so raising the
            // keyboard, when the menu is shown.
            searchView.clearFocus();
        }

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false lets SearchView apply its default handling. Subclasses override this to
        // filter the list.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
