/*
 * Abstract binding for a titled list layout with three variables: the item binding that chooses
 * each row's layout, a DiffUtil item callback, and a LiveData of items. The subclass setters store
 * these values, and the static inflate methods build an instance from the list layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.config.IdResources;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class ListBinding extends ViewDataBinding {

	/**
	 * The item binding is passed to the recycler adapter to choose each row's layout and variable.
	 */
	protected ItemBinding selection;

	/**
	 * Holds the DiffUtil item callback that ListBindingImpl turns into the recycler's async differ
	 * configuration.
	 */
	protected androidx.recyclerview.widget.DiffUtil.ItemCallback adapter;

	protected LiveData liveData;

	protected ListBinding(final Object bindingComponent, final View rootView, final int localFieldCount) {
		super(bindingComponent, rootView, localFieldCount);
	}


	public static ListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, parent, attachToParent, null);
	}


	public static ListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToParent,
                                      final Object bindingComponent) {
		// Inflates the list layout into root, attaching it only when attachToParent is true, then
		// casts the result; the layout must map to a ListBinding or the cast fails.
		return (ListBinding) ViewDataBinding.inflateInternal(inflater, IdResources.list_layout, root, attachToParent, bindingComponent);
	}


	/**
	 * Defines selection variable
	 *
	 * @param selection
	 * 	Values to be set.
	 */
	public abstract void setSelection(ItemBinding selection);

	/**
	 * Defines adapter variable
	 *
	 * @param adapter
	 * 	Values to be set.
	 */
	public abstract void setAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback adapter);

	/**
	 * Defines liveData variable
	 *
	 * @param liveData
	 * 	Values to be set.
	 */
	public abstract void setLiveData(LiveData liveData);
}
