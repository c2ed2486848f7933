package com.syrovio.docs.editor

import com.google.protobuf.ByteString
import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.proto.autocomplete

/**
 * Result from an autocomplete selection. Subclasses define more specialized results as
 * well as ways to construct them.
 */
sealed class AutocompleteResult(val type: autocomplete.Type, val id: ByteString) {
  class Basic(type: autocomplete.Type, id: ByteString) : AutocompleteResult(type, id)

  /**
   * The type is always SALESFORCE_RECORD and the id comes from recordId, so callers supply only
   * the record details.
   */
  class SfdcMention(
    val recordId: RecordId,
    val selectedField: String,
    val recordTypeId: String
  ) : AutocompleteResult(autocomplete.Type.SALESFORCE_RECORD, recordId.asObjectId())
}
