/*
 * Holds only a callback interface for clicks on search result rows.
 */
package com.syrovio.docs;

import com.syrovio.search.model.SearchResult;

public class SearchRowBinder {
    public interface Delegate {
        void onSearchItemClick(final SearchResult result);
    }
}
