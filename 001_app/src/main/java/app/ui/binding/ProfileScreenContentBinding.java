/*
 * Binds the profile screen layout to an item LiveData holding ItemContent, an ItemBinding model
 * and FieldEditorSheet callbacks. Setters and emissions OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes the bits and refreshes only what they cover: the name, avatar
 * badge and subtitle from the item, the field list from the item plus the model, and the secondary
 * icon's visibility from the callbacks. Two click listeners route to the callbacks when a click
 * happens.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.IdResources;
import app.editor2.FieldEditorSheet;
import app.editor2.ItemDiffCallback2;
import app.editor2.StatusBadges;
import app.salesforce.field.ItemContent;
import app.salesforce.field.RecordId;
import app.ui2.ViewBindingsKt;
import com.syrovio.quip.BR;
import com.syrovio.quip.generated.callback.OnClickListener;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ProfileScreenContentBinding extends ProfileScreenBinding implements OnClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Only badgeView is located by id, at slot 7, so its tag is not cleared below.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final View.OnClickListener mCallback2;
   private final View.OnClickListener mCallback3;
   // bits: 1 = item, 2 = extra item, 4 = callbacks, 8 = model, 16 = full rebind
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;

   static {
      sViewsWithIds.put(IdResources.badgeView, 7);
   }

   public ProfileScreenContentBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills an 8-slot array (indices 0 to 7).
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private ProfileScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 2 reserves LiveData slots 0 and 1, which onFieldChange routes to the item
      // and extra item handlers. Array slots 1, 3, 6, 5, 2, 7 and 4 map to the views in the
      // constructor's parameter order.
      super(bindingComponent, root, 2, (ImageView)bindings[1], (ImageView)bindings[3], (RecyclerView)bindings[6], (TextView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[7], (TextView)bindings[4]);
      this.imageView.setTag((Object)null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.secondaryIcon.setTag((Object)null);
      this.recyclerView.setTag((Object)null);
      this.nameView.setTag((Object)null);
      this.avatarView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.setRootTag(root);
      // Source id 2 goes on secondaryIcon and id 1 on imageView. Both are attached on the first
      // full rebind.
      this.mCallback3 = new OnClickListener(this, 2);
      this.mCallback2 = new OnClickListener(this, 1);
      // Replaces the initial -1 with bit 16 and schedules the first pass.
      this.invalidateAll();
   }

   private boolean onChangeItem(LiveData item, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            // Bit 1 is covered by masks 25 and 17, so a new item value refreshes both the texts
            // and the list.
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeExtraItem(LiveData extraItem, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Slot 0 is the item and slot 1 is the extra item, and any other slot reports no change.
      switch (localFieldId) {
         case 0:
            changed = this.onChangeItem((LiveData)object, fieldId);
            break;
         case 1:
            changed = this.onChangeExtraItem((LiveData)object, fieldId);
            break;
         default:
            changed = false;
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Unknown ids return false.
      if (BR.interactions == variableId) {
         // Pairs interactions with the callbacks, recordData with the item, fieldItemBinding with
         // the model and state with the extra item.
         this.setCallbacks((FieldEditorSheet.Callbacks)variable);
      } else if (BR.recordData == variableId) {
         this.setItem((LiveData)variable);
      } else if (BR.fieldItemBinding == variableId) {
         this.setModel((ItemBinding)variable);
      } else {
         if (BR.state != variableId) {
            return false;
         }

         this.setExtraItem((LiveData)variable);
      }

      return true;
   }

   @Override
   public void setModel(ItemBinding model) {
      this.model = model;
      synchronized(this) {
         // Bit 8 falls only under mask 25, so a model change rebuilds the list but leaves the
         // texts alone.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(BR.fieldItemBinding);
      super.requestRebind();
   }

   @Override
   public void setCallbacks(FieldEditorSheet.Callbacks callbacks) {
      this.callbacks = callbacks;
      synchronized(this) {
         // Bit 4 falls under mask 20, which refreshes the secondary icon's visibility from
         // isEditable.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.interactions);
      super.requestRebind();
   }

   @Override
   public void setItem(LiveData item) {
      // Moves observation in slot 0 to the new LiveData, so its later values reach onChangeItem.
      this.updateLiveDataRegistration(0, item);
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.recordData);
      super.requestRebind();
   }

   @Override
   public void setExtraItem(LiveData extraItem) {
      this.extraItem = extraItem;
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Source 1 is imageView and calls onDismissRequested, and source 2 is secondaryIcon and
      // calls onOpenEditor. Other ids, or null callbacks, do nothing.
      if (sourceId != 1) {
         if (sourceId == 2) {
            FieldEditorSheet.Callbacks callback = super.callbacks;
            boolean hasCallbacks;
            if (callback != null) {
               hasCallbacks = true;
            } else {
               hasCallbacks = false;
            }

            if (hasCallbacks) {
               callback.onOpenEditor();
            }
         }
      } else {
         FieldEditorSheet.Callbacks callbacks = super.callbacks;
         boolean hasCallbacks;
         if (callbacks != null) {
            hasCallbacks = true;
         } else {
            hasCallbacks = false;
         }

         if (hasCallbacks) {
            callbacks.onDismissRequested();
         }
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

      FieldEditorSheet.Callbacks callbacks = super.callbacks;
      LiveData itemData = super.item;
      ItemBinding model = super.model;
      // Mask 20 is 16 + 4, meaning a full rebind or a callbacks change.
      long iconFlags = dirtyFlags & 20L;
      // Set to isEditable() only when mask 20 matches and callbacks are set, and false otherwise.
      // Null callbacks therefore pass false to the icon's visibility.
      boolean secondaryShown = iconFlags != 0L && callbacks != null ? callbacks.isEditable() : false;
      String subtitle = null;
      // Mask 25 is 16 + 8 + 1. For example, setModel alone gives 8, and 8 & 25 = 8, so the content
      // and its fields are read. But 8 & 17 = 0, so the texts stay unset and unapplied.
      long contentFlags = dirtyFlags & 25L;
      List items;
      String name;
      String objectType;
      if (contentFlags != 0L) {
         ItemContent content;
         if (itemData != null) {
            // A LiveData with no value yields null content, which leaves the name, subtitle,
            // object type and field list all null.
            content = (ItemContent)itemData.getValue();
         } else {
            content = null;
         }

         if ((dirtyFlags & 17L) != 0L) {
            RecordId recordId;
            if (content != null) {
               recordId = content.getRecordId();
               name = content.getName();
               subtitle = content.getTypeLabel();
            } else {
               recordId = null;
               name = null;
               subtitle = null;
            }

            // objectType is reached through the content's RecordId, so it stays null when either
            // the content or the id is missing.
            if (recordId != null) {
               objectType = recordId.getObjectType();
            } else {
               objectType = null;
            }
         } else {
            objectType = null;
            name = null;
            subtitle = null;
         }

         if (content != null) {
            items = content.getFields();
         } else {
            items = null;
         }
      } else {
         name = null;
         items = null;
         objectType = null;
      }

      if ((dirtyFlags & 16L) != 0L) {
         // Both listeners are final, so they are attached only on the full rebind.
         this.imageView.setOnClickListener(this.mCallback2);
         this.secondaryIcon.setOnClickListener(this.mCallback3);
      }

      if (iconFlags != 0L) {
         ViewBindingsKt.setVisibleOrGone(this.secondaryIcon, secondaryShown);
      }

      if (contentFlags != 0L) {
         // The model is a ItemBinding and is passed directly, with no ModelMapper step.
         BindingRecyclerViewAdapters.setAdapter(this.recyclerView, model, items, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(ItemDiffCallback2.instance));
      }

      if ((dirtyFlags & 17L) != 0L) {
         TextViewBindingAdapter.setText(this.nameView, name);
         // The avatar badge is chosen from objectType, which may be null.
         StatusBadges.applyBadge(this.avatarView, objectType);
         TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
         // Overwrites the flags with bit 16 alone, which is enough because every mask tested in
         // executeBindings includes 16.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }
}
