/*
 * Abstract base activity that binds a ListView to an adapter and connects an optional search box
 * from the options menu. Subclasses call setListAdapter once their layout contains the views with
 * android.R.id.list and, optionally, android.R.id.empty. Until then getListView and getListAdapter
 * return null. Item clicks reach onListItemClick and search text reaches the query callbacks, and
 * each does nothing until it is overridden.
 */
package com.syrovio.docs;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.syrovio.boot.Logging;
import com.syrovio.quip.R;

/**
 * Activity that has a listview and an optional search menu item.
 */
public abstract class QuipListActivity
    extends QuipActivity
    implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener
{
    static { Logging.tag(QuipListActivity.class); }

    private ListView _listView;
    private ListAdapter _listAdapter;

    public ListView getListView() { return _listView; }

    public void setListAdapter(ListAdapter listAdapter, View headerView) {
        _listView = findViewById(android.R.id.list);
        _listView.setOnItemClickListener(this);
        if (headerView != null) {
            // The header is added as not selectable, so taps on it do not reach onListItemClick.
            // Item positions still count it, so with a header the first adapter row arrives as
            // position 1.
            _listView.addHeaderView(headerView, null, false);
        }
        _listAdapter = listAdapter;
        _listView.setAdapter(_listAdapter);
        View emptyView = findViewById(android.R.id.empty);
        if (emptyView != null) _listView.setEmptyView(emptyView);
    }

    public ListAdapter getListAdapter() { return _listAdapter; }

    // from AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because this listener is only registered on _listView.
        onListItemClick((ListView)parent, view, position, id);
    }

    protected void onListItemClick(ListView l, View v, int position, long id) {
    }

    protected MenuItem _searchItem;
    protected SearchView _search;

    // from SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets the SearchView carry out its default submit action.
        return false;
    }

    // from SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // set up the search menu item
        _searchItem = menu.findItem(R.id.search);
        if (_searchItem != null) {
            // The cast requires that the R.id.search item's action view is a SearchView.
            _search = (SearchView)_searchItem.getActionView();
            _search.setOnQueryTextListener(this);
            _search.setSuggestionsAdapter(null);
            _search.clearFocus();
        }

        // This runs every time the menu is prepared, so the listener is attached again each time;
        // returning true keeps the menu shown.
        return true;
    }
}
