package app.ui.binding;

import com.syrovio.quip.databinding.SfdcLoadingRecordBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.config.IdResources;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Base for the record search layout: a container, an included TextInputBinding held as
 * searchTextBox, and an included FieldSummary held as recordList. The protected fields hold the
 * values last set through the abstract setters.
 */
public abstract class RecordSearchBinding extends ViewDataBinding {

	protected LiveData loadingState;
	protected LiveData items;
	protected androidx.lifecycle.MutableLiveData owner;
	protected androidx.recyclerview.widget.DiffUtil.ItemCallback adapter;
	protected ItemBinding selection;

	public final FrameLayout container;
	public final TextInputBinding searchTextBox;
	public final SfdcLoadingRecordBinding recordList;


	/**
	 * localFieldCount goes to ViewDataBinding, and the three views are stored as given.
	 */
	protected RecordSearchBinding(final Object bindingComponent, final View rootView, final int localFieldCount,
								  final FrameLayout container, final TextInputBinding searchTextBox,
								  final SfdcLoadingRecordBinding recordList) {
		super(bindingComponent, rootView, localFieldCount);
		this.container = container;
		this.searchTextBox = searchTextBox;
		this.recordList = recordList;
	}


	/**
	 * Same as passing a null component. The default component is fetched but not used.
	 */
	public static RecordSearchBinding inflate(final LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}


	/**
	 * Inflates with no parent and without attaching, so the caller adds the root view.
	 */
	public static RecordSearchBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, IdResources.fragment_choose_object_type, null, false, bindingComponent);
	}


	/**
	 * Defines loadingState variable
	 *
	 * @param loadingState
	 * 	Values to be set.
	 */
	public abstract void setLoadingState(LiveData loadingState);

	/**
	 * Defines selection variable
	 *
	 * @param selection
	 * 	Values to be set.
	 */
	public abstract void setSelection(ItemBinding selection);

	/**
	 * Defines items variable
	 *
	 * @param items
	 * 	Values to be set.
	 */
	public abstract void setItems(LiveData items);

	/**
	 * Defines adapter variable
	 *
	 * @param adapter
	 * 	Values to be set.
	 */
	public abstract void setAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback adapter);

	/**
	 * Defines owner variable
	 *
	 * @param owner
	 * 	Values to be set.
	 */
	public abstract void setOwner(androidx.lifecycle.MutableLiveData owner);
}
