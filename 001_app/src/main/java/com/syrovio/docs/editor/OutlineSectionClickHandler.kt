/*
 * Functional listener that receives the outline section that was clicked.
 */
package com.syrovio.docs.editor

import com.syrovio.proto.bridge.FromJs.OutlineSectionsDidChange.OutlineSection

fun interface OutlineSectionClickHandler {
  fun onClick(section: OutlineSection)
}
