/*
 * Describes what an editor action points at: every target carries an entity type and an id as
 * bytes, read through getType and getId. IdTarget takes both as given. SalesforceRecordTarget
 * fixes the type to SALESFORCE_RECORD, derives the id from recordId.toByteString(), and also keeps
 * the record id, a selected field name and a record type id.
 */
package app.editor2;

import com.google.protobuf.ByteString;
import app.proto.SearchResultProto.EntityType;
import app.salesforce.field.RecordId;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EditorTarget
{

   private final EntityType type;
   private final ByteString id;

   public final ByteString getId()
   {
      return id;
   }

   public final EntityType getType()
   {
      return type;
   }
   
   /**
    * Ignores the marker argument and forwards to the private constructor; both subclasses pass
    * null for it.
    */
   public EditorTarget(EntityType type, ByteString id, DefaultConstructorMarker defaultMarker)
   {
      this(type, id);
   }

   private EditorTarget(EntityType type, ByteString id)
   {
      this.type = type;
      this.id = id;
   }

   public static final class IdTarget extends EditorTarget
   {
      public IdTarget(EntityType type, ByteString id)
      {
         super(type, id, null);
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(id, "id");
      }
   }

   public static final class SalesforceRecordTarget extends EditorTarget
   {
      private final RecordId recordId;
      private final String selectedField;
      private final String recordTypeId;

      public SalesforceRecordTarget(RecordId recordId, String selectedField, String recordTypeId)
      {
         // The base id is the byte form of recordId, so two targets for the same record have equal
         // getId values whatever field each selects.
         super(EntityType.SALESFORCE_RECORD, recordId.toByteString(), null);
         Intrinsics.checkNotNullParameter(recordId, "recordId");
         Intrinsics.checkNotNullParameter(selectedField, "selectedField");
         Intrinsics.checkNotNullParameter(recordTypeId, "recordTypeId");
         this.recordId = recordId;
         this.selectedField = selectedField;
         this.recordTypeId = recordTypeId;
      }

      public final RecordId getRecordId()
      {
         return recordId;
      }

      public final String getRecordTypeId()
      {
         return recordTypeId;
      }

      public final String getSelectedField()
      {
         return selectedField;
      }
   }
}
