/*
 * Defines the binding contract for the detail screen layout. Its views are public final fields set
 * once by the constructor, and its inputs sit in protected fields. Each input has an abstract
 * setter that a subclass implements to store the value and refresh the views. The static inflate
 * methods build the binding from the layout resource id in IdResources and return it through this
 * abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.editor2.RecordFragment;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public abstract class DetailScreenBinding extends ViewDataBinding {
   public final Barrier barrier;
   public final ImageView actionIcon;
   public final ImageView imageView;
   /**
    * Inputs are held as raw LiveData and OnItemBind, so the subclass casts their values when it
    * reads them. A value of the wrong type therefore fails only when it is bound.
    */
   protected LiveData items;
   protected OnItemBind model;
   public final View leftButton;
   public final View rightButton;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final TextView subtitleView;
   protected LiveData title;
   public final TextView titleView;
   protected LiveData visible;
   protected LiveData enabled;
   protected RecordFragment.SaveActions handler;

   /**
    * Only stores the view references. localFieldCount is forwarded so the base class reserves that
    * many observable slots.
    */
   protected DetailScreenBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, Barrier barrier, ImageView imageView, RecyclerView recyclerView, TextView subtitleView, ImageView actionIcon, View leftButton, View rightButton, ProgressBar progressBar) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.barrier = barrier;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.subtitleView = subtitleView;
      this.actionIcon = actionIcon;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.progressBar = progressBar;
   }

   public static DetailScreenBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // Delegates to the two-argument form with a null component.
      return inflate(inflater, null);
   }

   public static DetailScreenBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and attachToParent false, so the new root is not in any hierarchy
      // until the caller adds getRoot() itself.
      return (DetailScreenBinding)ViewDataBinding.inflateInternal(inflater, IdResources.detailScreenLayout, null, false, component);
   }

   public abstract void setHandler(RecordFragment.SaveActions handler);

   public abstract void setItems(LiveData items);

   public abstract void setModel(OnItemBind model);

   public abstract void setTitle(LiveData title);

   public abstract void setVisible(LiveData visible);

   public abstract void setEnabled(LiveData enabled);
}
