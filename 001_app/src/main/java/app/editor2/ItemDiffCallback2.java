package app.editor2;

import androidx.recyclerview.widget.DiffUtil;

import app.salesforce.field.FieldValue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton; share instance rather than constructing.
 */
public final class ItemDiffCallback2 extends DiffUtil.ItemCallback {
   public static final ItemDiffCallback2 instance = new ItemDiffCallback2();

   private ItemDiffCallback2() {
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return isSameItem((FieldValue) oldItem, (FieldValue) newItem);
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return isSameContent((FieldValue) oldItem, (FieldValue) newItem);
   }

   /**
    * Rows count as the same item only when their FieldValues are equal as whole values. Content is
    * judged by the info name alone, so fields other than the name never mark content as changed.
    */
   public boolean isSameItem(FieldValue oldItem, FieldValue newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem, newItem);
   }

   public boolean isSameContent(FieldValue oldItem, FieldValue newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.getInfo().getName(), newItem.getInfo().getName());
   }
}
