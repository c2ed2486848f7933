package com.syrovio.common.sfdc.model

/**
 * Metadata about a field on a Salesforce Record
 * @param name The unique API name of the field.
 * @param label The user facing label for the field.
 */
data class SalesforceRecordFieldInfo(
    val name: String,
    val label: String
)
