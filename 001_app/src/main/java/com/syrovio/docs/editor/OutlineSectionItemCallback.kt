/*
 * DiffUtil callback for outline lists: items match by section id, and a matched item redraws only
 * when its text or indent changed.
 */
package com.syrovio.docs.editor

import androidx.recyclerview.widget.DiffUtil
import com.syrovio.proto.bridge.FromJs.OutlineSectionsDidChange.OutlineSection

object OutlineSectionItemCallback : DiffUtil.ItemCallback<OutlineSection>() {
  override fun areItemsTheSame(oldItem: OutlineSection, newItem: OutlineSection) =
    oldItem.sectionId == newItem.sectionId
  override fun areContentsTheSame(oldItem: OutlineSection, newItem: OutlineSection) =
    oldItem.text == newItem.text && oldItem.indent == newItem.indent
}
