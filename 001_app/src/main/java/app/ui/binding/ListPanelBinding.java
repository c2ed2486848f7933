/*
 * Binds a list panel layout that has no inputs. It only maps the panel icon, title and list into
 * the ThumbnailBinding fields, and its dirty flag tracks nothing but whether the one initial pass
 * has run. invalidateAll sets the flag to 1 and executeBindings clears it, so hasPendingBindings
 * is true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;

public class ListPanelBinding extends ThumbnailBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * All three views are found by id, at slots 1 to 3, so none of them carries a binding tag to
    * clear.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;

   static {
      sViewsWithIds.put(IdResources.panelIcon, 1);
      sViewsWithIds.put(IdResources.panelTitle, 2);
      sViewsWithIds.put(IdResources.panelList, 3);
   }

   public ListPanelBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 4-slot array, where slot 0 is the root ConstraintLayout.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 0 means no observable slots, so onFieldChange is never given a real slot.
      // Array slots 1, 3 and 2 map to icon, list and title.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (RecyclerView)bindings[3], (TextView)bindings[2]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so the pass only clears the flag.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Sets 1 rather than ORing, replacing the initial -1 so that the first executeBindings
         // sees a single pending bit.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
