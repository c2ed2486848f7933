/*
 * Lists the commands a command mention can carry. MentionItemMapper maps each of them to its own
 * display string resource.
 */
package sfdc.picker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MentionCommand {
   INSERT_VIDEO,
   INSERT_IMAGE,
   INSERT_SPREADSHEET,
   INSERT_CHECKLIST,
   INSERT_LINK,
   INSERT_CODE,
   INSERT_HORIZONTAL_RULE,
   INSERT_SPREADSHEET_FORMULA,
   INSERT_EVERYONE_NOTIFIER,
   LIST_DOCUMENTS,
   LIST_PEOPLE,
   INSERT_SALESFORCE_MENTION,
   INSERT_BULLETED_LIST,
   INSERT_LARGE_HEADING,
   INSERT_MEDIUM_HEADING,
   INSERT_SMALL_HEADING,
   INSERT_NUMBERED_LIST,
   INSERT_REMINDER;

   /**
    * Immutable list of all constants in declaration order.
    */
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
