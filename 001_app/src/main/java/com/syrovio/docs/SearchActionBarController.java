/*
 * Drives a search box and its results list. Each text edit bumps a query counter, fills the
 * adapter right away with up to 8 local ranked autocomplete matches, and after a 300 ms debounce
 * asks the server for full-text hits. Those hits are applied only if no newer edit happened, and
 * non-empty responses are cached per query until focus is lost. Gaining focus attaches the adapter
 * and a data observer that keeps the results container's visibility in step; losing focus clears
 * the text, the cache and the observer. Picking a result records a metric, moves it to the front
 * of a per-user recent list kept in preferences when that is enabled, and launches its intent URI.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import app.fetch.ServerConfig;
import com.syrovio.model.Metrics;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.id;
import com.syrovio.search.adapter.AutoCompleteSearchAdapter;
import com.syrovio.search.model.SearchResult;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Views;

import java.util.concurrent.ConcurrentHashMap;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * Search UI controller: combines local ranked autocomplete results with server full-text search
 * results and recently selected items.
 */
public class SearchActionBarController implements
    View.OnFocusChangeListener,
    SearchRowBinder.Delegate,
    TextWatcher,
    ViewTreeObserver.OnGlobalLayoutListener {
  private static final String TAG = Logging.tag(SearchActionBarController.class, "SearchActionBarCtrllr");
  /**
   * Limits the local ranked search in doInitialRankedAutocompleteSearch to these six autocomplete
   * types.
   */
  private static final EnumSet<autocomplete.Type> LOCAL_SEARCH_RESULT_TYPES = EnumSet.of(
      autocomplete.Type.CONTACT,
      autocomplete.Type.GROUP_CHAT,
      autocomplete.Type.COMPANY_MEMBER,
      autocomplete.Type.THREAD,
      autocomplete.Type.FOLDER,
      autocomplete.Type.CHANNEL);

  private final AppCompatActivity _activity;

  private final AutoCompleteSearchAdapter _adapter;
  private final View _searchResultsEmptyView;
  private final EditText _searchTextView;
  /**
   * Refreshes the visibility of the results container whenever the adapter data changes.
   */
  private final DataSetObserver _observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      updateSearchResultsContainer();
    }
  };

  private final boolean _showRecentSearchItems;

  private final Listener _listener;

  /**
   * Server responses keyed by the trimmed query text. Only responses with at least one hit are
   * stored, and the map is emptied when the search box loses focus, so cached hits never carry
   * over into a later search session.
   */
  final private ConcurrentMap<String, api.SearchResponse> _fullTextSearchCache = new ConcurrentHashMap<>();

  private final View _searchResultsContainer;
  private final ListView _searchResultsListView;

  /**
   * Reused buffer for the window's visible display frame, refilled on focus gain and on every
   * global layout pass.
   */
  private final Rect _tempRect = new Rect();
  /**
   * Incremented on every text change. A server response is applied only when the id captured at
   * request time still equals this value, so replies to outdated queries are not shown.
   */
  private int _currentQueryId;
  /**
   * Set only by the eight-argument constructor. While results are visible, its accessibility
   * importance is switched so screen readers skip it and its descendants.
   */
  private FrameLayout _recentList;
  /**
   * Passed to the adapter at construction and replaced by the list returned from updateRecentItems
   * after each selection.
   */
  private List<SearchResult> _recentItems;
  /**
   * Main-thread handler used to debounce full-text requests. removeCallbacksAndMessages(null)
   * drops any pending request before a new one is scheduled or a cached answer is served.
   */
  private final Handler _handler = new Handler(Looper.getMainLooper());

  /**
   * Wires the list view's empty view, hides the keyboard once scrolling starts, and hooks this
   * controller into the search box's focus and text callbacks. The adapter is created last, with
   * either the persisted recent items or an empty list.
   */
  SearchActionBarController(
      AppCompatActivity activity, EditText searchTextView, Listener listener, View searchResultsContainer,
      ListView searchResultsListView, View searchResultsEmptyView, boolean showRecentSearchItems) {
    _activity = activity;
    _listener = listener;
    _searchResultsContainer = searchResultsContainer;
    _showRecentSearchItems = showRecentSearchItems;
    _searchResultsListView = searchResultsListView;
    searchResultsListView.setEmptyView(searchResultsEmptyView);
    searchResultsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Any state other than idle, whether touch scrolling or flinging, hides the soft keyboard.
        if (scrollState != SCROLL_STATE_IDLE) {
          Keyboards.hideKeyboard(SearchActionBarController.this._searchTextView);
        }
      }

      @Override
      public void onScroll(
          AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
    });

    _searchResultsEmptyView = searchResultsEmptyView;
    // Starts hidden. Once an adapter is attached, ListView shows or hides it depending on whether
    // the adapter is empty.
    _searchResultsEmptyView.setVisibility(View.GONE);

    _searchTextView = searchTextView;
    _searchTextView.setOnFocusChangeListener(this);
    _searchTextView.addTextChangedListener(this);

    if (_showRecentSearchItems) {
      _recentItems = getRecentItems();
    } else {
      _recentItems = new ArrayList<>();
    }

    _adapter = new AutoCompleteSearchAdapter(_recentItems, this);
  }

  SearchActionBarController(
      AppCompatActivity activity, EditText searchTextView, Listener listener, View searchResultsContainer,
      ListView searchResultsListView, View searchResultsEmptyView, FrameLayout recentList, boolean showRecentSearchItems) {
    // Delegates all setup, then keeps the recent list view whose accessibility
    // updateSearchResultsContainer adjusts.
    this(activity, searchTextView, listener, searchResultsContainer, searchResultsListView, searchResultsEmptyView, showRecentSearchItems);
    _recentList = recentList;
  }

  /**
   * Reads the current user's stored recent items from preferences and parses them as
   * SearchRecentItemsData. When nothing is stored, the default instance yields an empty list. Each
   * stored item becomes a SearchResult with its id, id type, result type and title.
   */
  private List<SearchResult> getRecentItems() {
    final String userId =
        SyncerManager.get(_activity).getUserId().toStringUtf8();
    final byte[] data = Prefs.getSearchRecentItems(userId);

    final api.SearchRecentItemsData searchRecentItemsData =
        null == data ? api.SearchRecentItemsData.getDefaultInstance() : Protos.parse(
            api.SearchRecentItemsData.getDefaultInstance().getParserForType(),
            data);

    final List<SearchResult> items = new ArrayList<>();
    for (final api.SearchRecentItemsData.SearchRecentItem item : searchRecentItemsData.getItemsList()) {
      final SearchResult.Builder result =
          SearchResult.Builder.newItem(item.getId());
      result.setIdType(item.getIdType());
      result.setType(item.getType());
      result.setTitle(item.getTitle());

      // An unset message field reads as a default Hit whose id is empty, so a hit is attached only
      // when it has a real id.
      if (!TextUtils.isEmpty(item.getHit().getId())) {
        result.setHit(item.getHit());
      }

      items.add(result.build());
    }

    return items;
  }

  /**
   * Moves the new item to the front of the recent items, keeps at most 10 of them and stores them
   * in the preferences.
   *
   * @param oldItems The collection of old items.
   * @param newItem The new item to insert.
   * @return The updated list of recent items.
   */
  private List<SearchResult> updateRecentItems(List<SearchResult> oldItems, SearchResult newItem) {
    // Linear scan for an entry with the same id. Breaking right after remove stops the for-each
    // iterator before its next step would detect the modification, and at most one duplicate is
    // dropped.
    for (SearchResult old : oldItems) {
      if (old.getId().equals(newItem.getId())) {
        oldItems.remove(old);
        break;
      }
    }

    // Example: with recent ids [A, B, C], a click on B gives [B, A, C], while a new id D gives [D,
    // A, B, C]. An eleventh distinct entry falls outside the first-10 window below.
    oldItems.add(0, newItem);

    // A view over at most the first 10 entries. The same view is both persisted and returned.
    final List<SearchResult> sublist =
        oldItems.subList(0, Math.min(oldItems.size(), 10));

    final List<api.SearchRecentItemsData.SearchRecentItem> items = new ArrayList<>();
    for (final SearchResult old : sublist) {
      final api.SearchRecentItemsData.SearchRecentItem.Builder item =
          api.SearchRecentItemsData.SearchRecentItem.newBuilder();

      // Null checks skip fields the result lacks, since protobuf builder setters reject null
      // values.
      if (null != old.getId()) {
        item.setId(old.getId());
      }

      if (null != old.getIdType()) {
        item.setIdType(old.getIdType());
      }

      if (null != old.getType()) {
        item.setType(old.getType());
      }

      if (null != old.getTitle()) {
        item.setTitle(old.getTitle());
      }

      if (null != old.getHit()) {
        item.setHit(old.getHit());
      }

      items.add(item.build());
    }

    final api.SearchRecentItemsData.Builder builder =
        api.SearchRecentItemsData.newBuilder();
    builder.addAllItems(items);
    final api.SearchRecentItemsData newData = builder.build();

    // Stored under the current user's id, the same key getRecentItems reads.
    final String userId =
        SyncerManager.get(_activity).getUserId().toStringUtf8();
    Prefs.setSearchRecentItems(userId, newData.toByteArray());

    return sublist;
  }

  /**
   * On focus loss, clearing the text also fires afterTextChanged with an empty edit while the
   * observer is still registered; then the layout listener, the cache and the observer are
   * detached. On focus gain, an open metric is recorded and the adapter, layout listener and
   * observer are attached. In both cases the container visibility and the options menu are
   * refreshed.
   */
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      _searchTextView.setText("");
      _searchTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

      _fullTextSearchCache.clear();
      _adapter.unregisterDataSetObserver(_observer);
    } else {
      Metrics.get(
          SyncerManager.get(_activity)
              .getUserId())
          .recordMetric("mobile_open_search");

      _searchResultsListView.setAdapter(_adapter);

      // Store the windowVisibleDisplayFrame in a temporary variable and
      // register this controller as a global layout listener.
      _searchTextView.getWindowVisibleDisplayFrame(_tempRect);
      _searchTextView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      _tempRect.height();
      // Registered only while focused and unregistered on focus loss, so adapter changes update
      // the container only during an active search.
      _adapter.registerDataSetObserver(_observer);
    }
    updateSearchResultsContainer();
    _activity.supportInvalidateOptionsMenu();
  }

  /**
   * Results are shown only while the box is focused and either the adapter has rows or some text
   * is typed. The listener always receives both the focus state and this visibility, and the
   * optional recent list is hidden from accessibility whenever results are shown.
   */
  private void updateSearchResultsContainer() {
    final boolean isSearchResultsListViewVisible =
        _searchTextView.hasFocus() &&
            (!_adapter.isEmpty() || _searchTextView.getText().length() > 0);

    _searchResultsContainer.setVisibility(Views.visible(isSearchResultsListViewVisible));

    _listener.onVisibleChanged(_searchTextView.hasFocus(), isSearchResultsListViewVisible);
    if (null != _recentList) {
      if (isSearchResultsListViewVisible) {
        _recentList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      } else {
        _recentList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  /**
   * Every edit, including clearing the box, bumps the query id, which discards pending server
   * replies. An empty edit clears the local results and starts no server search. Whitespace-only
   * text is not empty here, so its trimmed empty string is still searched both locally and on the
   * server.
   */
  @Override
  public void afterTextChanged(final Editable editable) {
    _currentQueryId++;

    if (editable.length() == 0) {
      _adapter.setInitialResults(null);
      _adapter.notifyDataSetChanged();
      return;
    }

    final String query = editable.toString().trim();
    doInitialRankedAutocompleteSearch(query);
    doFullTextSearch(_currentQueryId, query);
  }

  /**
   * A cached response is served at once, cancelling any debounced request. Otherwise the adapter
   * shows loading and the server call is scheduled 300 ms later, replacing any call already
   * scheduled. Typing "abc" quickly therefore sends only "abc", once typing pauses.
   */
  private void doFullTextSearch(final int queryId, final String query) {

    if (_fullTextSearchCache.containsKey(query)) {
      _handler.removeCallbacksAndMessages(null);
      _adapter.setFullTextResults(parseTextSearchResults(_fullTextSearchCache.get(query)));
      _adapter.setLoading(false);
      _adapter.notifyDataSetChanged();
      return;
    }
    final Syncer syncer = SyncerManager.get(_activity);
    final AutoCompleteSearchAdapter adapter = _adapter;
    adapter.setLoading(true);
    adapter.notifyDataSetChanged();
    _handler.removeCallbacksAndMessages(null);
    _handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        final api.SearchRequest.Builder builder = api.SearchRequest.newBuilder();
        builder.setQuery(query);
        builder.setFragmentSize(256);
        syncer.getUserApi().searchAsync(builder, new Callback<api.SearchResponse>() {
          @Override
          public void onResult(api.SearchResponse response) {
            // Example: a reply sent for query id 3 that arrives after the id has reached 5 is not
            // shown. It is still cached if it has hits, so retyping that text is answered from the
            // cache.
            if (queryId == _currentQueryId) {
              final AutoCompleteSearchAdapter adapter = _adapter;
              adapter.setFullTextResults(parseTextSearchResults(response));
              adapter.setLoading(false);
              adapter.notifyDataSetChanged();
            }

            if (response.getHitsCount() > 0) {
              _fullTextSearchCache.put(query, response);
            }
          }

          @Override
          public void onException(Exception e) {
            // On failure the loading state ends whichever query failed, and earlier full-text
            // results stay in the adapter.
            final AutoCompleteSearchAdapter adapter = _adapter;
            adapter.setLoading(false);
            adapter.notifyDataSetChanged();
          }
        });

      }
    }, 300);
  }

  /**
   * Asks the local autocomplete index for at most 8 matches of the allowed types and turns each
   * into a SearchResult carrying only its id and mapped result type. The loop also stops at 8 if
   * more are returned.
   */
  private void doInitialRankedAutocompleteSearch(String query) {
    final List<Pair<ByteString, autocomplete.Type>> autocomplete = SyncerManager.get(_activity)
        .getAutocomplete()
        .rankedSearch(query, LOCAL_SEARCH_RESULT_TYPES, 8);
    List<SearchResult> results = Lists.newArrayList();
    for (int i = 0; i < autocomplete.size() && i < 8; i++) {
      SearchResult.Builder builder = SearchResult.Builder.newItem(autocomplete.get(i).first);
      builder.setType(mapSearchResultType(autocomplete.get(i).second));
      results.add(builder.build());
    }
    _adapter.setInitialResults(results);
    _adapter.notifyDataSetChanged();
  }

  /**
   * Collapses autocomplete types into recent-item result types. Both chat kinds become CHAT, while
   * THREAD, FOLDER and every other type fall through to GENERIC.
   */
  private static api.SearchRecentItemsData.SearchRecentItem.ResultType mapSearchResultType(autocomplete.Type type) {
    switch (type) {
      case CONTACT:
        return api.SearchRecentItemsData.SearchRecentItem.ResultType.CONTACT;
      case COMPANY_MEMBER:
        return api.SearchRecentItemsData.SearchRecentItem.ResultType.COMPANY_MEMBER;
      case GROUP_CHAT:
      case TWO_PERSON_CHAT:
        return api.SearchRecentItemsData.SearchRecentItem.ResultType.CHAT;
      case CHANNEL:
        return api.SearchRecentItemsData.SearchRecentItem.ResultType.CHANNEL;
      case THREAD:
      case FOLDER:
      default:
    }
    return api.SearchRecentItemsData.SearchRecentItem.ResultType.GENERIC;
  }

  /**
   * This method should only be called on the main thread.
   *
   * @param response Text search response.
   */
  private List<SearchResult> parseTextSearchResults(api.SearchResponse response) {
    Loopers.checkOnMainThread();

    final List<SearchResult> items = Lists.newArrayList();
    // Each hit becomes a GENERIC result keyed by the hit's id bytes, with the hit itself kept on
    // the result.
    for (api.SearchResponse.Hit hit : response.getHitsList()) {
      final ByteString id = hit.getIdBytes();
      Ids.getType(id);

      final SearchResult.Builder item = SearchResult.Builder.newItem(id);
      item.setType(api.SearchRecentItemsData.SearchRecentItem
          .ResultType.GENERIC);
      item.setHit(hit);

      items.add(item.build());
    }

    return items;
  }

  /**
   * Records a search_selection metric describing the pick, updates the recent items when enabled,
   * then opens the item's intent URI. Only URIs with the intent: prefix are launched; any other
   * URI, or a malformed one, is logged instead.
   */
  @Override
  public void onSearchItemClick(final SearchResult item) {
    final Map<String, String> properties = new HashMap<>();
    properties.put("result_type", typeStringForResult(item));
    properties.put("index_in_results_list", Integer.toString(_adapter.getResultIndex(item)));
    properties.put("is_full_text", Boolean.toString(_adapter.isFullTextResult(item)));
    properties.put("query_characters", Integer.toString(_searchTextView.getText().length()));
    // Words are counted by splitting on single spaces. For example, "foo bar" gives 2, "a  b"
    // gives 3, and an empty query gives 1.
    properties.put("query_words", Integer.toString(_searchTextView.getText().toString().split(" ").length));
    // Compares proto enum numbers because the id type and the autocomplete type belong to
    // different enums.
    if (item.getIdType().getNumber() == autocomplete.Type.THREAD.getNumber()) {
      properties.put("thread_id", item.getId().toString());
    }
    Metrics.get(SyncerManager.get(_activity).getUserId()).recordMetric("search_selection", properties);

    if (_showRecentSearchItems) {
      _recentItems = updateRecentItems(_recentItems, item);
      _adapter.setRecentItems(_recentItems);
      _adapter.notifyDataSetChanged();
    }

    final String intentUri = item.getIntentData(ServerConfig.getCurrent());

    if (intentUri.startsWith("intent:")) {
      try {
        final Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        _activity.startActivity(intent);
      } catch (URISyntaxException e) {
        Logging.logException(TAG, e);
      }
    } else {
      Logging.logException(TAG, new IllegalStateException(intentUri));
    }
  }

  /**
   * Refreshes the stored visible display frame after each layout pass while the box is focused.
   */
  @Override
  public void onGlobalLayout() {
    _searchTextView.getWindowVisibleDisplayFrame(_tempRect);

    _tempRect.height();
  }

  /**
   * Called from updateSearchResultsContainer with the box's focus state and whether the results
   * container is shown.
   */
  interface Listener {
    void onVisibleChanged(boolean focused, boolean searchResultsListViewVisible);
  }

  /*
   * Return string data on the type of result.
   */
  private String typeStringForResult(SearchResult result) {
    // Builds the metric label for a result. With no id type, it goes by result type (SPINNER or
    // HEADER); otherwise it goes by id type, reporting USER and CONTACT both as USER. Any other
    // combination throws, so the exception leaves onSearchItemClick before any recent-item update
    // or launch.
    final id.Type idType = result.getIdType();
    final api.SearchRecentItemsData.SearchRecentItem.ResultType type =
        result.getType();

    if (null == idType) {
      switch(type) {
        case SPINNER:
          return "SPINNER";
        case HEADER:
          return "HEADER";
        default: break;
      }
    } else {
      switch(idType) {
        case USER:
        case CONTACT:
          return "USER";
        case COMPANY_MEMBER:
          return "COMPANY_MEMBER";
        case THREAD:
          return "THREAD";
        case FOLDER:
          return "FOLDER";
        default: break;
      }
    }

    throw new IllegalArgumentException("Invalid item view type.");
  }
}
