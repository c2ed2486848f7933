/*
 * Holds field type details for one org, object and record type.
 */
package com.syrovio.common.sfdc.model

data class SalesforceRecordTypeDetails(
    private val orgId: String,
    private val objectType: String,
    private val recordType: String,
    val fieldTypeDetails: List<SalesforceFieldTypeDetails>,
)
