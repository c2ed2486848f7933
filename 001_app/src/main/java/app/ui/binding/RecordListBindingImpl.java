/*
 * Drives the record search screen from five inputs and two included bindings. Each setter or
 * observed change sets one bit in dirtyFlags: 1 for the search text, 2 and 4 for changes reported
 * by the two included bindings, 8 for the loading flag, 16 for the records, 32 for the diff
 * callback, 64 for the item binding, and 128 from invalidateAll. executeBindings takes a snapshot
 * of those bits and clears them, then derives the title message, its visibility, the progress
 * state and the list from whichever bits are set. It ends by running the included bindings'
 * pending work, and hasPendingBindings and invalidateAll also reach into both included bindings.
 */
package app.ui.binding;

import com.syrovio.quip.BR;
import com.syrovio.quip.databinding.SfdcLoadingRecordBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.config.IdResources;
import app.config.StringResources;
import app.ui2.ViewBindingsKt;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecordListBindingImpl extends RecordListBinding {

	/**
	 * Included layouts: the one at binding index 4 and the one at binding index 5.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;
	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(6);
		// The first argument is the binding index of the view that holds the include: the root (0)
		// for slot 4 and the container (1) for slot 5.
		RecordListBindingImpl.INCLUDES.setIncludes(0, new String[]{"sfdc_search_text_box"}, new int[]{4}, new int[]{IdResources.sfdc_search_text_box});
		RecordListBindingImpl.INCLUDES.setIncludes(1, new String[]{"sfdc_loading_record"}, new int[]{5}, new int[]{IdResources.sfdc_loading_record});
		VIEWS_WITH_IDS = null;
	}

	/**
	 * Bit set of pending binding updates, cleared by {@link #executeBindings()}.
	 */
	private long dirtyFlags = -1;

	private final ConstraintLayout rootLayout;
	private final TextView titleText;

	private RecordListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slots 1 to 3 are the container, the list and the title. Slot 5 becomes searchTextBox and
		// slot 4 becomes loadingRecord, matching the field types.
		super(bindingComponent, root, 5, (FrameLayout) bindings[1],
                (SfdcLoadingRecordBinding) bindings[5], (TextInputBinding) bindings[4], (RecyclerView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[3];
		this.titleText.setTag(null);
		this.container.setTag(null);
		setContainedBinding(this.searchTextBox);
		setContainedBinding(this.loadingRecord);
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public RecordListBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Local field ids follow the registration calls: 0 is the search text, 3 the loading flag
		// and 4 the records, while 1 and 2 are the included bindings.
		switch (localFieldId) {
		case 0:
			return onChangeOwner((androidx.lifecycle.MutableLiveData) object, fieldId);
		case 1:
			return onChangeLoadingRecord((TextInputBinding) object, fieldId);
		case 2:
			return onChangeSearchTextBox((SfdcLoadingRecordBinding) object, fieldId);
		case 3:
			return onChangeItems((LiveData) object, fieldId);
		case 4:
			return onChangeSelection((LiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeOwner(final androidx.lifecycle.MutableLiveData object, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLoadingRecord(final TextInputBinding object, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSearchTextBox(final SfdcLoadingRecordBinding object, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 3 holds the loading-flag LiveData, so this marks bit 8, the same bit that
	 * setLiveData sets.
	 */
	private boolean onChangeItems(final LiveData object, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 4 holds the records LiveData, so bit 16 matches the bit that setItems sets.
	 */
	private boolean onChangeSelection(final LiveData object, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		// Forwarding the owner lets the included bindings observe their own LiveData on the same
		// lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.loadingRecord.setLifecycleOwner(lifecycleOwner);
		this.searchTextBox.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		// Returns false for any id this layout does not declare; each handled id maps to exactly
		// one setter.
		if (BR.recordSearchString == variableId) {
			setOwner((androidx.lifecycle.MutableLiveData) value);
		} else if (BR.sfdcRecordDiff == variableId) {
			setAdapter((androidx.recyclerview.widget.DiffUtil.ItemCallback) value);
		} else if (BR.fieldItemBinding == variableId) {
			setSelection((ItemBinding) value);
		} else if (BR.isLoading == variableId) {
			setLiveData((LiveData) value);
		} else if (BR.sfdcRecords == variableId) {
			setItems((LiveData) value);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setSelection(final ItemBinding selection) {
		this.selection = selection;
		synchronized (this) {
			this.dirtyFlags |= 64;
		}
		notifyPropertyChanged(BR.fieldItemBinding);
		super.requestRebind();
	}

	@Override
	public void setLiveData(final LiveData liveData) {
		updateLiveDataRegistration(3, liveData);
		this.liveData = liveData;
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		notifyPropertyChanged(BR.isLoading);
		super.requestRebind();
	}

	@Override
	public void setOwner(final androidx.lifecycle.MutableLiveData owner) {
		updateLiveDataRegistration(0, owner);
		this.owner = owner;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(BR.recordSearchString);
		super.requestRebind();
	}

	@Override
	public void setAdapter(final androidx.recyclerview.widget.DiffUtil.ItemCallback adapter) {
		this.adapter = adapter;
		synchronized (this) {
			this.dirtyFlags |= 32;
		}
		notifyPropertyChanged(BR.sfdcRecordDiff);
		super.requestRebind();
	}

	@Override
	public void setItems(final LiveData items) {
		updateLiveDataRegistration(4, items);
		this.items = items;
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		notifyPropertyChanged(BR.sfdcRecords);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final androidx.lifecycle.MutableLiveData owner = this.owner;
		final androidx.recyclerview.widget.DiffUtil.ItemCallback adapter = this.adapter;
		final ItemBinding selection = this.selection;
		final LiveData liveData = this.liveData;
		final LiveData items = this.items;
		// isTextValid starts at 1 and is cleared below unless the query is non-empty and short.
		// The local scratch bits 256 to 8192 are never written back to the field.
		int isTextValid = 1;
		String empty = null;
		boolean title_visible = false;
		long dirtyFlags2_1 = dirtyFlags & 0b10000001L;
		int textLength;
		int hasText;
		// The search text is read again only for bit 1 or 128; a null LiveData or a null value
		// counts as length 0.
		if (dirtyFlags2_1 != 0) {
			final String text = (owner != null)? (String) owner.getValue(): null;
			textLength = (text != null)? text.length(): 0;
			hasText = ((textLength > 0)? 1: 0);
			if (dirtyFlags2_1 != 0) {
				if (hasText != 0) {
					dirtyFlags |= 2048;
				} else {
					dirtyFlags |= 1024;
				}
			}
		} else {
			textLength = 0;
			hasText = 0;
		}
		List itemList = null;
		// The records list is read for any list input (16, 32, 64) or invalidateAll; a null
		// LiveData leaves it null.
		if ((dirtyFlags & 0b11110000L) != 0 && items != null) {
			itemList = (List) items.getValue();
		}
		boolean isLoadingOrEmpty;
		dirtyFlags2_1 = dirtyFlags & 0b10011000L;
		if (dirtyFlags2_1 != 0) {
			final Boolean loadingState = (liveData != null)? (Boolean) liveData.getValue(): null;
			// safeUnbox turns a null Boolean into false, so a missing loading value counts as not
			// loading and makes this true.
			isLoadingOrEmpty = !ViewDataBinding.safeUnbox(loadingState);
			if (dirtyFlags2_1 != 0) {
				if (isLoadingOrEmpty) {
					dirtyFlags |= 8192;
				} else {
					dirtyFlags |= 4096;
				}
			}
		} else {
			isLoadingOrEmpty = false;
		}
		boolean isIdleAndEmpty = false;
		// Bit 8192 means not loading, and only then is emptiness checked; a null list counts as
		// not empty.
		if ((dirtyFlags & 0b10000000000000L) != 0) {
			if (items != null) {
				itemList = (List) items.getValue();
			}
			if (itemList != null) {
				isIdleAndEmpty = itemList.isEmpty();
			}
		}
		// isTextValid ends up set only for a non-empty query shorter than three characters
		if ((dirtyFlags & 2048) == 0 || textLength >= 3) {
			isTextValid = 0;
		}

		// Example: the query ab (length 2) picks the too-short message, while abc or an empty or
		// null query picks the no-results message.
		dirtyFlags2_1 = dirtyFlags & 129;
		if (dirtyFlags2_1 != 0) {
			if (hasText == 0) {
				isTextValid = 0;
			}
			if (dirtyFlags2_1 != 0) {
				if (isTextValid != 0) {
					dirtyFlags |= 512;
				} else {
					dirtyFlags |= 256;
				}
			}
			empty = this.titleText.getResources().getString(isTextValid != 0? StringResources.query_too_short: StringResources.no_results);
		}

		final long visibilityFlags = dirtyFlags & 0b10011000L;
		// The title is shown only when the screen is not loading and the records list is non-null
		// and empty; in every other case it is hidden.
		if (visibilityFlags != 0 && isLoadingOrEmpty) {
			title_visible = isIdleAndEmpty;
		}

		if ((dirtyFlags & 129) != 0) {
			TextViewBindingAdapter.setText(this.titleText, empty);

			// Hands the search-text LiveData to the included loadingRecord binding whenever the
			// text changes or invalidateAll runs.
			this.loadingRecord.setLiveData(owner);
		}

		if (visibilityFlags != 0) {
			ViewBindingsKt.setVisibleOrInvisible(this.titleText, title_visible);
		}

		dirtyFlags2_1 = dirtyFlags & 136;
		// The loading LiveData goes to searchTextBox on bit 8 or bit 128.
		if (dirtyFlags2_1 != 0) {
			this.searchTextBox.setIsProgressBarLoading(liveData);
		}

		dirtyFlags2_1 = dirtyFlags & 128;
		// The hint is set only on bit 128, that is, after invalidateAll.
		if (dirtyFlags2_1 != 0) {
			this.loadingRecord.setHint(getRoot().getResources().getString(StringResources.search_hint));
		}

		dirtyFlags2_1 = dirtyFlags & 240;
		if (dirtyFlags2_1 != 0) {
			BindingRecyclerViewAdapters.setAdapter(this.recyclerView, selection, itemList, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(adapter));
		}

		// These calls run on every pass, so pending changes in the included bindings are applied
		// in the same pass as this binding's own.
		ViewDataBinding.executeBindingsOn(this.loadingRecord);
		ViewDataBinding.executeBindingsOn(this.searchTextBox);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Checks this binding's own flags first, then each included binding; pending work in
			// any of them counts.
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.loadingRecord.hasPendingBindings()) {
			return true;
		}
		if (this.searchTextBox.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 128 is in every input mask above, so the rebind that follows redraws everything,
			// and the included bindings are invalidated as well.
			this.dirtyFlags = 128;
		}

		/* Recursive calls through included bindings tree */
		this.loadingRecord.invalidateAll();
		this.searchTextBox.invalidateAll();
		requestRebind();
	}
}
