/*
 * Turns raw autocomplete backend results into an ordered list of MentionData for the editor's
 * mention picker. getMentionData regroups entries by type, walks the types in
 * MENTION_TYPES_IN_PREFERRED_ORDER and hands each entry to mentionDatum. That method resolves the
 * entry against objects from the Syncer or against the emoji and command tables, and returns null
 * to drop it. getStatus filters user statuses by expiry against the caller's timestamp. The
 * top-level helpers convert emoji ids to lookup names and command numbers to MentionCommand
 * values.
 */
package com.syrovio.docs.editor.mentions

import com.syrovio.common.sfdc.model.asSfdcRecordId
import com.syrovio.core.text.EmojiData
import com.syrovio.core.util.Ids
import com.syrovio.model.DbCompanyMember
import com.syrovio.model.DbFolder
import com.syrovio.model.DbThread
import com.syrovio.model.DbUser
import com.syrovio.model.Syncer
import com.syrovio.proto.autocomplete
import com.syrovio.proto.id
import com.syrovio.proto.syncer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber
import com.google.protobuf.ByteString
import com.syrovio.proto.autocomplete.Command
import com.syrovio.proto.autocomplete.Command.*

/**
 * Repository for generating final mention data from raw autocomplete backend results.
 */
class MentionDataRepository(private val syncer: Syncer) {

    // Types missing from this list are never shown even if the backend returns them, because
    // getMentionData iterates only these keys.
    companion object {
        // Order in which to display mentions by type
        val MENTION_TYPES_IN_PREFERRED_ORDER: List<autocomplete.Type> = listOf(
            autocomplete.Type.COMMAND,
            autocomplete.Type.CURRENT_USER,
            autocomplete.Type.CONTACT,
            autocomplete.Type.DATE,
            autocomplete.Type.GROUP_CHAT,
            autocomplete.Type.CHANNEL,
            autocomplete.Type.THREAD,
            autocomplete.Type.DOCUMENT,
            autocomplete.Type.FOLDER,
            autocomplete.Type.SALESFORCE_RECORD,
            autocomplete.Type.EMOJI,
        )
    }


    // Returns a cold flow that does all lookups when collected and emits a single list; now is
    // passed through to the status expiry checks.
    fun getMentionData(
        rawResults: autocomplete.Results,
        now: Long
    ): Flow<ArrayList<MentionData>> {
        return flow {
            val entriesByType: MutableMap<autocomplete.Type, MutableList<autocomplete.Results.Result.Entry>> = HashMap()
            // Backend groups results; combine them
            for (result in rawResults.resultsList) {
                // A result-level type, when set, overrides each entry's own type; otherwise each
                // entry is filed under its own type, so one result can feed several buckets.
                val type = if (result.hasType()) { result.type } else { null }
                for (entry in result.entriesList) {
                    // Entries keep backend order within a type, and entries of the same type from
                    // separate results are appended in result order.
                    entriesByType.getOrPut(type ?: entry.type) { ArrayList() } += entry
                }
            }

            val data: ArrayList<MentionData> = ArrayList()
            // Iterating the fixed list rather than the HashMap makes the output order
            // deterministic; a DATE entry always lands after all COMMAND, CURRENT_USER and CONTACT
            // entries.
            MENTION_TYPES_IN_PREFERRED_ORDER.forEach { type ->
                val entries = entriesByType[type] ?: return@forEach
                entries.forEach { entry ->
                    mentionDatum(type, entry, now)?.let(data::add)
                }
            }
            emit(data)
        }
    }

