/*
 * Models the entries a mention picker can show as immutable value types, each carrying a protobuf
 * ByteString id and an EntityType kind. Six variants cover commands, dates, emoji, object
 * references, records and users. The command, date, emoji and record variants fix their kind in
 * the constructor, while object references and users take it from the caller. Each variant defines
 * field-by-field equality and hashing, which the picker's diff callback uses to match list rows.
 * The companion's formatUserName builds the status text shown beside a user.
 */
package sfdc.picker;

import com.syrovio.docs.editor.mentions.MentionObjectType;

import com.syrovio.model.UserModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.proto.SearchResultProto.EntityType;

import app.salesforce.field.RecordId;

public abstract class MentionData {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * Every variant reaches this through the constructor below, passing null as the marker.
    */
   private MentionData() {
   }

   public MentionData(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   /**
    * Identifier of the entry; for emoji entries MentionItemMapper also derives the shown name from
    * it.
    */
   public abstract com.google.protobuf.ByteString getId();

   /**
    * Entity category; it is fixed per variant except for ObjectReferenceMention and UserMention,
    * whose kind comes from the constructor.
    */
   public abstract EntityType getKind();

   /**
    * Entry for an editor command. Its kind is always EntityType.COMMAND, and its display text
    * comes from the command's string resource.
    */
   public static final class CommandMention extends MentionData {
      private final com.google.protobuf.ByteString id;
      private final EntityType kind;
      private final MentionCommand command;

      public CommandMention(com.google.protobuf.ByteString id, MentionCommand command) {
         super((DefaultConstructorMarker)null);
         // Each null argument throws at once here, before any field is set.
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(command, "command");
         this.id = id;
         this.command = command;
         this.kind = EntityType.COMMAND;
      }

      @Override
      public com.google.protobuf.ByteString getId() {
         return this.id;
      }

      @Override
      public EntityType getKind() {
         return this.kind;
      }

      public final MentionCommand getCommand() {
         return this.command;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         // Identity short-circuits to true. Otherwise the other object must be a CommandMention
         // with an equal id and the same command constant: a match breaks out of the labeled block
         // to the shared true result, and anything else falls through to false. Kind is not
         // compared because it is constant for this type.
         if (this != other) {
            matches: {
               if (other instanceof CommandMention) {
                  CommandMention mention = (CommandMention)other;
                  if (Intrinsics.areEqual(this.id, mention.id) && this.command == mention.command) {
                     break matches;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }

      @Override
      public int hashCode() {
         // Combines the two compared fields with the usual multiply-by-31 scheme. Example: an id
         // hash of 5 and a command hash of 7 give 5 * 31 + 7 = 162.
         return this.id.hashCode() * 31 + this.command.hashCode();
      }

      @Override
      public String toString() {
         com.google.protobuf.ByteString id = this.id;
         MentionCommand command = this.command;
         // The ByteString id is printed through its own toString rather than read as UTF-8 text,
         // unlike UserMention.
         return "Command(id=" + id + ", command=" + command + ")";
      }
   }

   /**
    * Stateless holder for helpers shared by the variants.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Builds the status text from the user's optional status. With both a glyph and a status
       * string the result is the glyph, a space, then the string. With only one of them, that one
       * is returned alone. With neither, or with no status at all, the result is an empty string,
       * never null.
       */
      public final String formatUserName(UserMention mention) {
         Intrinsics.checkNotNullParameter(mention, "<this>");
         UserStatus status = mention.getFormat();
         String emojiGlyph = status != null ? status.getEmojiGlyph() : null;
         // getFormat returns the same final field, so this second read sees the same status object
         // as the first.
         status = mention.getFormat();
         String statusString = status != null ? status.getStatusString() : null;
         String text;
         // Example: a null glyph with status string "Away" takes this branch, text becomes null at
         // first and is then replaced by "Away".
         if (emojiGlyph == null || statusString == null) {
            text = emojiGlyph;
            if (emojiGlyph == null) {
               text = statusString;
               if (statusString == null) {
                  text = "";
               }
            }
         } else {
            text = emojiGlyph + " " + statusString;
         }

         return text;
      }
   }

   /**
    * Entry for a date whose shown text is the caller-supplied label. Its kind is always
    * EntityType.DATE.
    */
   public static final class DateMention extends MentionData {
      private final com.google.protobuf.ByteString id;
      private final EntityType kind;
      private final String label;

      public DateMention(com.google.protobuf.ByteString id, String label) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(label, "label");
         this.id = id;
         this.label = label;
         this.kind = EntityType.DATE;
      }

      @Override
      public com.google.protobuf.ByteString getId() {
         return this.id;
      }

      @Override
      public EntityType getKind() {
         return this.kind;
      }

      public final String getLabel() {
         return this.label;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         // Matches another DateMention with an equal id and label, using the same labeled-block
         // pattern as CommandMention.
         if (this != other) {
            matches: {
               if (other instanceof DateMention) {
                  DateMention mention = (DateMention)other;
                  if (Intrinsics.areEqual(this.id, mention.id) && Intrinsics.areEqual(this.label, mention.label)) {
                     break matches;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }

      @Override
      public int hashCode() {
         // Example: an id hash of 10 and a label hash of 3 give 10 * 31 + 3 = 313. Int overflow
         // simply wraps, which does not matter for hashing.
         return this.id.hashCode() * 31 + this.label.hashCode();
      }

      @Override
      public String toString() {
         com.google.protobuf.ByteString id = this.id;
         String label = this.label;
         return "Date(id=" + id + ", label=" + label + ")";
      }
   }

   /**
    * Entry for an emoji. The glyph is the shown character, and MentionItemMapper derives the
    * emoji's name from the id.
    */
   public static final class EmojiMention extends MentionData {
      private final com.google.protobuf.ByteString id;
      private final EntityType kind;
      private final String emojiGlyph;

      public EmojiMention(com.google.protobuf.ByteString id, String emojiGlyph) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(emojiGlyph, "emojiGlyph");
         this.id = id;
         this.emojiGlyph = emojiGlyph;
         this.kind = EntityType.EMOJI;
      }

      @Override
      public com.google.protobuf.ByteString getId() {
         return this.id;
      }

      @Override
      public EntityType getKind() {
         return this.kind;
      }

      public final String getEmojiGlyph() {
         return this.emojiGlyph;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            matches: {
               if (other instanceof EmojiMention) {
                  EmojiMention mention = (EmojiMention)other;
                  // Two entries with the same glyph but different ids stay distinct.
                  if (Intrinsics.areEqual(this.id, mention.id) && Intrinsics.areEqual(this.emojiGlyph, mention.emojiGlyph)) {
                     break matches;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }

      @Override
      public int hashCode() {
         return this.id.hashCode() * 31 + this.emojiGlyph.hashCode();
      }

      @Override
      public String toString() {
         com.google.protobuf.ByteString id = this.id;
         String emojiGlyph = this.emojiGlyph;
         return "Emoji(id=" + id + ", emojiGlyph=" + emojiGlyph + ")";
      }
   }

   /**
    * Reference to another object whose EntityType is chosen by the caller. objectType selects the
    * category label that MentionItemMapper shows beside the title.
    */
   public static final class ObjectReferenceMention extends MentionData {
      private final EntityType kind;
      private final com.google.protobuf.ByteString id;
      private final String title;
      private final MentionObjectType objectType;

      public ObjectReferenceMention(EntityType type, com.google.protobuf.ByteString id, String title, MentionObjectType objectType) {
         super((DefaultConstructorMarker)null);
         // All four arguments are required; a null throws here at once.
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(objectType, "objectType");
         this.kind = type;
         this.id = id;
         this.title = title;
         this.objectType = objectType;
      }

      @Override
      public com.google.protobuf.ByteString getId() {
         return this.id;
      }

      @Override
      public EntityType getKind() {
         return this.kind;
      }

      public final MentionObjectType getObjectType() {
         return this.objectType;
      }

      public final String getTitle() {
         return this.title;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            matches: {
               if (other instanceof ObjectReferenceMention) {
                  ObjectReferenceMention mention = (ObjectReferenceMention)other;
                  // All four fields take part, so entries with the same id and title but a
                  // different kind or object type are distinct.
                  if (this.kind == mention.kind && Intrinsics.areEqual(this.id, mention.id) && Intrinsics.areEqual(this.title, mention.title) && this.objectType == mention.objectType) {
                     break matches;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }

      @Override
      public int hashCode() {
         // Folds kind, id, title and objectType in that order, each step multiplying the running
         // hash by 31 before adding the next field's hash.
         return ((this.kind.hashCode() * 31 + this.id.hashCode()) * 31 + this.title.hashCode()) * 31 + this.objectType.hashCode();
      }

      @Override
      public String toString() {
         EntityType kind = this.kind;
         com.google.protobuf.ByteString id = this.id;
         String title = this.title;
         MentionObjectType objectType = this.objectType;
         return "ObjectReference(type=" + kind + ", id=" + id + ", title=" + title + ", objectType=" + objectType + ")";
      }
   }

   /**
    * Entry for a record. id is the picker identifier, recordId identifies the record itself, name
    * is the primary text and objectTypeDisplay is the secondary label. Its kind is always
    * EntityType.SALESFORCE_RECORD.
    */
   public static final class RecordMention extends MentionData {
      private final com.google.protobuf.ByteString id;
      private final RecordId recordId;
      private final String name;
      private final String objectTypeDisplay;
      private final EntityType kind;

      public RecordMention(com.google.protobuf.ByteString id, RecordId recordId, String name, String objectTypeDisplay) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(recordId, "recordId");
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(objectTypeDisplay, "objectTypeDisplay");
         this.id = id;
         this.recordId = recordId;
         this.name = name;
         this.objectTypeDisplay = objectTypeDisplay;
         this.kind = EntityType.SALESFORCE_RECORD;
      }

      @Override
      public com.google.protobuf.ByteString getId() {
         return this.id;
      }

      @Override
      public EntityType getKind() {
         return this.kind;
      }

      public final String getName() {
         return this.name;
      }

      public final String getObjectTypeDisplay() {
         return this.objectTypeDisplay;
      }

      public final RecordId getRecordId() {
         return this.recordId;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            matches: {
               if (other instanceof RecordMention) {
                  RecordMention mention = (RecordMention)other;
                  // Every field except the constant kind must match.
                  if (Intrinsics.areEqual(this.id, mention.id) && Intrinsics.areEqual(this.recordId, mention.recordId) && Intrinsics.areEqual(this.name, mention.name) && Intrinsics.areEqual(this.objectTypeDisplay, mention.objectTypeDisplay)) {
                     break matches;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }

      @Override
      public int hashCode() {
         return ((this.id.hashCode() * 31 + this.recordId.hashCode()) * 31 + this.name.hashCode()) * 31 + this.objectTypeDisplay.hashCode();
      }

      @Override
      public String toString() {
         com.google.protobuf.ByteString id = this.id;
         RecordId recordId = this.recordId;
         String name = this.name;
         String objectTypeDisplay = this.objectTypeDisplay;
         return "SalesforceRecord(id=" + id + ", recordId=" + recordId + ", name=" + name + ", objectTypeDisplay=" + objectTypeDisplay + ")";
      }
   }

   /**
    * Entry for a person. format holds the optional status and is the only nullable field. flag has
    * no accessor, yet it takes part in equality, hashing and toString. user is the backing user
    * model.
    */
   public static final class UserMention extends MentionData {
      private final EntityType kind;
      private final com.google.protobuf.ByteString id;
      private final String name;
      private final UserStatus format;
      private final boolean flag;
      private final UserModel user;

      /**
       * format is the only reference argument without a null check, because a user may have no
       * status.
       */
      public UserMention(EntityType type, com.google.protobuf.ByteString id, String name, UserStatus format, boolean flag, UserModel user) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(id, "id");
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(user, "user");
         this.kind = type;
         this.id = id;
         this.name = name;
         this.format = format;
         this.flag = flag;
         this.user = user;
      }

      @Override
      public com.google.protobuf.ByteString getId() {
         return this.id;
      }

      @Override
      public EntityType getKind() {
         return this.kind;
      }

      public final String getName() {
         return this.name;
      }

      public final UserStatus getFormat() {
         return this.format;
      }

      public final UserModel getUser() {
         return this.user;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            matches: {
               if (other instanceof UserMention) {
                  UserMention mention = (UserMention)other;
                  // areEqual treats two null statuses as equal, so users without a status can
                  // still match.
                  if (this.kind == mention.kind && Intrinsics.areEqual(this.id, mention.id) && Intrinsics.areEqual(this.name, mention.name) && Intrinsics.areEqual(this.format, mention.format) && this.flag == mention.flag && Intrinsics.areEqual(this.user, mention.user)) {
                     break matches;
                  }
               }

               result = false;
               return result;
            }
         }

         result = true;
         return result;
      }

      @Override
      public int hashCode() {
         int hash = ((this.kind.hashCode() * 31 + this.id.hashCode()) * 31 + this.name.hashCode()) * 31;
         UserStatus status = this.format;
         // A null status adds 0. Example: with kind, id and name hashes of 1, 2 and 3, the running
         // hash is ((1 * 31 + 2) * 31 + 3) * 31 = 31806 before the status part is added.
         int statusHash = status == null ? 0 : status.hashCode();
         return ((hash + statusHash) * 31 + Boolean.hashCode(this.flag)) * 31 + this.user.hashCode();
      }

      @Override
      public String toString() {
         // Unlike the other variants, both this entry's id and the user's item id are read as
         // UTF-8 text here, and no type-name prefix is printed.
         EntityType kind = this.getKind();
         String id = this.getId().toStringUtf8();
         String name = this.name;
         UserStatus format = this.format;
         boolean flag = this.flag;
         String userId = this.user.getItemId().toStringUtf8();
         return "(" + kind + ", " + id + ", " + name + ", " + format + ", " + flag + ", " + userId + ")";
      }
   }
}
