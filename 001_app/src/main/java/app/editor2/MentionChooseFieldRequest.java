/*
 * Immutable pair of a control id and a field name, with value equality over both fields.
 */
package app.editor2;

import kotlin.jvm.internal.Intrinsics;

public final class MentionChooseFieldRequest {
   private final String controlId;
   private final String fieldName;

   /**
    * Both arguments must be non-null; checkNotNullParameter throws on null, which lets hashCode
    * and toString use the fields without null checks.
    */
   public MentionChooseFieldRequest(String controlId, String fieldName) {
      Intrinsics.checkNotNullParameter(controlId, "controlId");
      Intrinsics.checkNotNullParameter(fieldName, "fieldName");
      this.controlId = controlId;
      this.fieldName = fieldName;
   }

   public final String getControlId() {
      return this.controlId;
   }

   public final String getFieldName() {
      return this.fieldName;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof MentionChooseFieldRequest)) {
         return false;
      }
      MentionChooseFieldRequest mentionChooseFieldRequest = (MentionChooseFieldRequest) other;
      if (!Intrinsics.areEqual(this.controlId, mentionChooseFieldRequest.controlId)) {
         return false;
      }
      return Intrinsics.areEqual(this.fieldName, mentionChooseFieldRequest.fieldName);
   }

   @Override
   public int hashCode() {
      // Combines the hashes as controlId hash * 31 + fieldName hash, so swapping the two strings
      // usually gives a different hash. Equal requests always hash alike because equals compares
      // both fields.
      return (this.controlId.hashCode() * 31) + this.fieldName.hashCode();
   }

   @Override
   public String toString() {
      return "SfdcMentionChooseFieldRequest(controlId=" + this.controlId + ", fieldName=" + this.fieldName + ")";
   }
}