    // Resolves one entry into display data and returns null whenever the entry cannot be shown, so
    // the caller simply skips it. The type comes from the grouping, which may differ from
    // entry.type.
    internal fun mentionDatum(
        type: autocomplete.Type,
        entry: autocomplete.Results.Result.Entry,
        now: Long
    ): MentionData? {
        val idBytes = entry.idBytes
        return when (type) {
            autocomplete.Type.COMMAND -> {
                // The command id is a number in string form; an id like "abc", or a number with no
                // MentionCommand mapping, drops the entry.
                val commandValue = entry.id.toIntOrNull()?.let { toCommandValue(it) } ?: return null
                MentionData.Command(idBytes, commandValue)
            }

            autocomplete.Type.CONTACT,
            autocomplete.Type.CURRENT_USER -> {
                // A company-member id is resolved to its linked user only when the member has
                // loaded and carries a user id; any other id is looked up directly as a user.
                val user = when (Ids.getType(idBytes)) {
                    id.Type.COMPANY_MEMBER -> {
                        val companyMember: DbCompanyMember = syncer.getObject(idBytes)
                        val hasLdap: Boolean =
                            !companyMember.isLoading && companyMember.proto.hasUserId()
                        if (hasLdap) {
                            syncer.getObject<DbUser>(companyMember.userId)
                        } else {
                            null
                        }
                    }

                    else -> syncer.getObject<DbUser>(idBytes)
                } ?: return null
                // Users whose proto has not loaded are dropped, since getStatus reads the status
                // from that proto.
                val userProto = user.protoIfLoaded ?: return null

                MentionData.User(
                    type = type,
                    id = idBytes,
                    name = user.name,
                    status = getStatus(userProto, now),
                    isOnline = user.presenceInfo?.online ?: false,
                    user = user
                )
            }

            autocomplete.Type.GROUP_CHAT, autocomplete.Type.CHANNEL,
            autocomplete.Type.THREAD, autocomplete.Type.DOCUMENT -> {
                val thread: DbThread = syncer.getObject(idBytes)
                // Skip threads that are still loading or deleted
                val hasLdap: Boolean = !thread.isLoading && !thread.proto.deleted
                if (hasLdap) {
                    MentionData.ObjectReference(
                        type = type,
                        id = idBytes,
                        title = thread.effectiveTitle,
                        objectType = if (thread.proto.hasDocumentId()) {
                            MentionObjectType.DOCUMENT
                        } else {
                            MentionObjectType.CHAT
                        }
                    )
                } else {
                    null
                }
            }

            autocomplete.Type.FOLDER -> {
                val folder: DbFolder = syncer.getObject(idBytes)
                // Folders still loading are dropped.
                if (folder.isLoading) {
                    null
                } else {
                    MentionData.ObjectReference(
                        type = type,
                        id = idBytes,
                        title = folder.title,
                        objectType = MentionObjectType.FOLDER
                    )
                }
            }

            // The id bytes double as the visible label, decoded as UTF-8.
            autocomplete.Type.DATE ->
                MentionData.Date(idBytes, idBytes.toStringUtf8())

            autocomplete.Type.EMOJI -> {
                // Underscores in the id become spaces before lookup, so an id "thumbs_up" is
                // looked up as "thumbs up"; an unknown name drops the entry.
                val emoji = EmojiData.getEmoji(idBytes.toEmojiName()) ?: return null
                MentionData.Emoji(idBytes, emoji)
            }

            autocomplete.Type.SALESFORCE_RECORD -> {
                // Salesforce entries appear only when this rollout check passes; otherwise they
                // are dropped.
                if (!DbUser.rolloutLdmEditableInsertableAndroid()) {
                    null
                } else {
                    Timber.i("Including mention entry: %s", entry)
                    // The record id comes from the id bytes, the object type from the same id read
                    // as a string, and the name from the entry's fragment title.
                    MentionData.SalesforceRecord(
                        id = idBytes,
                        recordId = idBytes.asSfdcRecordId(),
                        name = entry.fragmentTitle,
                        objectTypeDisplay = entry.id.asSfdcRecordId().objectType
                    )
                }
            }

            else -> null
        }
    }

    // Expired statuses are treated as absent
    private fun getStatus(user: syncer.User, now: Long): UserStatus? {
        var status = user.userPreferences.status
        // An expiration of 0 means the status never expires. Otherwise it is compared directly
        // with now, so callers must pass now in the same units as expirationUsec; expirationUsec
        // 100 with now 150 clears the status.
        if (status != null && status.expirationUsec != 0L && status.expirationUsec < now) {
            status = null
        }

        return status?.let {
            val emoji = if (it.hasEmoji() && !it.emojiBytes.isEmpty) {
                // An emoji name with no known glyph falls back to colon form, so "party" becomes
                // ":party:".
                EmojiData.getEmoji(it.emoji) ?: ":${it.emoji}:"
            } else {
                null
            }

            val statusText = if (it.hasStatus() && !it.statusBytes.isEmpty) {
                it.status
            } else {
                null
            }

            // A status whose emoji and text are both empty or unset is reported as no status at
            // all.
            if (emoji == null && statusText == null) {
                null
            } else {
                UserStatus(emojiGlyph = emoji, statusString = statusText)
            }
        }
    }
}

/**
 * Replaces every underscore with a space after UTF-8 decoding.
 */
fun ByteString.toEmojiName() = this.toStringUtf8().replace("_", " ")

/**
 * Command.forNumber gives null for numbers the enum does not define, and that null falls to the
 * else branch, as do defined commands with no editor equivalent.
 */
fun toCommandValue(value: Int): MentionCommand? = when (Command.forNumber(value)) {
    INSERT_SECTION_VIDEO -> MentionCommand.INSERT_VIDEO
    INSERT_SECTION_IMAGE -> MentionCommand.INSERT_IMAGE
    INSERT_SECTION_SPREADSHEET -> MentionCommand.INSERT_SPREADSHEET
    INSERT_SECTION_CHECKLIST -> MentionCommand.INSERT_CHECKLIST
    INSERT_LINK -> MentionCommand.INSERT_LINK
    INSERT_SECTION_CODE -> MentionCommand.INSERT_CODE
    INSERT_SECTION_HORIZONTAL_RULE -> MentionCommand.INSERT_HORIZONTAL_RULE
    INSERT_CONTROL_FORMULA -> MentionCommand.INSERT_SPREADSHEET_FORMULA
    INSERT_CONTROL_EVERYONE_NOTIFIER -> MentionCommand.INSERT_EVERYONE_NOTIFIER
    LIST_DOCUMENTS -> MentionCommand.LIST_DOCUMENTS
    LIST_PEOPLE -> MentionCommand.LIST_PEOPLE
    INSERT_SALESFORCE_DATA_MENTION -> MentionCommand.INSERT_SALESFORCE_MENTION
    INSERT_SECTION_BULLETED_LIST -> MentionCommand.INSERT_BULLETED_LIST
    INSERT_SECTION_TEXT_H1_STYLE -> MentionCommand.INSERT_LARGE_HEADING
    INSERT_SECTION_TEXT_H2_STYLE -> MentionCommand.INSERT_MEDIUM_HEADING
    INSERT_SECTION_TEXT_H3_STYLE -> MentionCommand.INSERT_SMALL_HEADING
    INSERT_SECTION_NUMBERED_LIST -> MentionCommand.INSERT_NUMBERED_LIST
    INSERT_REMINDER -> MentionCommand.INSERT_REMINDER
    else -> null
}
