/*
 * Runs a search screen that merges on-device autocomplete matches with server full-text results in
 * one list adapter. A query comes from the launching intent, a saved state bundle, or a change in
 * the search view's text, and every change bumps a counter so that late results for an older query
 * are dropped. For a non-empty query, a small capped set of local matches is shown at once. A
 * full-text request then goes out after a short debounce, or is served from an in-memory cache,
 * and once it finishes or fails, the full local match list minus the entries already shown is
 * added. Tapping a result parses its intent URI, starts it, and records the item among recent
 * searches.
 */
package com.syrovio.search;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import app.fetch.ServerConfig;
import com.syrovio.docs.DividerItemDecoration;
import com.syrovio.docs.QuipActivity;
import com.syrovio.docs.SearchOperatorsToolbar;
import com.syrovio.docs.SearchRowBinder;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.model.SyncerManager;
import com.syrovio.model.Autocomplete;
import com.syrovio.model.Database;
import com.syrovio.model.DbContact;
import com.syrovio.model.RtmlCache;
import com.syrovio.proto.api;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip_dev.R;
import com.syrovio.search.adapter.InboxSearchAdapter;
import com.syrovio.search.model.SearchResult;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Views;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * <p>
 * A search interface.
 * </p>
 */
public class SearchActivity extends QuipActivity  implements
		View.OnFocusChangeListener,
		SearchView.OnQueryTextListener,
		SearchRowBinder.Delegate {

	/**
	 * Caps the local matches across all types in the initial section, and is also the count
	 * dropped from the front of the full local list in doRemainingAutocompleteSearch, so both
	 * sections depend on this one value.
	 */
	private static final int MAX_INITIAL_LOCAL_RESULTS = 3;

	/**
	 * Sent as the fragment size of every full-text SearchRequest built in doFullTextSearch.
	 */
	public static final int kFullTextSearchFragmentSize = 256;

	private static final String TAG = "SearchActivity";

	/**
	 * Bundle key for the current query; it is written only when the query is non-empty, and
	 * handleIntent reads it back with "" as the default.
	 */
	private static final String STATE_QUERY = "search_query";

	/**
	 * Debounce before a full-text request is sent; a newer request posted within this window
	 * cancels the older one before it runs.
	 */
	private static final long REQUEST_DELAY_MS = 300;

	private SearchView _searchView;
	private SearchOperatorsToolbar _searchOperators;

	private RecyclerView _searchResults;
	private TextView _noResultsView;
	private InboxSearchAdapter _searchAdapter;

	private MenuItem _searchItem;

	/**
	 * Used only to post debounced full-text requests, and all its pending callbacks are cleared
	 * before each new post.
	 */
	private final Handler _handler = new Handler(Looper.getMainLooper());

	private View _searchResultsContainer;

	private RtmlCache _rtmlCache;

	/**
	 * The six local result types; doInitialAutocompleteSearch asserts that its result map has
	 * exactly these keys, and doRemainingAutocompleteSearch queries exactly these types.
	 */
	private static final EnumSet<autocomplete.Type> kLocalSearchResultTypesSet = EnumSet.of(
			autocomplete.Type.CONTACT,
			autocomplete.Type.GROUP_CHAT,
			autocomplete.Type.COMPANY_MEMBER,
			autocomplete.Type.THREAD,
			autocomplete.Type.FOLDER,
			autocomplete.Type.CHANNEL);

	/**
	 * Holds the trimmed query after SearchOperatorsToolbar.prepareQuery; null or empty means
	 * nothing to search.
	 */
	private String _currentQuery;
	/**
	 * Bumped on every query change; async callbacks compare the id captured when they were
	 * dispatched with this value and ignore their results if the two differ.
	 */
	private int _currentQueryId;

	/**
	 * Maps query text to a server response, filled only for non-empty queries whose response has
	 * at least one hit; nothing in this class removes entries.
	 */
	private final ConcurrentMap<String, api.SearchResponse> _fullTextSearchCache = new ConcurrentHashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the superclass has already decided to finish, setup is skipped and the views stay
		// unset.
		if (isFinishing()) {
			return;
		}
        setContentView(R.layout.search_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		_rtmlCache = RtmlCache.getCache();

		_searchResultsContainer = findViewById(R.id.search_results_container);
		_searchOperators = (SearchOperatorsToolbar)findViewById(R.id.search_operators);
		_searchOperators.setVisibility(View.VISIBLE);

		// The adapter starts out listing the recent items read from prefs, before any query has
		// run.
		_searchAdapter = new InboxSearchAdapter(this, getRecentItems(), this);

		// _searchView is still null here, so handleIntent only stores the query and bumps the id;
		// the first search runs later from onPrepareOptionsMenu.
		handleIntent(getIntent(), savedInstanceState);

		_searchResults = (RecyclerView)findViewById(R.id.search_results);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		_searchResults.setLayoutManager(layoutManager);

		_searchResults.setAdapter(_searchAdapter);

		RecyclerView.ItemDecoration itemDecoration =
				new DividerItemDecoration(this);
		_searchResults.addItemDecoration(itemDecoration);

		_noResultsView = (TextView)findViewById(R.id.no_search_results);

	}

	@Override
	public void onResume() {
		super.onResume();
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			currentFocus.clearFocus();
		}
		if (_searchView != null) {
			_searchView.clearFocus();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// An empty query is not saved, so a restore then falls back to "", which setInitialQuery
		// treats as no search.
		if (!TextUtils.isEmpty(_currentQuery)) {
			outState.putString(STATE_QUERY, _currentQuery);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_to_east, R.anim.slide_out_to_east);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.search_action_bar, menu);

		return true;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// This runs on every menu preparation, so listeners are re-attached and setInitialQuery
		// re-runs the search (bumping the id) each time.
		_searchItem = menu.findItem(R.id.search);
		if (_searchItem != null) {
			_searchView = (SearchView) _searchItem.getActionView();
			_searchView.setFocusable(false);
			_searchView.setOnQueryTextListener(this);
			// A null suggestions adapter turns off the SearchView's own suggestion dropdown;
			// results appear only in the RecyclerView.
			_searchView.setSuggestionsAdapter(null);
			_searchView.clearFocus();
		}
		if (_searchView != null) {
			_searchOperators.setSearchView(_searchView);

			Views.setTooltip(_searchView, Localization.__("Search Quip"));

			SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
			_searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

			// Now that _searchView exists, this fills the field with the query stored during
			// onCreate or onNewIntent and starts the search.
			setInitialQuery(_currentQuery);
			_searchView.setOnQueryTextFocusChangeListener(this);

			SearchManager searchManagerSystem = (SearchManager) getSystemService(SEARCH_SERVICE);
			_searchView.setSearchableInfo(searchManagerSystem.getSearchableInfo(new ComponentName(getApplicationContext(),
					SearchActivity.class)));

			// Not iconified by default and explicitly expanded, so the field is shown open and
			// asks for focus instead of collapsing to an icon.
			_searchView.setIconifiedByDefault(false);
			_searchView.setIconified(false);
			_searchView.requestFocus();
		}
		return true;
	}

	public SearchView getSearchView() {
		return _searchView;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		setIntent(intent);
		handleIntent(intent, null);
	}

	/**
	 * A restored bundle wins over the intent and yields STATE_QUERY or ""; otherwise the intent's
	 * SearchManager.QUERY extra is used, which can be null; onNewIntent always passes a null
	 * bundle, so a new intent's extra is used.
	 */
	private void handleIntent(Intent intent, Bundle savedInstanceState) {
		String query;
		if (savedInstanceState == null) {
			query = intent.getStringExtra(SearchManager.QUERY);
		} else {
			query = savedInstanceState.getString(STATE_QUERY, "");
		}
		setInitialQuery(query);
	}

	/**
	 * The query and id are updated even before the view exists; only with a view is the text
	 * filled in (only when non-empty) and search() called, which resets the adapter for an empty
	 * query.
	 */
	private void setInitialQuery(String query) {
		_currentQuery = query;
		_currentQueryId++;
		if (_searchView != null) {
			if (!TextUtils.isEmpty(query)) {
				// Passing false fills the field without submitting.
				_searchView.setQuery(query, false);
				_searchView.clearFocus();
			}
			search();
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The operators toolbar is shown only while the query field has focus.
		_searchOperators.setVisibility(Views.visible(hasFocus));
	}

	@Override
	public boolean onQueryTextChange(String newQuery) {
		// Returning early for text equal to _currentQuery avoids bumping the id and restarting
		// both searches for the same text.
		newQuery = newQuery.trim();
		Logging.d(TAG, "onQueryTextChange: " + newQuery);
		if (newQuery.equals(_currentQuery)) {
			return true;
		}

		// The stored query is the prepareQuery output, and the id bump makes any result still in
		// flight for the previous text fail its id check.
		_currentQuery = _searchOperators.prepareQuery(newQuery.trim());
		_currentQueryId++;
		if (TextUtils.isEmpty(_currentQuery)) {
			// Clear search.
			_searchAdapter.reset();
			return true;
		} else {
			// There's something to search for.
			search();
			return true;
		}
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to SearchView; searching is driven by text
		// changes.
		return false;
	}

	/**
	 * Relies on _searchResults and _noResultsView being set; the list is shown and the no-results
	 * view hidden until setRemainingResults decides again.
	 */
	private void search() {
		_searchAdapter.setQuery(_currentQuery);
		_searchResults.setVisibility(View.VISIBLE);
		_noResultsView.setVisibility(View.GONE);
		if (TextUtils.isEmpty(_currentQuery)) {
			Logging.d(TAG, "search: empty query, resetting adapter");
			_searchAdapter.reset();
		} else {
			Logging.d(TAG, "search: " + _currentQuery);
			// The id is captured now so the async full-text path can later tell whether this query
			// is still current.
			int queryId = _currentQueryId;
			doInitialAutocompleteSearch(queryId);
			doFullTextSearch(queryId);
		}
	}

	// Searches contacts, group chats, channels, company members, threads and folders on device,
	// stopping once MAX_INITIAL_LOCAL_RESULTS results have been found in total.
	private void doInitialAutocompleteSearch(final int queryId) {
		Logging.d(TAG, "doInitialAutocompleteSearch: " + _currentQuery);
		Loopers.checkOnMainThread();

		// Must be called in the same main-thread step in which the id was read; a mismatch throws
		// IllegalStateException.
		Preconditions.checkState(queryId == _currentQueryId);

		List<ByteString> contactIds = Collections.emptyList();
		List<ByteString> conversationIds = Collections.emptyList();
		List<ByteString> channelIds = Collections.emptyList();
		List<ByteString> companyMemberIds = Collections.emptyList();

		List<ByteString> dmThreadIds = Collections.emptyList();
		List<ByteString> folderIds = Collections.emptyList();

		Database database = SyncerManager.get(this).getDatabase();
		Autocomplete localAutocomplete = SyncerManager.get(this).getAutocomplete();

		// first do the Contacts search locally
		contactIds = localAutocomplete.search(_currentQuery, autocomplete.Type.CONTACT, MAX_INITIAL_LOCAL_RESULTS);
		// Each later type gets only the remaining budget: e.g. 2 contacts leave a limit of 1 for
		// group chats, and if that returns 1 the total reaches 3, so the channel, company member,
		// thread and folder searches are skipped and keep their empty lists.
		int totalDocsSoFar = contactIds.size();

		// If we haven't yet reached our limit of 3, also do a GROUP_CHAT search locally.
		if (totalDocsSoFar < MAX_INITIAL_LOCAL_RESULTS) {
			conversationIds = localAutocomplete.search(_currentQuery, autocomplete.Type.GROUP_CHAT, MAX_INITIAL_LOCAL_RESULTS - totalDocsSoFar);

			totalDocsSoFar += conversationIds.size();
		}

		// If we haven't yet reached our limit of 3, also do a CHANNEL search locally.
		if (totalDocsSoFar < MAX_INITIAL_LOCAL_RESULTS) {
			channelIds = localAutocomplete.search(_currentQuery, autocomplete.Type.CHANNEL, MAX_INITIAL_LOCAL_RESULTS - totalDocsSoFar);

			totalDocsSoFar += channelIds.size();
		}

		// If we haven't yet reached our limit of 3, also do a COMPANY_MEMBER search locally.
		if (totalDocsSoFar < MAX_INITIAL_LOCAL_RESULTS) {
			companyMemberIds = localAutocomplete.search(_currentQuery, autocomplete.Type.COMPANY_MEMBER, MAX_INITIAL_LOCAL_RESULTS - totalDocsSoFar);

			totalDocsSoFar += companyMemberIds.size();
		}

		// If we haven't yet reached our limit of 3, also do a THREAD search.
		if (totalDocsSoFar < MAX_INITIAL_LOCAL_RESULTS) {
			dmThreadIds = localAutocomplete.search(_currentQuery, autocomplete.Type.THREAD, MAX_INITIAL_LOCAL_RESULTS - totalDocsSoFar);

			totalDocsSoFar += dmThreadIds.size();
		}

		// If we haven't yet reached our limit of 3, also do a FOLDER search.
		if (totalDocsSoFar < MAX_INITIAL_LOCAL_RESULTS) {
			folderIds = localAutocomplete.search(_currentQuery, autocomplete.Type.FOLDER, MAX_INITIAL_LOCAL_RESULTS - totalDocsSoFar);

			totalDocsSoFar += folderIds.size();
		}

		// All six types are put, skipped ones as empty lists, so the key check below holds on
		// every path.
		Map<autocomplete.Type, List<ByteString>> autocompleteResults = Maps.newHashMap();
		autocompleteResults.put(autocomplete.Type.CONTACT, contactIds);
		autocompleteResults.put(autocomplete.Type.FOLDER, folderIds);
		autocompleteResults.put(autocomplete.Type.THREAD, dmThreadIds);
		autocompleteResults.put(autocomplete.Type.CHANNEL, channelIds);
		autocompleteResults.put(autocomplete.Type.GROUP_CHAT, conversationIds);
		autocompleteResults.put(autocomplete.Type.COMPANY_MEMBER, companyMemberIds);

		Preconditions.checkState(autocompleteResults.keySet().equals(kLocalSearchResultTypesSet));

		// The processed list may not be in search order, because zero-affinity contacts are moved
		// to its end.
		_searchAdapter.setInitialResults(processAutocompleteResults(autocompleteResults));
	}

	// Do additional autocomplete searches. All results except for the first three are returned.
	// Triggered after the full-text search has finished.
	private void doRemainingAutocompleteSearch(final int queryId) {
		Logging.d(TAG, "doRemainingAutocompleteSearch: " + _currentQuery);
		Loopers.checkOnMainThread();

		Preconditions.checkState(queryId == _currentQueryId);
		Database database = SyncerManager.get(this).getDatabase();

		// This search passes no per-type limit, so it returns every local match for the six types.
		Map<autocomplete.Type, List<ByteString>> autocompleteResults = SyncerManager.get(this).getAutocomplete().search(_currentQuery, kLocalSearchResultTypesSet);

		List<SearchResult> items = processAutocompleteResults(autocompleteResults);

		// Remove the first 3 local results as they are already displayed in the initial results section
		if (items.size() <= MAX_INITIAL_LOCAL_RESULTS) {
			setRemainingResults(Lists.<SearchResult>newArrayList());
		} else {
			items = items.subList(MAX_INITIAL_LOCAL_RESULTS, items.size());
			setRemainingResults(items);
		}
	}

	/**
	 * This is the point where the list or the no-results view is finally chosen, based on the
	 * adapter's total count after the remaining results are added.
	 */
	private void setRemainingResults(List<SearchResult> items) {
		_searchAdapter.setRemainingResults(items);

		boolean noResults = _searchAdapter.getItemCount() == 0;
		_noResultsView.setVisibility(Views.visible(noResults));
		_searchResults.setVisibility(Views.visible(!noResults));
	}

	/**
	 * Builds the result order: contacts (except those with zero affinity), group chats, channels,
	 * threads, company members, folders, then the zero-affinity contacts; a type absent from the
	 * map is skipped through the null checks in each helper.
	 */
	private List<SearchResult> processAutocompleteResults(Map<autocomplete.Type, List<ByteString>> autocompleteResults) {
		Logging.d(TAG, "processAutocompleteResults: " + _currentQuery);
		Loopers.checkOnMainThread();
		List<SearchResult> items = new ArrayList<>();

		List<SearchResult> zeroAffinityResults = new ArrayList<>();

		processContactsResults(autocompleteResults.get(autocomplete.Type.CONTACT), items, zeroAffinityResults);
		// Group chats become CHAT, channels CHANNEL and plain threads GENERIC result types.
		processThreadsResults(autocompleteResults.get(autocomplete.Type.GROUP_CHAT), api.SearchRecentItemsData.SearchRecentItem.ResultType.CHAT, items);
		processThreadsResults(autocompleteResults.get(autocomplete.Type.CHANNEL), api.SearchRecentItemsData.SearchRecentItem.ResultType.CHANNEL, items);
		processThreadsResults(autocompleteResults.get(autocomplete.Type.THREAD), api.SearchRecentItemsData.SearchRecentItem.ResultType.GENERIC, items);
		processCompanyMembersResults(autocompleteResults.get(autocomplete.Type.COMPANY_MEMBER), items);
		processFoldersResults(autocompleteResults.get(autocomplete.Type.FOLDER), items);
		// add zero affinity contacts at the end of the list
		for (int i = 0; i < zeroAffinityResults.size(); i++) {
			items.add(zeroAffinityResults.get(i));
		}
		return items;
	}

	private void processContactsResults(List<ByteString> contactResults, List<SearchResult> items, List<SearchResult> zeroAffinityResults) {
		if (contactResults == null) {
			return;
		}
		for (ByteString userId : contactResults) {
			SearchResult.Builder builder = SearchResult.Builder.newItem(userId)
					.setType(api.SearchRecentItemsData.SearchRecentItem.ResultType.CONTACT);
			DbContact contact = DbContact.getForUser(userId, SyncerManager.get(this));
			// A contact stays in its place when it is unknown, still loading, or has non-zero
			// affinity; only a loaded contact with affinity exactly 0.0 is moved to the end.
			if (contact == null || contact.isLoading() || contact.getProto().getAffinity() != 0.0) {
				items.add(builder.build());
			} else {
				zeroAffinityResults.add(builder.build());
			}
		}
	}

	private void processThreadsResults(List<ByteString> groupResults, api.SearchRecentItemsData.SearchRecentItem.ResultType type, List<SearchResult> items) {
		if (groupResults == null) {
			return;
		}
		for (ByteString threadId : groupResults) {
			SearchResult.Builder builder = SearchResult.Builder.newItem(threadId)
					.setType(type);
			items.add(builder.build());
		}
	}

	private void processCompanyMembersResults(List<ByteString> companyResults, List<SearchResult> items) {
		if (companyResults == null) {
			return;
		}
		for (ByteString userId : companyResults) {
			SearchResult.Builder builder = SearchResult.Builder.newItem(userId)
					.setType(api.SearchRecentItemsData.SearchRecentItem.ResultType.COMPANY_MEMBER);
			items.add(builder.build());
		}
	}

	private void processFoldersResults(List<ByteString> foldersResults, List<SearchResult> items) {
		if (foldersResults == null) {
			return;
		}
		for (ByteString folderId : foldersResults) {
			SearchResult.Builder builder = SearchResult.Builder.newItem(folderId)
					.setType(api.SearchRecentItemsData.SearchRecentItem.ResultType.GENERIC);
			items.add(builder.build());
		}
	}

	// Do a full-text search from the server.
	// Triggers the remaining local autocomplete search afterwards.
	private void doFullTextSearch(final int queryId) {
		Preconditions.checkState(queryId == _currentQueryId);

		// A cache hit is shown synchronously and goes straight on to the remaining local search
		// without waiting for the debounce.
		api.SearchResponse cachedResults = _fullTextSearchCache.get(_currentQuery);
		if (cachedResults != null && cachedResults.getHitsCount() > 0) {
			_searchAdapter.setFullTextResults(parseTextSearchResults(cachedResults));
			doRemainingAutocompleteSearch(queryId);
		} else {
			// The text is captured so that the request and cache key use the query as it was at
			// dispatch, even if _currentQuery changes before the callback arrives.
			final String query = _currentQuery;
			// Post a delayed handler message to delay network traffic.
			_handler.removeCallbacksAndMessages(null);
			_handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					api.SearchRequest.Builder searchRequest = api.SearchRequest.newBuilder()
							.setQuery(query)
							.setFragmentSize(kFullTextSearchFragmentSize);

					// parseTextSearchResults and doRemainingAutocompleteSearch assert the main
					// thread, so these callbacks have to be delivered on it.
					SyncerManager.getUnsafe().getUserApi().searchAsync(searchRequest, new Callback<api.SearchResponse>() {
						@Override
						public void onResult(api.SearchResponse result) {
							Logging.d(TAG, "doFullTextSearch: search for " + query + " succeeded. Current term is: " +
									_currentQuery);
							// A stale response is still cached when it has hits, so typing that
							// query again is served without a request.
							if (!TextUtils.isEmpty(query) && result.getHitsCount() > 0) {
								_fullTextSearchCache.put(query, result);
							}
							// Only the still-current query updates the adapter and goes on to the
							// remaining local search.
							if (queryId == _currentQueryId) {
								_searchAdapter.setFullTextResults(parseTextSearchResults(result));
								doRemainingAutocompleteSearch(queryId);
							}
						}

						@Override
						public void onException(Exception e) {
							Logging.d(TAG, "doFullTextSearch: search failed");
							// After a failure the remaining local search still runs for the
							// current query, so local matches still appear.
							_searchAdapter.indicateFullTextSearchFailure();
							if (queryId == _currentQueryId) {
								doRemainingAutocompleteSearch(queryId);
							}
						}
					});
				}
			}, REQUEST_DELAY_MS);


		}
	}

	/**
	 * Every hit becomes a GENERIC result keyed by its id bytes, with the hit attached for display.
	 */
	private List<SearchResult> parseTextSearchResults(api.SearchResponse searchResponse) {
		Loopers.checkOnMainThread();
		List<SearchResult> items = Lists.newArrayList();
		for (api.SearchResponse.Hit hit : searchResponse.getHitsList()) {
			ByteString id = hit.getIdBytes();
			Ids.getType(id);
			SearchResult.Builder builder = SearchResult.Builder.newItem(id)
					.setType(api.SearchRecentItemsData.SearchRecentItem.ResultType.GENERIC)
					.setHit(hit);
			items.add(builder.build());
		}
		return items;
	}

	private List<SearchResult> getRecentItems() {
		// Recent items are stored per user id as serialized SearchRecentItemsData; if none are
		// stored, the empty default instance gives an empty list.
		byte[] recentSearchData = Prefs.getSearchRecentItems(SyncerManager.get(this).getUserId().toStringUtf8());
		api.SearchRecentItemsData recentSearchItemsData = recentSearchData == null ? api.SearchRecentItemsData.getDefaultInstance() :
				Protos.parse(api.SearchRecentItemsData.PARSER, recentSearchData);

        List<SearchResult> recentItems = new ArrayList<>();
        for (api.SearchRecentItemsData.SearchRecentItem item : recentSearchItemsData.getItemsList()) {
            SearchResult.Builder builder = SearchResult.Builder.newItem(item.getId())
                    .setIdType(item.getIdType())
                    .setType(item.getType())
                    .setHit(item.getHit())
                    .setTitle(item.getTitle());

            // This replaces the setHit call above: the stored hit is kept only when its id is
            // non-empty, otherwise it is cleared to null.
            if (!TextUtils.isEmpty(item.getHit().getId())) {
                builder.setHit(item.getHit());
            } else {
                builder.setHit(null);
            }

            recentItems.add(builder.build());
        }
        return recentItems;
    }

    @Override
    public void onSearchItemClick(SearchResult item) {
        Keyboards.hideKeyboard(getSearchView());
         // Only intent data beginning with "intent:" is parsed and started; other non-null data is
         // logged as an IllegalStateException, yet the item is still saved to recent searches.
         if (item.getIntentData(ServerConfig.getCurrent()) != null) {
             if (item.getIntentData(ServerConfig.getCurrent()).startsWith("intent:")) {
                 Intent intent = null;
                 try {
                     intent = Intent.parseUri(item.getIntentData(ServerConfig.getCurrent()), Intent.URI_INTENT_SCHEME);
                 } catch (URISyntaxException e) {
					 Logging.logException(TAG, e);
                     // A parse failure returns before saveRecentSearches, so the item is not
                     // recorded.
                     return;
                 }
                 startActivity(intent);

                 // A folder_id extra picks the east slide animations; any other intent slides
                 // west.
                 if (intent.getExtras() != null && intent.getExtras().getString("folder_id") != null) {
                     overridePendingTransition(R.anim.slide_in_to_east, R.anim.slide_out_to_east);
                 } else {
                     overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
                 }
             } else {
				 Logging.logException(TAG, new IllegalStateException(item.getIntentData(ServerConfig.getCurrent())));
             }

             _searchAdapter.saveRecentSearches(item);
         } else {
             ByteString id = item.getId();
             // An item with no intent data is only logged and is not saved to recent searches.
             Logging.w(TAG, "Search result ID " + id.toStringUtf8() + " has no intent.");
		}
	}
}
