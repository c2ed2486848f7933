/*
 * Immutable value holding an emoji glyph and a status string, either of which may be null. equals,
 * hashCode and toString all use both fields and handle nulls.
 */
package sfdc.picker;

import kotlin.jvm.internal.Intrinsics;

public final class UserStatus {
   private final String emojiGlyph;
   private final String statusString;

   public UserStatus(String emojiGlyph, String statusString) {
      this.emojiGlyph = emojiGlyph;
      this.statusString = statusString;
   }

   public final String getEmojiGlyph() {
      return this.emojiGlyph;
   }

   public final String getStatusString() {
      return this.statusString;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserStatus)) {
         return false;
      } else {
         UserStatus status = (UserStatus)other;
         // Both fields must match, and null matches only null.
         if (!Intrinsics.areEqual(this.emojiGlyph, status.emojiGlyph)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.statusString, status.statusString);
         }
      }
   }

   public int hashCode() {
      // A null field hashes as 0. For example, (null, "x") gives 0 * 31 + "x".hashCode() = 0 + 120
      // = 120.
      int statusHash = 0;
      String value = this.emojiGlyph;
      int glyphHash;
      if (value == null) {
         glyphHash = 0;
      } else {
         glyphHash = value.hashCode();
      }

      value = this.statusString;
      if (value != null) {
         statusHash = value.hashCode();
      }

      return glyphHash * 31 + statusHash;
   }

   public String toString() {
      // A null field is appended as the text "null", giving for example
      // UserStatus(emojiGlyph=null, statusString=Away).
      StringBuilder builder = new StringBuilder("UserStatus(emojiGlyph=");
      builder.append(this.emojiGlyph);
      builder.append(", statusString=");
      builder.append(this.statusString);
      builder.append(")");
      return builder.toString();
   }
}
