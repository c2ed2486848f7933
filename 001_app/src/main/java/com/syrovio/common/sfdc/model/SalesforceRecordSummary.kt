package com.syrovio.common.sfdc.model

/**
 * Summary information about a Salesforce Record.
 */
data class SalesforceRecordSummary(
    val salesforceRecordId: RecordId,
    val typeLabel: String,
    private val typeLabelPlural: String,
    val fieldData: List<SalesforceRecordFieldData>,
    val name: String,
    val recordTypeId: String
)
