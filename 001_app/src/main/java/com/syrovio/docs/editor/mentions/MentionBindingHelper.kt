/*
 * Turns a MentionData item into primary and optional secondary TextSpec text. Each value is either
 * a literal string or a string resource id. The JvmName makes Java callers see these top-level
 * functions on a class named MentionBindingHelper.
 */
@file:JvmName("MentionBindingHelper")

package com.syrovio.docs.editor.mentions

import com.syrovio.quip.R
import com.syrovio.ui.TextSpec

/**
 * Dates use their label, users and Salesforce records their name, and object references their
 * title. Emoji show the glyph, a space, then the name from toEmojiName. Both when expressions have
 * no else branch, so a new MentionData subtype or MentionCommand constant will not compile until
 * it gets a mapping here.
 */
fun getPrimaryText(mentionData: MentionData): TextSpec {
    return when (mentionData) {
        is MentionData.Date -> TextSpec.StringText(mentionData.label)
        is MentionData.Command -> {
            // Each command maps to a string resource id rather than literal text.
            TextSpec.ResourceText(
                when (mentionData.command) {
                    MentionCommand.INSERT_VIDEO -> R.string.mention_command_video
                    MentionCommand.INSERT_IMAGE -> R.string.mention_command_image
                    MentionCommand.INSERT_SPREADSHEET -> R.string.mention_command_spreadsheet
                    MentionCommand.LIST_DOCUMENTS -> R.string.mention_command_document
                    MentionCommand.LIST_PEOPLE -> R.string.mention_command_person
                    MentionCommand.INSERT_SALESFORCE_MENTION -> R.string.mention_command_salesforce_mention
                    MentionCommand.INSERT_CHECKLIST -> R.string.mention_command_checklist
                    MentionCommand.INSERT_LINK -> R.string.mention_command_link
                    MentionCommand.INSERT_CODE -> R.string.mention_command_code_block
                    MentionCommand.INSERT_HORIZONTAL_RULE -> R.string.mention_command_horizontal_rule
                    MentionCommand.INSERT_EVERYONE_NOTIFIER -> R.string.mention_command_everyone
                    MentionCommand.INSERT_SPREADSHEET_FORMULA -> R.string.mention_command_formula
                    MentionCommand.INSERT_BULLETED_LIST -> R.string.mention_command_bulleted_list
                    MentionCommand.INSERT_LARGE_HEADING -> R.string.mention_command_large_heading
                    MentionCommand.INSERT_MEDIUM_HEADING -> R.string.mention_command_medium_heading
                    MentionCommand.INSERT_SMALL_HEADING -> R.string.mention_command_small_heading
                    MentionCommand.INSERT_NUMBERED_LIST -> R.string.mention_command_numbered_list
                    MentionCommand.INSERT_REMINDER -> R.string.mention_command_reminder
                }
            )
        }
        is MentionData.User -> TextSpec.StringText(mentionData.name)
        is MentionData.ObjectReference -> TextSpec.StringText(mentionData.title)
        is MentionData.SalesforceRecord -> TextSpec.StringText(mentionData.name)
        is MentionData.Emoji -> TextSpec.StringText("${mentionData.emojiGlyph} ${mentionData.id.toEmojiName()}")
    }
}

/**
 * Returns null for dates, commands and emoji. A user gets the result of getStatusOrGlyph, called
 * in the scope of MentionData where that function is reachable. A Salesforce record gets its
 * objectTypeDisplay string.
 */
fun getSecondaryText(mentionData: MentionData): TextSpec? {
    return when (mentionData) {
        is MentionData.Date -> null
        is MentionData.Command -> null
        is MentionData.User -> TextSpec.StringText(MentionData.run { mentionData.getStatusOrGlyph() })
        is MentionData.ObjectReference -> when (mentionData.objectType) {
            // The object type picks one of three resource labels: document, folder or chat.
            MentionObjectType.DOCUMENT -> TextSpec.ResourceText(R.string.mention_object_document)
            MentionObjectType.FOLDER -> TextSpec.ResourceText(R.string.mention_object_folder)
            MentionObjectType.CHAT -> TextSpec.ResourceText(R.string.mention_object_chat)
        }
        is MentionData.SalesforceRecord -> TextSpec.StringText(mentionData.objectTypeDisplay)
        is MentionData.Emoji -> null
    }
}
