/*
 * Functional listener for a back click in the outline view.
 */
package com.syrovio.docs.editor

fun interface OutlineBackClickHandler {
  fun onClick()
}
