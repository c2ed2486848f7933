package com.syrovio.docs.editor

/**
 * Invoked when the outline's back control is clicked.
 */
interface OutlineBackClickHandler {
  fun onClick()
}
