package com.syrovio.docs.editor.mentions

/** User status emoji and status string. */
data class UserStatus(val emojiGlyph: String? = null, val statusString: String? = null)
