/*
 * Drives an inbox search list that shows either recent items or search results arriving in stages,
 * all in one flat list of SearchResult rows. A search goes through setInitialResults, then
 * setFullTextResults, then setRemainingResults or indicateFullTextSearchFailure. Each stage first
 * drops a trailing spinner row and, except the last, appends a new one, so a loading row stays at
 * the end until results are complete. Header and spinner rows are synthetic results with an empty
 * id and no id type. getItemViewType maps each row to a view type, and creation and binding both
 * dispatch on it to the matching row binder. reset returns to the recent items, which
 * saveRecentSearches dedupes, caps and stores per user.
 */
package com.syrovio.search.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spanned;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.text.Localization;
import com.syrovio.docs.SearchRowBinder;
import com.syrovio.ui.FolderBinder;
import com.syrovio.ui.UserBinder;
import com.syrovio.model.RtmlCache;
import com.syrovio.model.RtmlParser;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.api.SearchRecentItemsData;
import com.syrovio.proto.api.SearchRecentItemsData.SearchRecentItem;
import com.syrovio.proto.id;
import com.syrovio.proto.threads;
import com.syrovio.search.model.SearchResult;
import com.syrovio.search.rowbinder.SearchCompanyMemberRowBinder;
import com.syrovio.search.rowbinder.SearchContactRowBinder;
import com.syrovio.search.rowbinder.SearchFolderRowBinder;
import com.syrovio.search.rowbinder.SearchHeaderRowBinder;
import com.syrovio.search.rowbinder.SearchSpinnerRowBinder;
import com.syrovio.search.rowbinder.SearchThreadRowBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InboxSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final String TAG = "InboxSearchAdapter";
  /**
   * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; a code
   * produced by the first must be handled by both of the others.
   */
  private static final int VIEW_TYPE_HEADER = 0;
  private static final int VIEW_TYPE_SPINNER = 1;
  private static final int VIEW_TYPE_CONTACT = 2;
  private static final int VIEW_TYPE_COMPANY_MEMBER = 3;
  private static final int VIEW_TYPE_THREAD = 4;
  private static final int VIEW_TYPE_FOLDER = 5;
  /**
   * Upper bound on unique recent items kept in memory and written to prefs by saveRecentSearches.
   */
  private static final int MAX_RECENT_ITEMS = 10;

  private final Context _context;
  /**
   * Every displayed row in order, including the synthetic header and spinner rows.
   */
  private final List<SearchResult> _searchResults;
  /**
   * Ids of rows added by setFullTextResults, so setRemainingResults can skip repeats; cleared
   * whenever a new result set or reset starts.
   */
  private final Set<ByteString> _fullTextSearchResultsIds;
  /**
   * Holds the constructor's list itself, not a copy, so reset shows whatever that list holds at
   * call time.
   */
  private final List<SearchResult> _recentItems;
  private final SearchRowBinder.Delegate _delegate;
  /**
   * Only stored and returned here; reset sets it back to empty.
   */
  private String _query;

  /**
   * @param context     Context in which the recycler view is attached.
   * @param initialData Recent items shown when the adapter is reset.
   * @param delegate    Single event delegate for contacts, company members and threads/folders rows.
   */
  public InboxSearchAdapter(
      Context context,
      List<SearchResult> initialData,
      SearchRowBinder.Delegate delegate
  ) {
    _searchResults = new ArrayList<>();
    _fullTextSearchResultsIds = new HashSet<>();
    _context = context;
    _recentItems = initialData;
    _delegate = delegate;
    _query = "";
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final RecyclerView.ViewHolder holder;

    switch (viewType) {
      case VIEW_TYPE_HEADER:
        holder = SearchHeaderRowBinder.createView(parent);
        break;

      case VIEW_TYPE_SPINNER:
        holder = SearchSpinnerRowBinder.createView(parent);
        break;

      case VIEW_TYPE_CONTACT:
        holder = SearchContactRowBinder.createView(parent);
        break;

      case VIEW_TYPE_COMPANY_MEMBER:
        holder = SearchCompanyMemberRowBinder.createView(parent);
        break;

      case VIEW_TYPE_THREAD:
        holder = SearchThreadRowBinder.createView(parent);
        break;

      case VIEW_TYPE_FOLDER:
        holder = SearchFolderRowBinder.createView(parent);
        break;

      // An unknown code is logged and then thrown, so no row is created without a holder.
      default:
        Logging.logException(TAG, new UnsupportedOperationException("Invalid search view type"));
        throw new UnsupportedOperationException("Invalid search view type");
    }

    return holder;
  }

  /**
   * Returns the cached Spanned for this RTML if present; otherwise parses it with the
   * thread-snippet limit and the current user's id, and stores the result in the cache.
   */
  private Spanned parse(RtmlCache cache, ByteString rtml) {
    Spanned result = cache.get(rtml);
    if (result != null) {
      return result;
    }

    return cache.put(rtml, threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET, RtmlParser.DEFAULT_CLASS, null,
        SyncerManager.get(_context).getUserId());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
    SearchResult searchResult = _searchResults.get(pos);
    // Recomputed from the same position, so the cast below matches the holder that
    // onCreateViewHolder built for this code.
    int viewType = getItemViewType(pos);

    switch (viewType) {
      case VIEW_TYPE_HEADER:
        SearchHeaderRowBinder.bindView((SearchHeaderRowBinder.ViewHolder) holder, searchResult);
        break;

      case VIEW_TYPE_SPINNER:
        SearchSpinnerRowBinder.bindView((SearchSpinnerRowBinder.ViewHolder) holder);
        break;

      case VIEW_TYPE_CONTACT:
        SearchContactRowBinder.bindView((UserBinder.ViewHolder) holder, searchResult,
                                        _delegate);
        break;

      case VIEW_TYPE_COMPANY_MEMBER:
        SearchCompanyMemberRowBinder.bindView((SearchCompanyMemberRowBinder.ViewHolder) holder,
                                              searchResult, _delegate);
        break;

      case VIEW_TYPE_THREAD:
        SearchThreadRowBinder.bindView((SearchThreadRowBinder.ViewHolder) holder, searchResult,
                                       _delegate);
        break;

      case VIEW_TYPE_FOLDER:
        SearchFolderRowBinder.bindView((FolderBinder.ViewHolder) holder, searchResult,
                                       _delegate);
        break;

      default:
        Logging.logException(TAG, new UnsupportedOperationException("Invalid search view type"));
    }
  }

  @Override
  public int getItemCount() {
    return (_searchResults != null) ? _searchResults.size() : 0;
  }

  @Override
  public long getItemId(int pos) {
    SearchResult res = _searchResults.get(pos);
    // The row id comes from the hash of the result's ByteString id, so rows with equal ids get
    // equal item ids.
    return res.getId().hashCode();
  }

  @Override
  public int getItemViewType(int pos) {
    SearchResult res = _searchResults.get(pos);
    final id.Type type = res.getIdType();
    final SearchRecentItemsData.SearchRecentItem.ResultType resultType = res.getType();
    // Header and spinner rows have no id type, so their kind comes from the result type instead.
    // Any other result type without an id type throws.
    if (type == null) {
      switch (resultType) {
        case HEADER:
          return VIEW_TYPE_HEADER;
        case SPINNER:
          return VIEW_TYPE_SPINNER;
        default:
          Logging
              .logException(TAG, new UnsupportedOperationException("Invalid search item type"));
          throw new UnsupportedOperationException("Invalid search item type");
      }
    } else {
      switch (type) {
        // Users and contacts share the contact row layout.
        case USER:
        case CONTACT:
          return VIEW_TYPE_CONTACT;
        case COMPANY_MEMBER:
          return VIEW_TYPE_COMPANY_MEMBER;
        case THREAD:
          return VIEW_TYPE_THREAD;
        case FOLDER:
          return VIEW_TYPE_FOLDER;
        default:
          Logging.logException(TAG,
                               new UnsupportedOperationException("Invalid search item id type"));
          throw new UnsupportedOperationException("Invalid search item id type");
      }
    }
  }

  /**
   * Starts a new search: the old rows and full-text ids are cleared, and a spinner is appended.
   * For example, results [a, b] give rows [a, b, spinner].
   */
  public void setInitialResults(List<SearchResult> searchResults) {
    _searchResults.clear();
    _fullTextSearchResultsIds.clear();
    _searchResults.addAll(searchResults);
    showSpinner();
    notifyDataSetChanged();
  }

  /**
   * Set full text search results, and show spinner to indicate loading of remaining results.
   *
   * @param searchResults List of full text search results.
   */
  public void setFullTextResults(List<SearchResult> searchResults) {
    // The spinner from the previous stage is dropped first, so the header and results follow the
    // earlier rows directly. For example, [a, b, spinner] plus [c] becomes [a, b, header, c,
    // spinner].
    removeSpinner();
    // An empty list adds no header, only a fresh spinner.
    if (!searchResults.isEmpty()) {
      addFullTextSearchHeader();
      for (SearchResult result : searchResults) {
        _fullTextSearchResultsIds.add(result.getId());
      }
      _searchResults.addAll(searchResults);
    }
    showSpinner();
    notifyDataSetChanged();
  }

  /**
   * Set remaining results. Remove spinner.
   *
   * @param searchResults List of remaining results which may contain duplicates.
   */
  public void setRemainingResults(List<SearchResult> searchResults) {
    // No spinner is appended afterwards, which ends the loading state.
    removeSpinner();

    for (SearchResult result : searchResults) {
      // Only repeats of full-text rows are skipped; two equal ids within this list are both added.
      if (!_fullTextSearchResultsIds.contains(result.getId())) {
        _searchResults.add(result);
      }
    }

    notifyDataSetChanged();
  }

  /**
   * Add a fake recent item to _searchResults, to show that recent items are shown in the recycler
   * view.
   */
  private void addRecentItemsHeader() {
    // Synthetic row with an empty id and no id type, which getItemViewType maps to the header
    // view.
    SearchResult.Builder res = SearchResult.Builder
        .newItem(ByteString.EMPTY)
        .setType(SearchRecentItemsData.SearchRecentItem.ResultType.HEADER)
        .setTitle(Localization.__("Recent items"));

    _searchResults.add(res.build());
  }

  private void addFullTextSearchHeader() {
    SearchResult.Builder res = SearchResult.Builder
        .newItem(ByteString.EMPTY)
        .setType(SearchRecentItemsData.SearchRecentItem.ResultType.HEADER)
        .setTitle(Localization.__("Search results"));

    _searchResults.add(res.build());
  }

  /**
   * Add a dummy spinner result which indicates that we are waiting for more search results.
   */
  private void showSpinner() {
    // Appended last so that removeSpinner, which only inspects the final row, can find it.
    _searchResults.add(SearchResult.Builder
                           .newItem(ByteString.EMPTY)
                           .setType(SearchRecentItemsData.SearchRecentItem.ResultType.SPINNER)
                           .build());
  }

  private void removeSpinner() {
    // A no-op unless the final row is a spinner, so calling it when no spinner is shown is
    // harmless.
    if (!_searchResults.isEmpty()) {
      SearchResult lastItem = _searchResults.get(_searchResults.size() - 1);
      if (lastItem.getType() == SearchRecentItemsData.SearchRecentItem.ResultType.SPINNER) {
        removeLastItem();
      }
    }
  }

  private void removeHeader() {
    // Drops a header only when it is the final row, that is, when no results follow it.
    if (!_searchResults.isEmpty()) {
      SearchResult lastItem = _searchResults.get(_searchResults.size() - 1);
      if (lastItem.getType() == api.SearchRecentItemsData.SearchRecentItem.ResultType.HEADER) {
        removeLastItem();
      }
    }
  }

  private void removeLastItem() {
    // Throws IllegalStateException on an empty list; both callers check for emptiness first.
    Preconditions.checkState(!_searchResults.isEmpty());
    _searchResults.remove(_searchResults.size() - 1);
  }

  public void indicateFullTextSearchFailure() {
    // The spinner goes first so that a trailing header becomes the last row and can be removed; no
    // spinner is re-added.
    removeSpinner();
    removeHeader();
    notifyDataSetChanged();
  }

  /**
   * Reset inbox search recycler view back to the list of recent items.
   */
  public void reset() {
    _query = "";
    _searchResults.clear();
    _fullTextSearchResultsIds.clear();

    // With no recent items the list is left empty, with no header and no spinner.
    if (!_recentItems.isEmpty()) {
      addRecentItemsHeader();
      _searchResults.addAll(_recentItems);
    }

    notifyDataSetChanged();
  }

  /**
   * Set current search query text.
   *
   * @param newQuery New search query.
   */
  public void setQuery(String newQuery) {
    this._query = newQuery;
  }

  /**
   * Get current search query text.
   *
   * @return Current search query.
   */
  public String getQuery() {
    return this._query;
  }

  /** Save recent search items locally. */
  public void saveRecentSearches(SearchResult newResult) {
    // _recentItems is the list given to the constructor, so the caller's list changes too; it is
    // trimmed to the same unique, capped entries as the saved copy.
    _recentItems.add(0, newResult);
    List<SearchResult> keptRecentItems = new ArrayList<>(MAX_RECENT_ITEMS);

    List<SearchRecentItem> searchRecentItemList = new ArrayList<>(MAX_RECENT_ITEMS);
    Set<ByteString> recentUniqueItemsIds = new HashSet<>(MAX_RECENT_ITEMS);

    // Walks newest first and stops once MAX_RECENT_ITEMS unique items are kept. For example, 10
    // saved items plus a new one make 11, and the oldest is dropped.
    for (int i = 0; i < _recentItems.size() && searchRecentItemList.size() < MAX_RECENT_ITEMS;
         i++) {
      SearchResult item = _recentItems.get(i);
      // Set.add returns false for an id already seen, so only the first, newest occurrence is
      // kept.
      if (recentUniqueItemsIds.add(item.getId())) {
        keptRecentItems.add(item);
        SearchRecentItem.Builder recentItemBuilder = SearchRecentItem.newBuilder();
        // Only non-null fields are copied into the builder, so absent values are left unset in the
        // saved item.
        if (item.getId() != null) {
          recentItemBuilder.setId(item.getId());
        }
        if (item.getIdType() != null) {
          recentItemBuilder.setIdType(item.getIdType());
        }
        if (item.getType() != null) {
          recentItemBuilder.setType(item.getType());
        }
        if (item.getTitle() != null) {
          recentItemBuilder.setTitle(item.getTitle());
        }
        if (item.getHit() != null) {
          recentItemBuilder.setHit(item.getHit());
        }
        searchRecentItemList.add(recentItemBuilder.build());
      }
    }
    // The shared list is rewritten in place, keeping only the items that were saved.
    _recentItems.clear();
    _recentItems.addAll(keptRecentItems);

    SearchRecentItemsData searchRecentItemsData = SearchRecentItemsData.newBuilder().addAllItems(
        searchRecentItemList).build();
    // Stored as serialized proto bytes, keyed by the current user's id decoded as UTF-8.
    Prefs.setSearchRecentItems(
        SyncerManager.get(_context).getUserId().toStringUtf8(),
        searchRecentItemsData.toByteArray());
  }
}
