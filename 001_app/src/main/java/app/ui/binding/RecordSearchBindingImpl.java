/*
 * Data binding for a screen with a search box include, a loading-record include and a RecyclerView
 * of object types. Each setter stores its variable, registers LiveData under local ids 0 to 2
 * where the variable is observed, sets its dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, pushes only the affected values into the includes
 * and the list, and then runs the includes' own pending bindings.
 */
package app.ui.binding;

import com.syrovio.quip.BR;
import com.syrovio.quip.databinding.SfdcLoadingRecordBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.config.IdResources;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds fragment_choose_object_type: the search box include takes owner (the filter text), the
 * loading include takes loadingState, and the list shows items through selection and adapter.
 * Bits are 0x1 owner, 0x2 items, 0x4 loadingState, 0x8 adapter, 0x10 selection and 0x20 full
 * invalidation.
 */
public class RecordSearchBindingImpl extends RecordSearchBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS = null;
	static {
		// Five view slots: 0 the root, 1 the container, 2 the list, 3 and 4 the includes; the root
		// (slot 0) gets the search box include in slot 3 and the container (slot 1) the loading
		// include in slot 4.
		INCLUDES = new ViewDataBinding.IncludedLayouts(5);
		INCLUDES.setIncludes(0, new String[]{"sfdc_search_text_box"}, new int[]{3}, new int[]{IdResources.sfdc_search_text_box});
		INCLUDES.setIncludes(1, new String[]{"sfdc_loading_record"}, new int[]{4}, new int[]{IdResources.sfdc_loading_record});
	}

	/**
	 * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
	 * full-invalidation bit 0x20.
	 */
	private long dirtyFlags = -1L;

	private final RecyclerView recyclerView;

	private RecordSearchBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Local fields: 0 owner, 1 items, 2 loadingState.
		super(bindingComponent, root, 3, (FrameLayout) bindings[1], (TextInputBinding) bindings[3],
				(SfdcLoadingRecordBinding) bindings[4]);
		((View) bindings[0]).setTag(null);
		this.container.setTag(null);
		this.recyclerView = (RecyclerView) bindings[2];
		this.recyclerView.setTag(null);
		setContainedBinding(this.searchTextBox);
		setContainedBinding(this.recordList);
		setRootTag(root);
		// Queues the first full pass so the includes and the list receive their initial values.
		invalidateAll();
	}

	public RecordSearchBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Only whole-object changes of the three observed LiveData fields count; any other field
		// id, or a local id outside 0 to 2, leaves the flags alone and reports no change.
		if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
			return false;
		}
		synchronized (this) {
			// The shift maps each local id to its setter's bit: owner 0 gives 0x1, items 1 gives
			// 0x2, loadingState 2 gives 0x4.
			dirtyFlags |= 1L << localFieldId;
		}
		return true;
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The includes observe LiveData too, so they are handed the same lifecycle owner.
		this.searchTextBox.setLifecycleOwner(lifecycleOwner);
		this.recordList.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		// Each known variable id goes to its setter; any other id returns false and changes
		// nothing.
		if (BR.sfdcObjectTypeFilterString == variableId) {
			setOwner((androidx.lifecycle.MutableLiveData) value);
		} else if (BR.objectTypes == variableId) {
			setItems((LiveData) value);
		} else if (BR.isLoading == variableId) {
			setLoadingState((LiveData) value);
		} else if (BR.sfdcObjectTypeDiff == variableId) {
			setAdapter((androidx.recyclerview.widget.DiffUtil.ItemCallback) value);
		} else if (BR.objectItemBinding == variableId) {
			setSelection((ItemBinding) value);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setOwner(final androidx.lifecycle.MutableLiveData owner) {
		// Moves the observation under local id 0 from the old LiveData to the new one before
		// storing it, so later value changes reach onFieldChange.
		updateLiveDataRegistration(0, owner);
		this.owner = owner;
		markDirty(0x1L, BR.sfdcObjectTypeFilterString);
	}

	@Override
	public void setItems(final LiveData items) {
		updateLiveDataRegistration(1, items);
		this.items = items;
		markDirty(0x2L, BR.objectTypes);
	}

	@Override
	public void setLoadingState(final LiveData loadingState) {
		updateLiveDataRegistration(2, loadingState);
		this.loadingState = loadingState;
		markDirty(0x4L, BR.isLoading);
	}

	@Override
	public void setAdapter(final androidx.recyclerview.widget.DiffUtil.ItemCallback adapter) {
		// Adapter and selection are plain objects that are not observed, so only their setters
		// ever mark them dirty.
		this.adapter = adapter;
		markDirty(0x8L, BR.sfdcObjectTypeDiff);
	}

	@Override
	public void setSelection(final ItemBinding selection) {
		this.selection = selection;
		markDirty(0x10L, BR.objectItemBinding);
	}

	/**
	 * The bit is set under the same lock executeBindings uses, then property observers are told
	 * and a rebind is scheduled.
	 */
	private void markDirty(final long flag, final int propertyId) {
		synchronized (this) {
			this.dirtyFlags |= flag;
		}
		notifyPropertyChanged(propertyId);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Taking and clearing the flags in one locked step means a setter that runs during the
			// pass sets its bit again for the next pass instead of losing it.
			this.dirtyFlags = 0L;
		}
		// 0x21 is owner (0x1) or full invalidation (0x20).
		if ((dirtyFlags & 0x21L) != 0L) {
			this.searchTextBox.setLiveData(this.owner);
		}
		// 0x24 is loadingState (0x4) or full invalidation; the loading state goes to the loading
		// include.
		if ((dirtyFlags & 0x24L) != 0L) {
			this.recordList.setIsProgressBarLoading(this.loadingState);
		}
		// 0x3a covers items 0x2, adapter 0x8, selection 0x10 and full invalidation 0x20, so a
		// change to owner or loadingState alone leaves the list untouched. A null items LiveData,
		// or one with no value yet, passes a null list.
		if ((dirtyFlags & 0x3aL) != 0L) {
			final List itemList = (this.items != null)? (List) this.items.getValue(): null;
			BindingRecyclerViewAdapters.setAdapter(this.recyclerView, this.selection, itemList, null, null, null,
					BindingRecyclerViewAdapters.toAsyncDifferConfig(this.adapter));
		}
		// The includes run their own pending bindings on every pass, whether or not this pass
		// changed anything they hold.
		ViewDataBinding.executeBindingsOn(this.searchTextBox);
		ViewDataBinding.executeBindingsOn(this.recordList);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// A pending own bit answers true at once; otherwise either include with work pending
			// counts.
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return this.searchTextBox.hasPendingBindings() || this.recordList.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 0x20 is kept, and every branch of executeBindings tests it, so the next pass
			// rebinds everything; the includes are invalidated too.
			this.dirtyFlags = 0x20L;
		}
		this.searchTextBox.invalidateAll();
		this.recordList.invalidateAll();
		requestRebind();
	}
}
