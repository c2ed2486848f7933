/*
 * Shared, stateless DiffUtil callback for lists of FieldSummary. Two items are the same row when
 * equals says so, and their contents match when their labels are equal.
 */
package sfdc.picker;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectTypeDiffCallback extends DiffUtil.ItemCallback {
   /**
    * Single shared instance; the constructor is private.
    */
   public static final ObjectTypeDiffCallback instance = new ObjectTypeDiffCallback();

   private ObjectTypeDiffCallback() {
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      // The casts throw ClassCastException if the list holds anything other than FieldSummary.
      return this.isSameType((FieldSummary)oldItem, (FieldSummary)newItem);
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return this.hasSameContent((FieldSummary)oldItem, (FieldSummary)newItem);
   }

   public boolean isSameType(FieldSummary oldItem, FieldSummary newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
   }

   public boolean hasSameContent(FieldSummary oldItem, FieldSummary newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Only labels are compared, so an equal item whose label is unchanged is not rebound even if
      // its other properties changed. Two null labels count as equal.
      return Intrinsics.areEqual((Object)oldItem.getLabel(), (Object)newItem.getLabel());
   }
}
