package com.syrovio.common.sfdc.model

/**
 * Represents the value of a field in a Salesforce record.
 *
 * @param displayValue: The string representation of the field in a human-readable format
 */
data class SalesforceRecordFieldValue(
    val displayValue: String?
)
