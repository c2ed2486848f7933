/*
 * Shows one summary entry as a badge image plus a title, and reports a tap on the whole row to the
 * listener. The setters record which variable changed in dirtyFlags and request a rebind.
 * executeBindings then reads the summary's name for the badge and its label for the title. Nothing
 * is observed, so the row changes only when a setter is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrovio.quip.BR;
import com.syrovio.quip.generated.callback.OnClickListener;
import app.editor2.StatusBadges;
import sfdc.picker.ObjectTypeFragment;
import sfdc.picker.FieldSummary;

public class ImageTextItemBindingImpl extends ImageTextItemBinding implements OnClickListener.Listener {
    // Mapping of resource references according to IDs
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both tables are null; views are found by slot only: 0 root layout, 1 image, 2 title.
     */
    private static final SparseIntArray viewsWithIds = null;

    // Views
    private final ConstraintLayout rootLayout;

    // Listeners
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 summary set, 0x2 listener set, 0x4 full refresh; the constructor's invalidateAll
     * replaces the -1 start value with 0x4.
     */
    private long dirtyFlags = -1L;

    private ImageTextItemBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(rootView);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (field count 0), so no change ever arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int arg, Object value) {
        // Any other id returns false.
        if (BR.salesforceObjectTypeInfo == arg) {
            setViewModel((FieldSummary) value);
        } else if (BR.sfdcObjectTypeClickHandler == arg) {
            setPresenter((ObjectTypeFragment.ObjectTypeListener) value);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(FieldSummary viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.salesforceObjectTypeInfo);
        requestRebind();
    }

    /**
     * Only 0x2 is set here, and no mask in executeBindings tests it, so changing the listener
     * refreshes no view; the tap reads whichever listener is current.
     */
    public void setPresenter(ObjectTypeFragment.ObjectTypeListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sfdcObjectTypeClickHandler);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The tap passes the current summary, which may be null, and is dropped while no listener
        // is set.
        final FieldSummary viewModel = this.viewModel;
        final ObjectTypeFragment.ObjectTypeListener presenter = this.presenter;
        if (presenter != null) {
            presenter.onObjectTypeClicked(viewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final FieldSummary viewModel = this.viewModel;
        String type = null;
        String title = null;
        // 5 is the summary bit or full refresh; a null summary leaves both name and label null,
        // which clears the title.
        if ((dirtyFlags & 5L) != 0L) {
            if (viewModel != null) {
                type = viewModel.getName();
                title = viewModel.getLabel();
            }
        }

        // The row listener is installed only on a full refresh.
        if ((dirtyFlags & 4L) != 0L) {
            // Set click listeners
            rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            StatusBadges.applyBadge(imageView, type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies both masks used in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public ImageTextItemBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, includes, viewsWithIds));
    }
}
