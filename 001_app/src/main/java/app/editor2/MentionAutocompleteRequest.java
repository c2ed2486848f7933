/*
 * Wraps an optional RecordId in a value object whose equals, hashCode and toString all depend on
 * that id alone, so two requests for the same record compare equal.
 */
package app.editor2;

import app.salesforce.field.RecordId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MentionAutocompleteRequest {
   private final RecordId recordId;

   /**
    * Kotlin default-argument constructor: when bit 0 of mask is set, recordId is replaced with
    * null, so (id, 1, null) builds a request with no record id.
    */
   public MentionAutocompleteRequest(RecordId recordId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : recordId);
   }

   public final RecordId getRecordId() {
      return this.recordId;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof MentionAutocompleteRequest)) {
         return false;
      }
      MentionAutocompleteRequest mentionAutocompleteRequest = (MentionAutocompleteRequest) other;
      return Intrinsics.areEqual(this.recordId, mentionAutocompleteRequest.recordId);
   }

   @Override
   public int hashCode() {
      RecordId recordId = this.recordId;
      // A null id is allowed and hashes to 0, which matches equals treating two null ids as equal.
      if (recordId == null) {
         return 0;
      }
      return recordId.hashCode();
   }

   @Override
   public String toString() {
      return "SfdcMentionAutocompleteRequest(recordId=" + this.recordId + ")";
   }

   public MentionAutocompleteRequest(RecordId recordId) {
      this.recordId = recordId;
   }
}
