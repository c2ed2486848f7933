package com.syrovio.docs.editor.mentions

// Identifies the action to take when an item representing this command is chosen from the
// autocomplete menu.
enum class MentionCommand {
    // Insert supported rich content types.
    INSERT_VIDEO,
    INSERT_IMAGE,
    INSERT_SPREADSHEET,
    INSERT_CHECKLIST,
    INSERT_LINK,
    INSERT_CODE,

    INSERT_HORIZONTAL_RULE,
    INSERT_SPREADSHEET_FORMULA,
    INSERT_EVERYONE_NOTIFIER,

    // List items
    LIST_DOCUMENTS,
    LIST_PEOPLE,

    INSERT_SALESFORCE_MENTION,

    INSERT_BULLETED_LIST,
    INSERT_LARGE_HEADING,
    INSERT_MEDIUM_HEADING,
    INSERT_SMALL_HEADING,
    INSERT_NUMBERED_LIST,
    /**
     * Every constant needs a label in getPrimaryText, which has no fallback.
     */
    INSERT_REMINDER,
}
