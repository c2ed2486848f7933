/*
 * Renders one mention item as a clickable row. setItem and setMentionClickListener store their
 * value, set a dirty bit (1 for the item, 2 for the listener) and request a rebind, while
 * invalidateAll sets bit 4. executeBindings then maps the item to a title and an optional
 * subtitle, switches which text views are shown, and attaches the click listener once. Clicks go
 * through _internalCallbackOnClick, which reads the item and listener fields at the moment of the
 * click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrovio.ui.TextSpec;
import app.ui2.ViewBindingsKt;
import com.syrovio.quip.BR;
import com.syrovio.quip.generated.callback.OnClickListener;
import sfdc.picker.BindingAdaptersKt;
import sfdc.picker.MentionData;
import sfdc.picker.MentionItemMapper;
import sfdc.picker.MentionPickerFragment;

public class ImageTextBindingImpl extends ImageTextBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * There is no id table: mapBindings finds the views by their binding tags, and the constructor
	 * clears each tag with setTag(null) once it has captured the view.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = null;

	/**
	 * Bit set of pending binding updates, cleared by {@link #executeBindings()}.
	 */
	private long dirtyFlags = -1;

	private final ConstraintLayout rootLayout;
	private final TextView titleText;
	private final TextView subtitleText;
	private final View.OnClickListener clickListener;

	private ImageTextBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3]);
		this.icon.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[2];
		this.titleText.setTag(null);
		this.subtitleText = (TextView) bindings[4];
		this.subtitleText.setTag(null);
		this.label.setTag(null);
		setRootTag(root);
		// Callback id 1 comes back as the id argument of _internalCallbackOnClick. The listener is
		// created before invalidateAll so that the first rebind can attach it.
		this.clickListener = new OnClickListener(this, 1);
		invalidateAll();
	}

	public ImageTextBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		// Returns false for ids this layout does not declare; the two known ids return true after
		// their setter runs.
		if (BR.mentionItem == variableId) {
			setItem((MentionData) value);
		} else if (BR.mentionClickListener == variableId) {
			setMentionClickListener((MentionPickerFragment.MentionClickListener) value);
		} else {
			return false;
		}
		return true;
	}

	public void setMentionClickListener(final MentionPickerFragment.MentionClickListener mentionClickListener) {
		this.mentionClickListener = mentionClickListener;
		synchronized (this) {
			this.dirtyFlags |= 0x2;
		}
		notifyPropertyChanged(BR.mentionClickListener);
		super.requestRebind();
	}

	public void setItem(final MentionData item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 0x1;
		}
		notifyPropertyChanged(BR.mentionItem);
		super.requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(final int id, final View view) {
		// Both fields are read at click time, so a listener set later takes effect without a
		// rebind. With no listener the click is ignored, and the item passed on may be null.
		final MentionData item = this.item;
		final MentionPickerFragment.MentionClickListener clickListener = mentionClickListener;
		if (clickListener != null) {
			clickListener.onMentionClick(item);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final MentionData item = this.item;
		// Bit 1 (item) or bit 4 (invalidateAll) recomputes the texts; a listener change on its own
		// (bit 2) skips all of the work below.
		long dirtyFlags2_1 = dirtyFlags & 0b101;
		boolean isEmptyItem = false;
		boolean hasSub_item_1 = false;
		TextSpec orDefault = null;
		TextSpec subtitle = null;
		if (dirtyFlags2_1 != 0) {
			orDefault = MentionItemMapper.toDisplayItem(item);
			subtitle = MentionItemMapper.toObjectDisplayItem(item);

			// Whenever the texts are recomputed, these two booleans are opposites. Bits 8 to 64
			// are scratch marks in the local copy only and are never written back to the field.
			isEmptyItem = ((subtitle == null)? true: false);
			hasSub_item_1 = ((subtitle != null)? true: false);

			if (dirtyFlags2_1 != 0) {
				if (isEmptyItem) {
					dirtyFlags |= 0b1000000;
				} else {
					dirtyFlags |= 0b100000;
				}
			}
			if ((dirtyFlags & 0b101L) != 0L) {
				if (hasSub_item_1) {
					dirtyFlags |= 0b10000;
				} else {
					dirtyFlags |= 0b1000;
				}
			}
		}

		dirtyFlags2_1 = dirtyFlags & 0b101;

		if (dirtyFlags2_1 != 0) {
			BindingAdaptersKt.bindIcon(this.icon, item);

			// titleText shows only without a subtitle, and
			// subtitleText and label show only with one, so exactly one form is visible. Title and
			// label both carry orDefault.
			this.titleText.setVisibility(isEmptyItem? View.VISIBLE: View.GONE);
			ViewBindingsKt.setTextFromValue(this.titleText, orDefault);

			this.subtitleText.setVisibility(hasSub_item_1? View.VISIBLE: View.GONE);
			ViewBindingsKt.setTextFromValue(this.subtitleText, subtitle);

			this.label.setVisibility(hasSub_item_1? View.VISIBLE: View.GONE);
			ViewBindingsKt.setTextFromValue(this.label, orDefault);
		}

		// Only bit 4 attaches the listener, so it is set after construction or after a later
		// invalidateAll, and not on setMentionClickListener.
		dirtyFlags2_1 = dirtyFlags & 4;

		if (dirtyFlags2_1 != 0) {
			this.rootLayout.setOnClickListener(this.clickListener);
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
			// Bit 4 alone both fills the texts (through the 0b101 mask) and attaches the click
			// listener.
			this.dirtyFlags = 4;
		}
		requestRebind();
	}
}
