/*
 * Binds the main screen layout to an observed list LiveData, an item-binding model and a
 * back-click presenter. Setters and LiveData emissions OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, attaches the image click listener on a full
 * rebind, and rebuilds the list adapter whenever the data, the model or a full rebind is pending.
 * The click listener reads the presenter only when a click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.config.IdResources;
import app.editor2.ItemDiffCallback;
import com.syrovio.docs.editor.OutlineBackClickHandler;
import com.syrovio.quip.BR;
import com.syrovio.quip.generated.callback.OnClickListener;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MainScreenContentBinding extends MainScreenBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps dividerView to slot 3 and titleView to slot 4. These are located by id, so their tags
    * are not cleared below.
    */
   private static final SparseIntArray sViewsWithIds;
   private final View.OnClickListener mCallback4;
   // bits: 1 = data, 2 = model, 4 = presenter, 8 = full rebind
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(IdResources.dividerView, 3);
      sViewsWithIds.put(IdResources.titleView, 4);
   }

   public MainScreenContentBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 5-slot array (indices 0 to 4).
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private MainScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves LiveData slot 0 for the data input. Array slots 1, 4, 3 and 2
      // map to image, title, divider and list.
      super(bindingComponent, root, 1, (ImageView)bindings[1], (TextView)bindings[4], (View)bindings[3], (RecyclerView)bindings[2]);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.imageView.setTag((Object)null);
      this.recyclerView.setTag((Object)null);
      this.setRootTag(root);
      // Source id 1 marks this listener, and _internalCallbackOnClick handles every source id the
      // same way.
      this.mCallback4 = new OnClickListener(this, 1);
      // Replaces the initial -1 with bit 8 and schedules the first pass.
      this.invalidateAll();
   }

   private boolean onDataChanged(MutableLiveData data, int fieldId) {
      // Only _all, a new value of the observed data, marks it dirty; other ids are ignored.
      if (fieldId == BR._all) {
         synchronized(this) {
            // Bit 1 is covered by mask 11 in executeBindings, so a new list value rebuilds the
            // adapter.
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Only slot 0, registered by setData, is observed, so any other slot reports no change.
      if (localFieldId != 0) {
         changed = false;
      } else {
         changed = this.onDataChanged((MutableLiveData)object, fieldId);
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any other id returns false without changing anything.
      if (BR.outlineSectionItemBinding == variableId) {
         // Pairs outlineSectionItemBinding with the model, outlineSections with the data and
         // onBack with the presenter.
         this.setModel((OnItemBind)variable);
      } else if (BR.outlineSections == variableId) {
         this.setData((MutableLiveData)variable);
      } else {
         if (BR.onBack != variableId) {
            return false;
         }

         this.setPresenter((OutlineBackClickHandler)variable);
      }

      return true;
   }

   @Override
   public void setPresenter(OutlineBackClickHandler presenter) {
      this.presenter = presenter;
      synchronized(this) {
         // Bit 4 is never tested in executeBindings, because the presenter is read at click time
         // and needs no view update.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.onBack);
      super.requestRebind();
   }

   @Override
   public void setModel(OnItemBind model) {
      this.model = model;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.outlineSectionItemBinding);
      super.requestRebind();
   }

   @Override
   public void setData(MutableLiveData data) {
      // Moves observation in slot 0 to the new LiveData, so its later values reach onDataChanged.
      this.updateLiveDataRegistration(0, data);
      this.data = data;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.outlineSections);
      super.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Ignores the source id and calls onClick only when a presenter is set.
      OutlineBackClickHandler presenter = super.presenter;
      if (presenter != null) {
         presenter.onClick();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Takes and clears the bits under the lock, so changes made during the pass are kept for the
      // next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      OnItemBind model = super.model;
      LiveData data = super.data;
      // Mask 11 is 8 + 2 + 1, meaning a full rebind, a model change or a data change. For example,
      // setPresenter alone gives 4, and 4 & 11 = 0, so the list is left as it is.
      long listFlags = dirtyFlags & 11L;
      List items;
      if (listFlags != 0L && data != null) {
         items = (List)data.getValue();
      } else {
         items = null;
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The listener is final, so it is attached only on the full rebind.
         this.imageView.setOnClickListener(this.mCallback4);
      }

      if (listFlags != 0L) {
         // A null data LiveData or a null value passes a null list. The differ config comes from
         // ItemDiffCallback.instance.
         BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(model), items, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(ItemDiffCallback.instance));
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
         // Overwrites the flags with bit 8 alone, which is enough because both masks in
         // executeBindings include 8.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }
}
