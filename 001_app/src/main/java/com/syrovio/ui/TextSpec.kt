/*
 * Holds label text either as a literal string or as a string resource id.
 */
package com.syrovio.ui

import androidx.annotation.StringRes

sealed class TextSpec {
    data class StringText(val text: String) : TextSpec()
    data class ResourceText(@StringRes val textRes: Int) : TextSpec()
}
