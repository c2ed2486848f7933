package sfdc.picker

/**
 * A Salesforce object type offered by the picker: its API name and display label.
 */
data class FieldSummary(val name: String, val label: String)
