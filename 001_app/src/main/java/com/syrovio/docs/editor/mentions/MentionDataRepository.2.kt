package com.syrovio.docs.editor.mentions

import com.google.protobuf.ByteString
import com.syrovio.proto.autocomplete.Command
import com.syrovio.proto.autocomplete.Command.*

fun ByteString.toEmojiName() = this.toStringUtf8().replace("_", " ")

/**
 * Command.forNumber gives null for an unknown number, so unknown numbers and any command not
 * listed here both map to null.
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
