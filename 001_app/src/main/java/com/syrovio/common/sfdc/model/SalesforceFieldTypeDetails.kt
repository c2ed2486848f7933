package com.syrovio.common.sfdc.model

import app.salesforce.field.PicklistOption

/**
 * Sealed, so a when over it must cover Basic and Picklist. Only name and editableForUpdate are
 * shared; editableForNew is declared on each subtype.
 */
sealed class SalesforceFieldTypeDetails {
    /**
     * The unique API name of this field.
     */
    abstract val name: String

    /**
     * Whether this field can be edited when updating a record.
     */
    abstract val editableForUpdate: Boolean

    data class Basic(
        override val name: String,
        val editableForNew: Boolean,
        override val editableForUpdate: Boolean
    ) : SalesforceFieldTypeDetails()

    data class Picklist(
        override val name: String,
        val editableForNew: Boolean,
        override val editableForUpdate: Boolean,
        val options: List<PicklistOption>
    ) : SalesforceFieldTypeDetails()
}
