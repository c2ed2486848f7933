/*
 * Shows search results for a query that comes from the search intent, from saved state, or from
 * typing in the action-bar search view. Each query change stores _currentQuery and restarts loader
 * 0, whose CursorLoader reads the provider's full_search suggestion URI with the query appended.
 * Finished cursors feed the suggestion adapter and toggle the no-results text. Tapping a row
 * either launches the intent stored in it or imports the matching Dropbox or Google Drive file.
 * The operators toolbar is bound to the search view when the menu is prepared, shows while that
 * view has focus, and rewrites typed queries before they load.
 */
package com.syrovio.docs;

import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.Api;
import com.syrovio.core.ImportDocCallback;
import com.syrovio.core.Syncer;
import com.syrovio.view.Views;
import com.syrovio.data.DbUser;
import com.syrovio.data.LinkedFile;
import com.syrovio.quip.R;

import java.net.URISyntaxException;

public class SearchActivity extends QuipListActivity implements LoaderManager.LoaderCallbacks<Cursor>,
    View.OnFocusChangeListener {
  private static final String TAG = "SearchActivity";
  private static final String STATE_QUERY = "search_query";

  private TextView _noSearchResultsView;
  private View _listFooter;
  private InboxSearchSuggestionAdapter _searchSuggestionAdapter;
  private SearchOperatorsToolbar _searchOperators;
  /**
   * Query last handed to the loader. When typed, it has already been rewritten by the operators
   * toolbar; it is null when the intent carried no query.
   */
  private String _currentQuery;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_results);
    getActionBar().setDisplayHomeAsUpEnabled(true);
    _noSearchResultsView = (TextView)findViewById(R.id.no_search_results);
    _searchOperators = (SearchOperatorsToolbar)findViewById(R.id.search_operators);
    _searchOperators.setVisibility(View.VISIBLE);
    _searchSuggestionAdapter = new InboxSearchSuggestionAdapter(this, null, 0);
    // Loader 0 is created here, and handleIntent restarts it with the query it sets.
    getLoaderManager().initLoader(0, null, this);
    handleIntent(getIntent(), savedInstanceState);
    setListAdapter(_searchSuggestionAdapter, null);
    // An empty view, added as the list footer once results exist.
    _listFooter = new View(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // An empty query is not saved, so a restore then reads the default "".
    if (!TextUtils.isEmpty(_currentQuery)) {
      outState.putString(STATE_QUERY, _currentQuery);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Keeps getIntent in step with the newest search; a new intent is never treated as a restore.
    setIntent(intent);
    handleIntent(intent, null);
  }

  private void handleIntent(Intent intent, Bundle savedInstanceState) {
    if (savedInstanceState == null) { // If this not a rotation event
      _currentQuery = intent.getStringExtra(SearchManager.QUERY);
    } else {
      // If this is a rotation event, extract the saved query since the intent is empty
      _currentQuery = savedInstanceState.getString(STATE_QUERY, "");
    }
    setInitialQuery(_currentQuery);
    getLoaderManager().restartLoader(0, null, this);
  }

  private void setInitialQuery(String query) {
    // _search may still be null before the options menu is built; onPrepareOptionsMenu calls this
    // again once it exists.
    if (_search != null && !TextUtils.isEmpty(query)) {
      _search.setQuery(query, false);
      _search.clearFocus();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.search_action_bar, menu);
    return true;
  }

  @Override
  @TargetApi(16)
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Wires the search view to the operators toolbar, the tooltip, the searchable info, the
    // current query and the focus listener that shows or hides the toolbar, then keeps it expanded
    // and focused.
    if (_search != null) {
      _searchOperators.setSearchView(_search);
      Views.setTooltip(_search, Localization.__("Search Quip"));
      SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
      _search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
      setInitialQuery(_currentQuery);
      _search.setOnQueryTextFocusChangeListener(this);
      SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
      // assumes current activity is the searchable activity
      _search.setSearchableInfo(manager.getSearchableInfo(new ComponentName(
          getApplicationContext(), SearchActivity.class)));
      _search.setIconifiedByDefault(false);
      _search.setIconified(false);
      _search.requestFocus();
    }
    return true;
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // For example, the query "a b" yields .../full_search/suggest_intent_query/a%20b. With no
    // query, the base path is loaded.
    Uri searchUri = Uri.withAppendedPath(AbstractSearchResultsProvider.CONTENT_URI,
        "full_search/suggest_intent_query");
    if (_currentQuery != null) {
      searchUri = Uri.withAppendedPath(searchUri, Uri.encode(_currentQuery));
    }
    return new CursorLoader(this, searchUri, null, null, null, null);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    if (_searchSuggestionAdapter != null) {
      _searchSuggestionAdapter.swapCursor(data);
      // The no-results text shows only for an empty cursor with a non-empty query. The footer is
      // added once, the first time results arrive.
      _noSearchResultsView.setVisibility(
          Views.visible(_searchSuggestionAdapter.isEmpty() && !TextUtils.isEmpty(_currentQuery)));
      if (!_searchSuggestionAdapter.isEmpty() && getListView().getFooterViewsCount() == 0) {
        getListView().addFooterView(_listFooter, null, true);
      }
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    if (_searchSuggestionAdapter != null) {
      _searchSuggestionAdapter.swapCursor(null);
    }
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);
    com.syrovio.view.Keyboards.hideKeyboard(_search);
    Cursor cursor = (Cursor)_searchSuggestionAdapter.getItem(position);
    String intentData =
        cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
    // A row's intent data is either an intent: URI, which is parsed and launched, or a file id. A
    // file id is tried first as a Dropbox file, then as Google Drive id bytes; if neither matches,
    // nothing happens.
    if (intentData.startsWith("intent:")) {
      Intent intent;
      try {
        intent = Intent.parseUri(intentData, Intent.URI_INTENT_SCHEME);
      } catch (URISyntaxException e) {
        // An unparsable intent URI is logged and the tap is ignored.
        Logging.logException(TAG, e);
        return;
      }
      startActivity(intent);
    } else {
      ImportDocCallback callback = new ImportDocCallback(this, false);
      DbUser user = Syncer.get().getUser();
      LinkedFile file = user.getDropboxFile(intentData);
      if (file != null) {
        Api.importDropboxAsync(file.node, callback);
      } else {
        file = user.getGDriveFile(ByteString.copyFromUtf8(intentData));
        if (file != null) {
          Api.importGDriveAsync(file.node, callback);
        }
      }
    }
  }

  @Override
  public boolean onQueryTextChange(String newQuery) {
    // Only reload the results when the query actually changed.
    if (!newQuery.equals(_currentQuery)) {
      Logging.d(TAG, "Original search query: " + newQuery);
      _currentQuery = _searchOperators.prepareQuery(newQuery.trim());
      Logging.d(TAG, "Search query passed to API: " + _currentQuery);
      getLoaderManager().restartLoader(0, null, this);
    }
    return true;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Back slides this screen out toward the east.
    overridePendingTransition(R.anim.slide_in_to_east, R.anim.slide_out_to_east);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // The operators toolbar is visible only while the search view has focus.
    _searchOperators.setVisibility(Views.visible(hasFocus));
  }
}
