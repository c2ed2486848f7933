/*
 * Empty subclass; all search-result behavior is inherited unchanged from
 * AbstractSearchResultsProvider.
 */
package com.syrovio.quip;

import com.syrovio.docs.AbstractSearchResultsProvider;

public class SearchResultsProvider extends AbstractSearchResultsProvider {
}
