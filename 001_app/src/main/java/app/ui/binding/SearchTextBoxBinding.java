package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.config.IdResources;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Base for the search text box layout binding. The concrete subclass implements the setters, and
 * the protected fields below hold the values last set through them.
 */
public abstract class SearchTextBoxBinding extends ViewDataBinding {

	protected ItemBinding selection;

	protected LiveData liveData;

	protected androidx.lifecycle.MutableLiveData owner;

	protected LiveData items;


	public final FrameLayout container;
	public final TextInputBinding searchTextBox;


	/**
	 * localFieldCount goes straight to ViewDataBinding. The container and the included text input
	 * are stored as given.
	 */
	protected SearchTextBoxBinding(final Object bindingComponent, final View rootView, final int localFieldCount,
								   final FrameLayout container, final TextInputBinding searchTextBox) {
		super(bindingComponent, rootView, localFieldCount);
		this.container = container;
		this.searchTextBox = searchTextBox;
	}


	/**
	 * Same as passing a null component. getDefaultComponent is called, but its result is not used.
	 */
	public static SearchTextBoxBinding inflate(final LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}


	/**
	 * Inflates with no parent and without attaching, so the caller must add the root view itself.
	 */
	public static SearchTextBoxBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, IdResources.search_text_box_layout, null, false, bindingComponent);
	}


	/**
	 * Defines liveData variable
	 *
	 * @param liveData
	 * 	Values to be set.
	 */
	public abstract void setLiveData(LiveData liveData);

	/**
	 * Defines selection variable
	 *
	 * @param selection
	 * 	Values to be set.
	 */
	public abstract void setSelection(ItemBinding selection);

	/**
	 * Defines owner variable
	 *
	 * @param owner
	 * 	Values to be set.
	 */
	public abstract void setOwner(androidx.lifecycle.MutableLiveData owner);

	/**
	 * Defines items variable
	 *
	 * @param items
	 * 	Values to be set.
	 */
	public abstract void setItems(LiveData items);
}
