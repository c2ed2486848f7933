/*
 * Feeds a ListView of search rows from one flat list that starts as the recent items, then grows
 * with full-text results and a trailing loading spinner. Each row's view type comes from its
 * result's id type, or from its result type when the id is empty. That number picks both the row
 * binder that inflates a view and the one that binds it. The holder made at inflation rides on the
 * view's tag so later binds can reuse it. setInitialResults resets the list, while
 * setFullTextResults and setLoading append to it and return the adapter for chaining.
 */
package com.syrovio.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import com.syrovio.docs.SearchRowBinder;
import com.syrovio.proto.api;
import com.syrovio.proto.id;
import com.syrovio.search.model.SearchResult;
import com.syrovio.search.rowbinder.SearchCompanyMemberRowBinder;
import com.syrovio.search.rowbinder.SearchContactRowBinder;
import com.syrovio.search.rowbinder.SearchFolderRowBinder;
import com.syrovio.search.rowbinder.SearchHeaderRowBinder;
import com.syrovio.search.rowbinder.SearchSpinnerRowBinder;
import com.syrovio.search.rowbinder.SearchThreadRowBinder;
import com.syrovio.ui.FolderBinder;
import com.syrovio.ui.UserBinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Adapter containing the complete list of search results. */
public class AutoCompleteSearchAdapter extends BaseAdapter {

    /**
     * Built with an empty id, so getIdType returns null and the row maps to view type 0 through
     * its result type.
     */
    private static final SearchResult RECENT_HEADER =
            SearchResult.Builder.newItem(ByteString.EMPTY)
                    .setType(api.SearchRecentItemsData.SearchRecentItem.ResultType.HEADER)
                    .setTitle(Localization.__("Recent items"))
                    .build();

    /**
     * One shared instance, so setLoading(false) can find it with remove; remove drops only the
     * first occurrence, so two setLoading(true) calls need two setLoading(false) calls to clear
     * both.
     */
    private static final SearchResult LOADING_SPINNER =
            SearchResult.Builder.newItem(ByteString.EMPTY)
                    .setType(api.SearchRecentItemsData.SearchRecentItem.ResultType.SPINNER)
                    .build();

    // The search results to show. This is the merged result of
    // _recentItems and the latest API search result.
    private final List<SearchResult> _searchResults = new ArrayList<>();
    // All the search results from full text search.
    private final Set<ByteString> _fullTextResultsIds = new HashSet<>();
    // "Recent items" section
    private final List<SearchResult> _recentItems =
            new ArrayList<>();
    /**
     * Handed to each clickable row binder, which calls it when its row is tapped.
     */
    private SearchRowBinder.Delegate _delegate;

    public AutoCompleteSearchAdapter(
            List<SearchResult> recentItems,
            SearchRowBinder.Delegate delegate) {
        // Must run before the copy below so the first list shown includes the header that
        // setRecentItems prepends; a null list fails on its isEmpty call.
        setRecentItems(recentItems);
        _searchResults.addAll(_recentItems);
        _delegate = delegate;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the six values, 0 through 5, that getItemViewType returns, letting ListView keep
        // a separate recycle pool for each.
        return 6;
    }

    @Override
    public int getCount() {
        return _searchResults.size();
    }

    @Override
    public Object getItem(int position) {
        return _searchResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        ByteString itemId = _searchResults.get(position).getId();
        // Rows with equal ids share an item id; the header and spinner both use an empty id, so
        // they report the same value.
        return itemId.hashCode();
    }

    public int getResultIndex(SearchResult result) {
        // SearchResult does not override equals, so this matches the same instance only and
        // returns -1 for an equal but separate object.
        return _searchResults.indexOf(result);
    }

    public boolean isFullTextResult(SearchResult result) {
        // Goes by id, so any result that shares an id with a full-text result counts, even a
        // recent item.
        return _fullTextResultsIds.contains(result.getId());
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a thread id gives 4 and a folder id gives 5; a header, whose id is empty,
        // gives 0 from its result type.
        SearchResult item = _searchResults.get(position);
        id.Type idType = item.getIdType();
        api.SearchRecentItemsData.SearchRecentItem.ResultType type = item.getType();
        if (idType != null) {
            switch (idType) {
                case USER:
                case CONTACT:
                    return 2;
                case COMPANY_MEMBER:
                    return 3;
                case THREAD:
                    return 4;
                case FOLDER:
                    return 5;
                default:
                    break;
            }
        } else {
            // type is never null here because SearchResult.Builder.build rejects a missing type.
            switch (type) {
                case SPINNER:
                    return 1;
                case HEADER:
                    return 0;
                default:
                    break;
            }
        }
        // Reached for an id type outside the five listed, or for an empty id whose result type is
        // neither spinner nor header.
        throw new IllegalArgumentException("Invalid item view type.");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView only hands back a recycled view of this position's view type, so the holder on
        // its tag fits the binder chosen below.
        if (convertView == null) {
            convertView = createView(position, parent);
        }
        bindView(position, convertView);
        return convertView;
    }

