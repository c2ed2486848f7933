/*
 * Tells RecyclerView's DiffUtil how to match outline Entry rows between two lists. Rows match by
 * section id, and a matched row is rebound only when the whole entry differs. One shared instance
 * serves every list.
 */
package app.editor2;

import androidx.recyclerview.widget.DiffUtil;
import app.proto.ExportProto.Envelope.EntryList.Entry;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback
{
   public static final ItemDiffCallback instance = new ItemDiffCallback();

   private ItemDiffCallback()
   {
      super();
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem)
   {
      // DiffUtil hands items over as Object, so any item that is not an Entry fails this cast.
      return hasSameIdentity((Entry)oldItem, (Entry)newItem);
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem)
   {
      // DiffUtil asks this only for pairs that areItemsTheSame has already matched.
      return hasSameContent((Entry)oldItem, (Entry)newItem);
   }

   /**
    * Identity is the section, so a heading whose level changes is the same row, rebound.
    */
   public boolean hasSameIdentity(Entry oldItem, Entry newItem)
   {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.getSectionId().equals(newItem.getSectionId());
   }

   /**
    * Content compares the whole outline entry (section and level).
    */
   public boolean hasSameContent(Entry oldItem, Entry newItem)
   {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.equals(newItem);
   }
}
