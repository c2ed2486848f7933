/*
 * Abstract binding for a record search screen: a title text, a framed area holding two included
 * bindings, and a RecyclerView of records. Five variables feed it: an item binding and a DiffUtil
 * callback for the list, a MutableLiveData holding the search string, and two LiveData values, one
 * for the loading state and one for the records. RecordListBindingImpl implements the setters and
 * decides what each change redraws.
 */
package app.ui.binding;

import com.syrovio.quip.databinding.SfdcLoadingRecordBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class RecordListBinding extends ViewDataBinding {

	protected ItemBinding selection;

	/**
	 * This is the loading flag; the subclass reads it as a Boolean and treats null as not loading.
	 */
	protected LiveData liveData;

	/**
	 * Holds the search text, which the subclass reads as a String.
	 */
	protected androidx.lifecycle.MutableLiveData owner;

	protected androidx.recyclerview.widget.DiffUtil.ItemCallback adapter;

	/**
	 * Holds the records, whose value the subclass reads as a java.util.List for the adapter.
	 */
	protected LiveData items;


	public final FrameLayout container;
	public final SfdcLoadingRecordBinding searchTextBox;
	public final TextInputBinding loadingRecord;
	public final RecyclerView recyclerView;


	protected RecordListBinding(final Object bindingComponent, final View rootView, final int localFieldCount,
								final FrameLayout container, final SfdcLoadingRecordBinding searchTextBox,
								final TextInputBinding loadingRecord, final RecyclerView recyclerView) {
		super(bindingComponent, rootView, localFieldCount);
		this.container = container;
		this.searchTextBox = searchTextBox;
		this.loadingRecord = loadingRecord;
		this.recyclerView = recyclerView;
	}


	public static RecordListBinding inflate(final LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}


	public static RecordListBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
		// Always inflates with no parent and attachToParent set to false, so the caller must add
		// getRoot() to its own view hierarchy.
		return ViewDataBinding.inflateInternal(inflater, IdResources.record_list_layout, null, false, bindingComponent);
	}


	/**
	 * Defines selection variable
	 *
	 * @param selection
	 * 	Values to be set.
	 */
	public abstract void setSelection(ItemBinding selection);

	/**
	 * Defines liveData variable
	 *
	 * @param liveData
	 * 	Values to be set.
	 */
	public abstract void setLiveData(LiveData liveData);

	/**
	 * Defines owner variable
	 *
	 * @param owner
	 * 	Values to be set.
	 */
	public abstract void setOwner(androidx.lifecycle.MutableLiveData owner);

	/**
	 * Defines adapter variable
	 *
	 * @param adapter
	 * 	Values to be set.
	 */
	public abstract void setAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback adapter);

	/**
	 * Defines items variable
	 *
	 * @param items
	 * 	Values to be set.
	 */
	public abstract void setItems(LiveData items);
}
