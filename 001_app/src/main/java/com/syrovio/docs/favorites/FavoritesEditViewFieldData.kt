/*
 * Holds a title and subtitle pair, with value-based equality and copying.
 */
package com.syrovio.docs.favorites

data class FavoritesEditViewFieldData(val title: String, val subTitle: String)
