/*
 * Pairs a Salesforce object type with the name shown for it.
 */
package com.syrovio.docs.editor.mentions

data class SalesforceObjectTypeInfo(val objectType: String, val displayName: String)
