/*
 * Empty subclass placed in the quip package; all autocomplete behaviour comes from the superclass.
 */
package com.syrovio.quip;

import com.syrovio.docs.AbstractAutocompleteProvider;

public class AutocompleteProvider extends AbstractAutocompleteProvider {
}
