/*
 * Single-method callback that receives the SalesforceRecordFieldData of a clicked field.
 */
package com.syrovio.docs.editor.mentions

import com.syrovio.common.sfdc.model.SalesforceRecordFieldData

fun interface FieldClickHandler {
    fun onClick(field: SalesforceRecordFieldData)
}
