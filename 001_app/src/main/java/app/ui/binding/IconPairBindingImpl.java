/*
 * Binds a layout with four id-carrying views and no variables. The static table tells mapBindings
 * which slot each view id fills, and the constructor passes those slots on to IconPairBinding.
 * Since nothing is bound, executeBindings only clears the pending flag that invalidateAll raises,
 * so hasPendingBindings stays true from construction until the first rebind runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.ResourceIds;

public class IconPairBindingImpl extends IconPairBinding {

	/**
	 * Maps the view ids to their binding indexes.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;
	static {
		INCLUDES = null;
		VIEWS_WITH_IDS = new SparseIntArray();
		// Slot 0 holds the root layout, so the view ids start at 1, and mapBindings is asked for
		// five slots to match.
		VIEWS_WITH_IDS.put(ResourceIds.leading_icon, 1);
		VIEWS_WITH_IDS.put(ResourceIds.subtitle_text, 2);
		VIEWS_WITH_IDS.put(ResourceIds.title_text, 3);
		VIEWS_WITH_IDS.put(ResourceIds.trailing_icon, 4);
	}

	/**
	 * Bit set of pending binding updates, cleared by {@link #executeBindings()}.
	 */
	private long dirtyFlags = -1;

	private final ConstraintLayout rootLayout;

	private IconPairBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The casts must follow the table above: slot 1 is the leading icon, 4 the trailing icon,
		// 3 the title and 2 the subtitle.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public IconPairBindingImpl(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		// Reports every variable id as handled and stores nothing, since the layout declares no
		// variables.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to apply, so clearing the flag is all that ends the pending state.
			this.dirtyFlags = 0;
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
			this.dirtyFlags = 1;
		}
		requestRebind();
	}
}
