package sfdc.picker

/**
 * A Salesforce record offered by the picker: its id, display name, object type and type label.
 */
data class SfdcRecord(val id: String, val name: String, val type: String, val typeLabel: String)
