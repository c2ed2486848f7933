package com.syrovio.docs.editor.mentions

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback of the object type list, as sfdc.picker.ObjectTypeDiffCallback is for the picker:
 * an item is the same only when equal, its contents when the display name is.
 */
object SfdcObjectTypeItemCallback : DiffUtil.ItemCallback<SalesforceObjectTypeInfo>() {
  override fun areItemsTheSame(oldItem: SalesforceObjectTypeInfo, newItem: SalesforceObjectTypeInfo) =
    oldItem == newItem
  override fun areContentsTheSame(oldItem: SalesforceObjectTypeInfo, newItem: SalesforceObjectTypeInfo) =
    oldItem.displayName == newItem.displayName
}
