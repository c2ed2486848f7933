package app.editor2;

import androidx.recyclerview.widget.DiffUtil;
import app.proto.ExportProto.Payload.Group.Entry;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback
{
   /**
    * The callback is stateless, so one shared instance serves every list.
    */
   public static final ItemDiffCallback instance = new ItemDiffCallback();

   private ItemDiffCallback()
   {
      super();
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem)
   {
      return hasSameIdentity((Entry)oldItem, (Entry)newItem);
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem)
   {
      return hasSameContent((Entry)oldItem, (Entry)newItem);
   }

   /**
    * Identity needs both value and index to match, so the same value at another index counts as a
    * different item.
    */
   public boolean hasSameIdentity(Entry oldItem, Entry newItem)
   {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.getValue().equals(newItem.getValue()) && oldItem.getIndex() == newItem.getIndex();
   }

   /**
    * Content compares only the key. A change in any other field does not count as a change.
    */
   public boolean hasSameContent(Entry oldItem, Entry newItem)
   {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.getKey().equals(newItem.getKey());
   }
}
