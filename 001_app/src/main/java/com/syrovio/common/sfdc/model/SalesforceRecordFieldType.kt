package com.syrovio.common.sfdc.model

/**
 * The set of all known field types for Salesforce records.
 */
enum class SalesforceRecordFieldType {
    /**
     * Keep names in step with proto FieldType, which asModelType maps one-to-one.
     */
    UNSUPPORTED, STRING, REFERENCE, BOOLEAN, CURRENCY, DATE, DATETIME,
    DOUBLE, INTEGER, PERCENT, TEXTAREA, PICKLIST, EMAIL, PHONE, URL
}
