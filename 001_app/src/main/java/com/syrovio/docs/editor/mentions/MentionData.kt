/*
 * Models each kind of autocomplete suggestion the editor can show as a mention, as a sealed
 * hierarchy whose subclasses all expose an autocomplete type and a raw ByteString id. Most
 * subclasses fix their type. User and ObjectReference take it from the caller, so one class can
 * stand for several backend types. A companion helper formats a user's status for display.
 */
package com.syrovio.docs.editor.mentions

import com.google.protobuf.ByteString
import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.model.DbUser
import com.syrovio.proto.autocomplete

/** Full type info for a mention of any of the sorts we show */
sealed class MentionData {
    abstract val type: autocomplete.Type
    abstract val id: ByteString

    data class User(
        override val type: autocomplete.Type,
        override val id: ByteString,
        val name: String,
        val status: UserStatus?,
        val isOnline: Boolean,
        val user: DbUser,
    ) : MentionData() {
        /**
         * Renders both ids as UTF-8 text so logs show readable ids rather than ByteString's
         * default form, and reduces the whole DbUser to its id.
         */
        override fun toString(): String =
            "($type, ${id.toStringUtf8()}, $name, $status, $isOnline, ${user.id.toStringUtf8()})"
    }

    data class Command(
        override val id: ByteString,
        val command: MentionCommand,
    ) : MentionData() {
        override val type: autocomplete.Type = autocomplete.Type.COMMAND
    }

    data class Emoji(
        override val id: ByteString,
        val emojiGlyph: String,
    ) : MentionData() {
        override val type: autocomplete.Type = autocomplete.Type.EMOJI
    }

    data class Date(
        override val id: ByteString,
        val label: String,
    ) : MentionData() {
        override val type: autocomplete.Type = autocomplete.Type.DATE
    }

    data class ObjectReference(
        override val type: autocomplete.Type,
        override val id: ByteString,
        val title: String,
        val objectType: MentionObjectType,
    ) : MentionData()

    data class SalesforceRecord(
        override val id: ByteString,
        val recordId: RecordId,
        val name: String,
        val objectTypeDisplay: String,
    ) : MentionData() {
        override val type = autocomplete.Type.SALESFORCE_RECORD
    }

    companion object {
        /**
         * Joins emoji and status text with one space when both exist, otherwise returns whichever
         * one is present. It returns an empty string when the status is null or carries neither.
         */
        fun User.getStatusOrGlyph(): String {
            val emoji = status?.emojiGlyph
            val statusString = status?.statusString
            return if (emoji != null && statusString != null) {
                "$emoji $statusString"
            } else {
                emoji ?: statusString ?: ""
            }
        }
    }
}
