/*
 * Turns a search ResultSet into a flow that emits a single list of mention entries. collectEntries
 * files every match fragment under an entity type, then walks entryTypes in its fixed order, so
 * the list is grouped by type and keeps result order within each type. createEntry builds the
 * entry for one fragment, resolving users, chats, documents and folders through the syncer. It
 * drops fragments whose objects are loading, hidden or unresolvable. buildLabel turns a user's
 * profile status into an emoji and text label and ignores a status whose time has passed.
 */
package picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.syrovio.model.DocumentEntry
import com.syrovio.model.DocumentSyncer
import com.syrovio.model.FolderModel2
import com.syrovio.model.ThreadItem
import com.syrovio.model.UserModel
import com.syrovio.core.util.Ids
import timber.log.Timber
import sfdc.picker.MentionCommand
import sfdc.picker.MentionData
import sfdc.picker.MentionData.CommandMention
import sfdc.picker.MentionData.DateMention
import sfdc.picker.MentionData.EmojiMention
import sfdc.picker.MentionData.ObjectReferenceMention
import sfdc.picker.MentionData.RecordMention
import sfdc.picker.MentionData.UserMention
import sfdc.picker.UserStatus
import com.syrovio.docs.editor.mentions.MentionObjectType
import com.syrovio.docs.editor.mentions.toEmojiName
import com.syrovio.docs.editor.mentions.toCommandValue
import com.syrovio.proto.id
import proto.ProfileProto.ProfileInfo.FileFilter
import app.proto.SearchResultProto
import app.proto.SearchResultProto.EntityType
import app.proto.SearchResultProto.ResultSet.ResultEntry.ResultFragment
import app.proto.ChangeLog.DocumentData
import app.proto.ChangeLog.RenderRequest
import app.proto.ChangeLog.User
import app.salesforce.field.RecordId
import app.salesforce.field.RecordIds
import app.text3.Emoji

/**
 * Builds mention entries from search results in [collectEntries].
 */
class Message(private val syncer: DocumentSyncer) {
    /**
     * Emits list of results in following order:
     * commands
     * current user
     * contacts
     * dates
     * group chats
     * channels
     * threads
     * documents
     * folders
     * records
     * emoji
     */
    fun collectEntries(rawResults:  SearchResultProto.ResultSet, now: Long): Flow<List<MentionData>> = flow {
        // Map order does not matter, because output order comes from entryTypes.
        val byEntry: MutableMap<EntityType, MutableList<ResultFragment>> = HashMap()
        for (entry in rawResults.entriesList) {
            // The entry's own type, when present, overrides the type of each match
            val entryId = if (entry.hasEntryId()) entry.entryId else null
            for (match in entry.matchesList) {
                // If the entry has an id, every match in that entry is filed under that one type.
                // A number that forNumber does not know gives null, and the match is skipped.
                val entryType = EntityType.forNumber((entryId ?: match.type.toLong()).toInt()) ?: continue
                byEntry.getOrPut(entryType) { mutableListOf() }.add(match)
            }
        }

        val mentions = arrayListOf<MentionData>()
        // add mentions by type
        for (entityType in entryTypes) {
            val match = byEntry[entityType] ?: continue
            for (entry in match) {
                // Fragments that yield null are dropped silently, so the list can be shorter than
                // the number of matches.
                val man = createEntry(entityType, entry, now)
                if (man != null) {
                    mentions.add(man)
                }
            }
        }

        // The flow is cold, so the grouping runs again for each collector.
        emit(mentions)
    }

