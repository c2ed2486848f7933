package com.syrovio.docs.editor

import androidx.recyclerview.widget.DiffUtil
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData

/**
 * Diff callback of the record field lists, as app.editor2.ItemDiffCallback2 is for the field
 * values: an item is the same only when equal, its contents when the field name is.
 */
object SfdcFieldDataItemCallback : DiffUtil.ItemCallback<SalesforceRecordFieldData>() {
  override fun areItemsTheSame(oldItem: SalesforceRecordFieldData, newItem: SalesforceRecordFieldData) =
    oldItem == newItem
  override fun areContentsTheSame(oldItem: SalesforceRecordFieldData, newItem: SalesforceRecordFieldData) =
    oldItem.info.name == newItem.info.name
}
