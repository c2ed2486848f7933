/*
 * Defines the binding contract for the main screen layout. An image, a title, a divider and a list
 * are exposed as public final views, and three inputs (a MutableLiveData, an OnItemBind model and
 * an OutlineBackClickHandler presenter) have abstract setters. The static inflate methods build
 * the binding from IdResources.mainScreenLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import com.syrovio.docs.editor.OutlineBackClickHandler;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public abstract class MainScreenBinding extends ViewDataBinding {
   public final ImageView imageView;
   protected MutableLiveData data;
   protected OnItemBind model;
   protected OutlineBackClickHandler presenter;
   public final RecyclerView recyclerView;
   public final View dividerView;
   public final TextView titleView;

   /**
    * Only stores the four view references and forwards localFieldCount to the base class.
    */
   protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, View dividerView, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.titleView = titleView;
      this.dividerView = dividerView;
      this.recyclerView = recyclerView;
   }

   public static MainScreenBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // Delegates to the two-argument form with a null component.
      return inflate(inflater, null);
   }

   public static MainScreenBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and attachToParent false, so the caller must add getRoot() to its
      // own hierarchy.
      return (MainScreenBinding)ViewDataBinding.inflateInternal(inflater, IdResources.mainScreenLayout, null, false, component);
   }

   public abstract void setData(MutableLiveData data);

   public abstract void setModel(OnItemBind model);

   public abstract void setPresenter(OutlineBackClickHandler presenter);
}
