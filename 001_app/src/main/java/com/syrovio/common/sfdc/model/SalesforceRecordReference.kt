/*
 * Holds a type string and a ByteString ID, compared by value.
 */
package com.syrovio.common.sfdc.model

import com.google.protobuf.ByteString

data class SalesforceRecordReference(val type: String, val id: ByteString)