    /**
     * Inflates through the row binder that matches the view type; these cases must stay in step
     * with getItemViewType and bindView.
     */
    private View createView(int position, ViewGroup group) {
        RecyclerView.ViewHolder row;
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                row = SearchHeaderRowBinder.createView(group);
                break;
            case 1:
                row = SearchSpinnerRowBinder.createView(group);
                break;
            case 2:
                row = SearchContactRowBinder.createView(group);
                break;
            case 3:
                row = SearchCompanyMemberRowBinder.createView(group);
                break;
            case 4:
                row = SearchThreadRowBinder.createView(group);
                break;
            case 5:
                row = SearchFolderRowBinder.createView(group);
                break;
            default:
                row = null;
                break;
        }

        // Attach the row to the view so we can access it in bindView().
        row.itemView.setTag(row);
        return row.itemView;
    }

    private void bindView(int position, View view) {
        SearchResult item = (SearchResult) getItem(position);

        // The holder stored by createView; each cast below assumes the view came from the same
        // view type's binder.
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) view.getTag();

        int type = getItemViewType(position);
        switch (type) {
            case 0:
                SearchHeaderRowBinder.bindView((SearchHeaderRowBinder.ViewHolder) viewHolder, item);
                break;
            case 1:
                SearchSpinnerRowBinder.bindView((SearchSpinnerRowBinder.ViewHolder) viewHolder);
                break;
            case 2:
                SearchContactRowBinder.bindView(
                        (UserBinder.ViewHolder) viewHolder, item, _delegate);
                break;
            case 3:
                SearchCompanyMemberRowBinder.bindView(
                        (SearchCompanyMemberRowBinder.ViewHolder) viewHolder, item, _delegate);
                break;
            case 4:
                SearchThreadRowBinder.bindView(
                        (SearchThreadRowBinder.ViewHolder) viewHolder, item, _delegate);
                break;
            case 5:
                SearchFolderRowBinder.bindView(
                        (FolderBinder.ViewHolder) viewHolder, item, _delegate);
                break;
        }
    }

    /** Resets the search result to its initial state. */
    public void setInitialResults(List<SearchResult> results) {
        // Full-text ids are cleared along with the list so isFullTextResult stops matching results
        // that are no longer shown.
        _searchResults.clear();
        _fullTextResultsIds.clear();
        // null falls back to the recent items section, with its header included when the section
        // is non-empty.
        if (results == null) {
            _searchResults.addAll(_recentItems);
        } else {
            _searchResults.addAll(results);
        }
    }

    /** Sets the recent items section (the given list excludes the header). */
    public void setRecentItems(List<SearchResult> recentItems) {
        // Only the stored section changes; the visible list picks it up at the next
        // setInitialResults(null).
        _recentItems.clear();
        if (!recentItems.isEmpty()) {
            // No header is added for an empty list, so it yields no rows at all rather than a lone
            // "Recent items" title.
            _recentItems.add(RECENT_HEADER);
        }
        _recentItems.addAll(recentItems);
    }

    /** Adds a list of full text results to the view. */
    public AutoCompleteSearchAdapter setFullTextResults(List<SearchResult> results) {
        // Ids are recorded first, then the results are appended after whatever is already listed,
        // including a spinner that is still shown.
        for (SearchResult result : results) {
            _fullTextResultsIds.add(result.getId());
        }
        _searchResults.addAll(results);
        return this;
    }

    /** Shows or hides the loading spinner. */
    public AutoCompleteSearchAdapter setLoading(boolean loading) {
        if (loading) {
            // Appended at the end, so it shows below every current result.
            _searchResults.add(LOADING_SPINNER);
        } else {
            _searchResults.remove(LOADING_SPINNER);
        }
        return this;
    }
}
