package com.syrovio.docs.editor.mentions

/**
 * Indicate what screen we are on while adding or editing an mention.
 *
 * These are used just to indicate what view is displayed, they are not any specific information
 * needed for what to display.
 */
enum class State {
  CHOOSE_OBJECT_TYPE,
  CHOOSE_RECORD,
  CHOOSE_FIELD
}
