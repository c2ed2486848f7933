/*
 * Autocomplete request, optionally tied to one record id, none by default.
 */
package com.syrovio.docs.editor

import com.syrovio.common.sfdc.model.RecordId

data class SfdcMentionAutocompleteRequest(
    val recordId: RecordId? = null
)
