/*
 * Turns MentionData entries into the text the picker shows: toDisplayItem gives the primary line
 * and toObjectDisplayItem the secondary one. Commands map to string resources, and the other
 * variants map to text taken from their fields. For the secondary line, object references map
 * their category to a resource and users get their formatted status. Each result is a TextSpec
 * that holds either a resource id or a ready string.
 */
package sfdc.picker;

import com.syrovio.docs.editor.mentions.MentionDataRepositoryKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.config.StringResources;

import com.syrovio.ui.TextSpec;

public final class MentionItemMapper {
   /**
    * Both methods are static, so callers do not need this instance.
    */
   public static final MentionItemMapper INSTANCE = new MentionItemMapper();

   private MentionItemMapper() {
   }

   /**
    * Picks the branch by runtime subtype. A subtype outside the six variants ends in
    * NoWhenBranchMatchedException instead of a silent default.
    */
   public static final TextSpec toDisplayItem(MentionData mentionData) {
      Intrinsics.checkNotNullParameter(mentionData, "mentionData");
      TextSpec item;
      if (mentionData instanceof MentionData.CommandMention) {
         int textRes;
         // Every MentionCommand constant has its own case. A constant added later without a case
         // reaches the default and throws at runtime, not at compile time.
         switch (((MentionData.CommandMention)mentionData).getCommand()) {
            case INSERT_VIDEO:
               textRes = StringResources.COMMAND_INSERT_VIDEO;
               break;
            case INSERT_IMAGE:
               textRes = StringResources.COMMAND_INSERT_IMAGE;
               break;
            case INSERT_SPREADSHEET:
               textRes = StringResources.COMMAND_INSERT_SPREADSHEET;
               break;
            case LIST_DOCUMENTS:
               textRes = StringResources.COMMAND_LIST_DOCUMENTS;
               break;
            case LIST_PEOPLE:
               textRes = StringResources.COMMAND_LIST_PEOPLE;
               break;
            case INSERT_SALESFORCE_MENTION:
               textRes = StringResources.COMMAND_INSERT_RECORD_MENTION;
               break;
            case INSERT_CHECKLIST:
               textRes = StringResources.COMMAND_INSERT_CHECKLIST;
               break;
            case INSERT_LINK:
               textRes = StringResources.COMMAND_INSERT_LINK;
               break;
            case INSERT_CODE:
               textRes = StringResources.COMMAND_INSERT_CODE;
               break;
            case INSERT_HORIZONTAL_RULE:
               textRes = StringResources.COMMAND_INSERT_HORIZONTAL_RULE;
               break;
            case INSERT_EVERYONE_NOTIFIER:
               textRes = StringResources.COMMAND_INSERT_EVERYONE_NOTIFIER;
               break;
            case INSERT_SPREADSHEET_FORMULA:
               textRes = StringResources.COMMAND_INSERT_SPREADSHEET_FORMULA;
               break;
            case INSERT_BULLETED_LIST:
               textRes = StringResources.COMMAND_INSERT_BULLETED_LIST;
               break;
            case INSERT_LARGE_HEADING:
               textRes = StringResources.COMMAND_INSERT_LARGE_HEADING;
               break;
            case INSERT_MEDIUM_HEADING:
               textRes = StringResources.COMMAND_INSERT_MEDIUM_HEADING;
               break;
            case INSERT_SMALL_HEADING:
               textRes = StringResources.COMMAND_INSERT_SMALL_HEADING;
               break;
            case INSERT_NUMBERED_LIST:
               textRes = StringResources.COMMAND_INSERT_NUMBERED_LIST;
               break;
            case INSERT_REMINDER:
               textRes = StringResources.COMMAND_INSERT_REMINDER;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         // Holds the resource id, not a resolved string.
         item = new TextSpec.ResourceText(textRes);
      } else if (mentionData instanceof MentionData.DateMention) {
         item = new TextSpec.StringText(((MentionData.DateMention)mentionData).getLabel());
      } else if (mentionData instanceof MentionData.UserMention) {
         item = new TextSpec.StringText(((MentionData.UserMention)mentionData).getName());
      } else if (mentionData instanceof MentionData.ObjectReferenceMention) {
         item = new TextSpec.StringText(((MentionData.ObjectReferenceMention)mentionData).getTitle());
      } else if (mentionData instanceof MentionData.RecordMention) {
         item = new TextSpec.StringText(((MentionData.RecordMention)mentionData).getName());
      } else {
         if (!(mentionData instanceof MentionData.EmojiMention)) {
            throw new NoWhenBranchMatchedException();
         }

         // Emoji text is the glyph, a space, then the name that toEmojiName derives from the
         // entry's id.
         item = new TextSpec.StringText(((MentionData.EmojiMention)mentionData).getEmojiGlyph() + " " + MentionDataRepositoryKt.toEmojiName(mentionData.getId()));
      }

      return item;
   }

   /**
    * Gives the secondary label: a category resource for object references, the status text for
    * users (possibly an empty string), and the object-type text for records. Commands, dates and
    * emoji get null, so callers must handle a null result.
    */
   public static final TextSpec toObjectDisplayItem(MentionData mentionData) {
      Intrinsics.checkNotNullParameter(mentionData, "mentionData");
      TextSpec item;
      if (mentionData instanceof MentionData.ObjectReferenceMention) {
         // Only CHAT, DOCUMENT and FOLDER have labels; any other object type throws
         // NoWhenBranchMatchedException.
         switch (((MentionData.ObjectReferenceMention)mentionData).getObjectType()) {
            case CHAT:
               item = new TextSpec.ResourceText(StringResources.OBJECT_CHAT);
               break;
            case DOCUMENT:
               item = new TextSpec.ResourceText(StringResources.OBJECT_DOCUMENT);
               break;
            case FOLDER:
               item = new TextSpec.ResourceText(StringResources.OBJECT_FOLDER);
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      } else {
         item = mentionData instanceof MentionData.UserMention ? new TextSpec.StringText(MentionData.Companion.formatUserName((MentionData.UserMention)mentionData))
                 : mentionData instanceof MentionData.RecordMention ? new TextSpec.StringText(((MentionData.RecordMention)mentionData).getObjectTypeDisplay()) : null;
      }

      return item;
   }
}
