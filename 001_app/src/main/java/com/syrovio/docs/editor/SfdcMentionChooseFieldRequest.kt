/*
 * Immutable request pairing a control id with a chosen field name.
 */
package com.syrovio.docs.editor

data class SfdcMentionChooseFieldRequest(
    val controlId: String,
    val fieldName: String
)
