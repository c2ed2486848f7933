/*
 * Defines the binding contract for the profile screen layout. Five images, a list, a name and a
 * subtitle are exposed as public final views. Four inputs have abstract setters: an item LiveData,
 * an extra item LiveData, an ItemBinding model and FieldEditorSheet callbacks. The static inflate
 * methods build the binding from IdResources.profileScreenLayout and return it through this
 * abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.editor2.FieldEditorSheet;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class ProfileScreenBinding extends ViewDataBinding {
   public final ImageView avatarView;
   public final ImageView badgeView;
   public final ImageView imageView;
   /**
    * The item inputs are raw LiveData, so the subclass casts their values when it reads them.
    */
   protected LiveData item;
   protected LiveData extraItem;
   protected ItemBinding model;
   public final ImageView secondaryIcon;
   public final RecyclerView recyclerView;
   public final TextView nameView;
   public final TextView subtitleView;
   protected FieldEditorSheet.Callbacks callbacks;

   /**
    * Only stores the seven view references and forwards localFieldCount so the base class reserves
    * that many observable slots.
    */
   protected ProfileScreenBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ImageView secondaryIcon, RecyclerView recyclerView, TextView nameView, ImageView avatarView, ImageView badgeView, TextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.secondaryIcon = secondaryIcon;
      this.recyclerView = recyclerView;
      this.nameView = nameView;
      this.avatarView = avatarView;
      this.badgeView = badgeView;
      this.subtitleView = subtitleView;
   }

   public static ProfileScreenBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // Delegates to the two-argument form with a null component.
      return inflate(inflater, null);
   }

   public static ProfileScreenBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and attachToParent false, so the caller must add getRoot() to its
      // own hierarchy.
      return (ProfileScreenBinding)ViewDataBinding.inflateInternal(inflater, IdResources.profileScreenLayout, null, false, component);
   }

   public abstract void setCallbacks(FieldEditorSheet.Callbacks callbacks);

   public abstract void setItem(LiveData item);

   public abstract void setModel(ItemBinding model);

   public abstract void setExtraItem(LiveData extraItem);
}
