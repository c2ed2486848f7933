package com.syrovio.common.sfdc.model

import com.google.protobuf.ByteString

/**
 * Represents the global ID assigned to a view on the SF record associated with a given Salesforce organization.
 *
 * @see RecordId
 */
sealed class RecordViewId {
    /**
     * A record view specific to a user.
     */
    data class UserRecordViewId(private val orgId: String, private val recordId: String, private val userId: ByteString) : RecordViewId() {
        /**
         * This is the three-segment form that asSfdcRecordViewId maps back to this subtype.
         */
        override fun toString(): String = "sr-v:$orgId/$recordId/${userId.toStringUtf8()}"
    }


    /** Thread-specific IDs for records.  */
    data class ThreadRecordViewId(
        private val orgId: String,
        private val recordId: String,
        private val userId: ByteString,
        private val threadId: ByteString
    ) : RecordViewId() {

        /**
         * The fourth segment is the only thing the parser uses to tell this subtype apart.
         */
        override fun toString(): String = "sr-v:$orgId/$recordId/${userId.toStringUtf8()}/${threadId.toStringUtf8()}"
    }
}
