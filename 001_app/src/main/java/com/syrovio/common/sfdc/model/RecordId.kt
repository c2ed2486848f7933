package com.syrovio.common.sfdc.model

import com.google.protobuf.ByteString
import com.syrovio.common.syncer.asObjectId

/**
 * Represents the global client-level ID assigned to a record associated with a given Salesforce organization.
 */
class RecordId(val orgId: String, val objectType: String, val recordId: String) {

    /**
     * asSfdcRecordId splits on "/" and expects exactly three segments, so a component containing
     * "/" will not parse back.
     */
    override fun toString(): String = "sr:$orgId/$objectType/$recordId"

    /**
     * Get a [ByteString] object ID for this id.
     */
    fun asObjectId(): ByteString = toString().asObjectId()

    /**
     *Get the client-level @see [RecordDescribeLayoutsViewId] for a given RecordId and User.
     */
    fun getRecordDescribeLayoutsViewId(userId: ByteString, recordType: String?): RecordDescribeLayoutsViewId {
        return RecordDescribeLayoutsViewId.create(orgId, userId, objectType, recordType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordId) return false

        if (orgId != other.orgId) return false
        if (objectType != other.objectType) return false
        return recordId == other.recordId
    }

    /**
     * Uses the same three fields as equals; keep the two in step.
     */
    override fun hashCode(): Int {
        var result = orgId.hashCode()
        result = 31 * result + objectType.hashCode()
        result = 31 * result + recordId.hashCode()
        return result
    }
}

/**
 * Convert this [ByteString] to a [RecordId],
 * assuming that the [ByteString] represents a valid Salesforce Object Record ID.
 *
 * @returns The RecordId; throws [IllegalArgumentException] if the [ByteString] was not valid.
 */
fun ByteString.asSfdcRecordId(): RecordId {
    return this.toStringUtf8().asSfdcRecordId()
}

fun String.asSfdcRecordId(): RecordId {
    // Throws IllegalArgumentException on empty input, the wrong prefix or a segment count other
    // than three. For example, "sr:org/Account/001" gives org, Account and 001.
    val parts = getAndCheckParts(this, "sr:", 3, "record")
    return RecordId(parts[0], parts[1], parts[2])
}

/**
 *Convert this [ByteString] to a [RecordViewId].
 */
fun ByteString.asSfdcRecordViewId(): RecordViewId {
    return this.toStringUtf8().asSfdcRecordViewId()
}

fun String.asSfdcRecordViewId(): RecordViewId {
    val parts = getAndCheckParts(this, "sr-v:", 3, "record view ID", 4)
    // Three segments give a user view and four give a thread view. The user and thread segments go
    // through asObjectId rather than plain UTF-8 encoding.
    val hasThreadId = parts.size == 4
    return if (!hasThreadId)
        RecordViewId.UserRecordViewId(parts[0], parts[1], parts[2].asObjectId())
    else
        RecordViewId.ThreadRecordViewId(parts[0], parts[1], parts[2].asObjectId(), parts[3].asObjectId())
}

/**
 * Check that the given string is a correctly formed version of the given type with the given prefix and part count and
 * return the parts.
 */
private fun getAndCheckParts(s: String, prefix: String, partCount: Int, type: String, maxPartCount: Int = partCount): List<String> {
    require(!s.isEmpty()) { "String is not a correctly formed $type ID - empty string" }
    require(s.startsWith(prefix)) { "String is not a correctly formed $type ID - wrong prefix" }

    val unPrefixedId = s.substring(prefix.length)
    // Empty segments are kept, so "sr:a//b" passes with an empty middle part.
    val parts = unPrefixedId.split("/")
    // maxPartCount defaults to partCount, which requires an exact count unless a caller widens the
    // range.
    require(parts.size >= partCount && parts.size <= maxPartCount) { "String is not a correctly formed $type ID - wrong part count" }
    return parts
}
