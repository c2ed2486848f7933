/*
 * Case-insensitive substring test; a null or blank filter matches any text.
 */
package com.syrovio.docs.editor.mentions

internal object Search {
  fun matches(filterString: String?, text: String): Boolean {
    return (filterString.isNullOrBlank() || text.lowercase().indexOf(filterString.lowercase()) != -1)
  }
}
