package com.syrovio.common.sfdc.model

import com.google.protobuf.ByteString
import com.syrovio.common.syncer.asObjectId

/**
 * Represents the global client-level ID assigned to a view on the user describe layouts data associated with a given
 * Salesforce organization and record type.
 *
 * NOTE: a null or empty record type is replaced with the default record type.
 */
class RecordDescribeLayoutsViewId private constructor(
    private val orgId: String,
    private val userId: ByteString,
    private val objectType: String,
    private val recordType: String?
) {

    /**
     * Creates a new view ID, falling back to the default record type when none is given.
     */
    companion object {
        fun create(orgId: String, userId: ByteString, objectType: String, recordType: String?): RecordDescribeLayoutsViewId {
            // Null and empty both become the same default record type, so IDs differing only that
            // way are equal and render the same string.
            return RecordDescribeLayoutsViewId(orgId, userId, objectType, if (recordType.isNullOrEmpty()) "012000000000000AAA" else recordType)
        }
    }

    /**
     * This string is what asObjectId encodes, so any change to field order or separators changes
     * every object ID built from it.
     */
    override fun toString(): String = "srd-v:$orgId/${userId.toStringUtf8()}/$objectType/layouts/$recordType"

    /**
     * Get a [ByteString] object ID for this id.
     */
    fun asObjectId(): ByteString = toString().asObjectId()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordDescribeLayoutsViewId) return false

        if (orgId != other.orgId) return false
        if (userId != other.userId) return false
        if (objectType != other.objectType) return false
        return recordType == other.recordType
    }

    /**
     * Uses the same four fields as equals; keep the two in step.
     */
    override fun hashCode(): Int {
        var result = orgId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + objectType.hashCode()
        result = 31 * result + (recordType?.hashCode() ?: 0)
        return result
    }
}