    private fun createEntry(entityType: EntityType, fragment: ResultFragment, now: Long): MentionData? {
        val mentionId = fragment.mentionId
        return when (entityType) {
            EntityType.COMMAND -> {
                // The fragment id must be a decimal integer; any other id drops the command.
                val entryId: Int? = fragment.id.toIntOrNull()
                if (entryId == null) {
                    return null
                }
                // The two command enums are matched by name.
                val command: MentionCommand? = toCommandValue(entryId)?.let { MentionCommand.valueOf(it.name) }
                if (command == null) null else CommandMention(mentionId, command)
            }
            EntityType.CONTACT, EntityType.CURRENT_USER -> {
                // Stays null when the member entry is loading or its flag is unset, which drops
                // the mention.
                var userModel: UserModel? = null
                // Company members are shown as their parent user
                if (Ids.getType(mentionId) === id.Type.COMPANY_MEMBER) {
                    val entry: DocumentEntry = syncer.getObjectWrapper(mentionId) as DocumentEntry
                    if (!entry.isLoading) {
                        val entryProto2 = entry.proto2 as DocumentData
                        if (entryProto2.isFlagSet) {
                            userModel = syncer.getObjectWrapper(entry.parentKey) as UserModel?
                        }
                    }
                } else {
                    userModel = syncer.getObjectWrapper(mentionId) as UserModel?
                }
                if (userModel == null) {
                    return null
                }
                val title = userModel.title
                // A user without a loadable proto is dropped.
                val proto2 = userModel.loadProto() as User? ?: return null
                val label = buildLabel(proto2, now)
                val presence = userModel.presence
                // A missing presence counts as offline.
                val isActive = presence?.isOnline ?: false
                UserMention(entityType, mentionId, title, label, isActive, userModel)
            }
            EntityType.GROUP_CHAT, EntityType.CHANNEL, EntityType.THREAD, EntityType.DOCUMENT -> {
                val item: ThreadItem = syncer.getObjectWrapper(mentionId) as ThreadItem
                if (item.isLoading) {
                    return null
                }
                val proto2: RenderRequest = item.proto2 as RenderRequest
                if (proto2.isHidden) {
                    return null
                }
                val text = item.title
                // The proto's isDocument flag picks the kind, whatever the entity type; for
                // example, a THREAD whose proto is a document becomes DOCUMENT.
                val kind = if (proto2.isDocument) MentionObjectType.DOCUMENT else MentionObjectType.CHAT
                ObjectReferenceMention(entityType, mentionId, text, kind)
            }
            EntityType.FOLDER -> {
                val folder: FolderModel2 = syncer.getObjectWrapper(mentionId) as FolderModel2
                if (folder.isLoading) {
                    return null
                }
                val text = folder.title
                ObjectReferenceMention(entityType, mentionId, text, MentionObjectType.FOLDER)
            }
            EntityType.DATE -> {
                // The id bytes are decoded as UTF-8 and double as the date label.
                DateMention(mentionId, mentionId.toStringUtf8())
            }
            EntityType.EMOJI -> {
                val name: String = mentionId.toEmojiName()
                val emoji = Emoji.getUnicodeForName(name)
                // Names that Emoji cannot map to unicode produce no entry.
                if (emoji == null) null else EmojiMention(mentionId, emoji)
            }
            EntityType.SALESFORCE_RECORD -> {
                // Records are offered only while this flag is on; otherwise the fragment yields
                // null.
                if (UserModel.isFlag1170Enabled()) {
                    Timber.i("Including mention entry: %s", fragment)
                    val recordId: RecordId = RecordIds.parseRecordId(mentionId)
                    val subtitle = fragment.fragmentTitle
                    // The record id comes from mentionId, but the object type is parsed from the
                    // fragment's text id.
                    val objectType = RecordIds.parseRecordIdText(fragment.id).objectType
                    RecordMention(mentionId, recordId, subtitle, objectType)
                } else null
            }
            else -> null
        }
    }

    private fun buildLabel(userData: User, now: Long): UserStatus? {
        var status: FileFilter? = userData.info.fileFilter
        if (status != null) {
            // An updateTime of 0 means the status never expires. For example, updateTime 1000 with
            // now 2000 clears the status, so no label is built.
            if (status.updateTime != 0L) {
                if (status.updateTime < now) {
                    status = null
                }
            }
        }

        if (status != null) {
            var emoji: String? = if (status.hasName() && !status.nameBytes.isEmpty) {
                // A name with no unicode match is kept as a shortcode, so a name x becomes ":x:".
                Emoji.getUnicodeForName(status.name) ?: (":" + status.name + ":")
            } else null
            // An empty owner is treated as absent.
            var text: String? = if (!status.hasOwner() || status.ownerBytes.isEmpty) null else status.owner
            // A status that has neither an emoji nor text gives no label.
            if (emoji != null || text != null) {
                return UserStatus(emoji, text)
            }
        }
        return null
    }

    companion object {
        /**
         * The order of this list sets the order of the emitted list, with the current user placed
         * ahead of contacts.
         */
        val entryTypes: List<EntityType> = listOf(
            EntityType.COMMAND,
            EntityType.CURRENT_USER,
            EntityType.CONTACT,
            EntityType.DATE,
            EntityType.GROUP_CHAT, EntityType.CHANNEL,
            EntityType.THREAD,
            EntityType.DOCUMENT,
            EntityType.FOLDER,
            EntityType.SALESFORCE_RECORD,
            EntityType.EMOJI,
        )
    }
}
