/*
 * Same empty subclass as the quip one, declared under the quip_dev package instead.
 */
package com.syrovio.quip_dev;

import com.syrovio.docs.AbstractAutocompleteProvider;

public class AutocompleteProvider extends AbstractAutocompleteProvider {
}
