package com.syrovio.docs.editor.mentions

/** All information needed to display an SFDC record. */
data class SalesforceRecordInfo(
  val recordId: String,
  val displayName: String,
  val objectType: String,
  val objectTypeDisplayName: String
)
