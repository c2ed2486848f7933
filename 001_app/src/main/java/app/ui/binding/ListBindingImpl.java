/*
 * Shows a title above a RecyclerView of mention items. The three setters record which input
 * changed in dirtyFlags (1 for items, 2 for the diff callback, 4 for the item binding) and request
 * a rebind. The items LiveData is also observed as local field 0, so each emitted value sets bit 1
 * through onFieldChange. executeBindings takes a snapshot of the flags and clears them, picks the
 * title string from the list's first item, and hands the list to the recycler adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.config.StringResources;
import app.proto.SearchResultProto;
import com.syrovio.quip.BR;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import sfdc.picker.MentionData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListBindingImpl extends ListBinding {
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	private static final SparseIntArray VIEWS_WITH_IDS = null;

	/**
	 * Bit set of pending binding updates, cleared by {@link #executeBindings()}.
	 */
	private long dirtyFlags = -1L;

	private final LinearLayout rootLayout;
	private final TextView titleText;
	private final RecyclerView recyclerView;

	private ListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// There is one local field slot, used by the items LiveData registration.
		super(bindingComponent, root, 1);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.recyclerView = (RecyclerView) bindings[2];
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public ListBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return (localFieldId == 0)? onChangeItems((LiveData) object, fieldId): false;
	}

	private boolean onChangeItems(final LiveData object, final int fieldId) {
		// Only a whole-object change (BR._all) is reported; returning true is what makes the base
		// class schedule a rebind.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		if (BR.mentionItems == variableId) {
			setLiveData((LiveData) value);
		} else if (BR.mentionItemDiff == variableId) {
			setAdapter((androidx.recyclerview.widget.DiffUtil.ItemCallback) value);
		} else if (BR.mentionItemBinding == variableId) {
			setSelection((ItemBinding) value);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setSelection(final ItemBinding selection) {
		this.selection = selection;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(BR.mentionItemBinding);
		super.requestRebind();
	}

	@Override
	public void setAdapter(final androidx.recyclerview.widget.DiffUtil.ItemCallback adapter) {
		this.adapter = adapter;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR.mentionItemDiff);
		super.requestRebind();
	}

	@Override
	public void setLiveData(final LiveData liveData) {
		// Registering before storing moves the observer from any previous LiveData to this one,
		// and a null value simply drops the old observation.
		updateLiveDataRegistration(0, liveData);
		this.liveData = liveData;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.mentionItems);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final LiveData items = this.liveData;
		final androidx.recyclerview.widget.DiffUtil.ItemCallback adapter = this.adapter;
		final ItemBinding selection = this.selection;
		List itemArray = null;
		boolean isEmptyItems = false;
		if ((dirtyFlags & 0b1111L) != 0L) {
			if (items != null) {
				itemArray = (List) items.getValue();
			}
			// The title is recomputed only for an items change (1) or invalidateAll (8); a new
			// callback or item binding on its own keeps the current title.
			final long itemsDirty = dirtyFlags & 0b1001L;
			if (itemsDirty != 0L) {
				// A missing list does not count as empty
				isEmptyItems = ((itemArray != null) && itemArray.isEmpty());
				// After the negation the flag is true for a null or non-empty list, and false only
				// for an empty one.
				isEmptyItems = !isEmptyItems;
				if (itemsDirty != 0L) {
					if (isEmptyItems) {
						dirtyFlags |= 0b10000000L;
					} else {
						dirtyFlags |= 0b1000000L;
					}
				}
			}
		}
		boolean isFirstKindCommand = false;
		// Bit 128 is a scratch mark in the local copy. It is set only for a null or non-empty
		// list, so get(0) below is not reached for an empty list.
		if ((dirtyFlags & 0b10000000L) != 0L) {
			Object itemsObj = null;
			if (itemArray != null) {
				itemsObj = itemArray.get(0);
			}

			SearchResultProto.EntityType kind = null;
			if (itemsObj != null) {
				kind = ((MentionData) itemsObj).getKind();
			}
			isFirstKindCommand = (kind == SearchResultProto.EntityType.COMMAND);
		}
		String empty = null;
		// Example: a first item of kind COMMAND gives the commands title, while an empty list, a
		// null list or any other first kind gives the results title.
		final long titleDirty = dirtyFlags & 0b1001L;
		if (titleDirty != 0L) {
			if (!isEmptyItems) {
				isFirstKindCommand = false;
			}
			if (titleDirty != 0L) {
				if (isFirstKindCommand) {
					dirtyFlags |= 32L;
				} else {
					dirtyFlags |= 16L;
				}
			}
			empty = this.titleText.getResources().getString(isFirstKindCommand? StringResources.commands_title: StringResources.results_title);
		}
		if ((dirtyFlags & 0b1001L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, empty);
		}
		if ((dirtyFlags & 0b1111L) != 0L) {
			// Any input change, or invalidateAll, sends the list, the item binding and the differ
			// configuration again together; a null items LiveData passes a null list.
			BindingRecyclerViewAdapters.setAdapter(this.recyclerView, selection, itemArray, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(adapter));
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 8 is in every mask that executeBindings checks, so the first rebind fills both
			// the title and the adapter.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}
}
