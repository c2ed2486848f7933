/*
 * Two states of a record view: working, or showing data.
 */
package com.syrovio.docs.editor

enum class RecordViewState {
  WORKING,
  SHOW_DATA
}
