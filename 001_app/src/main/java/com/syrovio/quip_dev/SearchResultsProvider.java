package com.syrovio.quip_dev;

import com.syrovio.docs.AbstractSearchResultsProvider;

/**
 * Same empty subclass, placed in the com.syrovio.quip_dev package instead.
 */
public class SearchResultsProvider extends AbstractSearchResultsProvider {
}
