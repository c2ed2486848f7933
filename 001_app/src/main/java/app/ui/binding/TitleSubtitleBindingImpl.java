/*
 * Shows a record field's label as the title and its display value as the subtitle, above a divider
 * that is located but never bound. Setting the field info marks bit 0x2 and requests a rebind;
 * executeBindings then rewrites both texts. The save-actions object is only stored; no view reads
 * it here, and nothing is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.config.ResourceIds;
import app.editor2.RecordEditorViewModel;
import app.editor2.RecordFragment;
import app.salesforce.field.FieldValue;
import app.salesforce.field.RecordFieldInfo;
import com.syrovio.quip.BR;

public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {
    // Mapping of resource references according to IDs
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the divider's resource id to slot 3 so that mapBindings finds it by id; slots 0 to 2
     * are the root layout, title and subtitle.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x2 field info set, 0x4 full refresh; the constructor's invalidateAll replaces the -1
     * start value with 0x4.
     */
    private long dirtyFlags = -1L;

    // Root layout
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(ResourceIds.divider, 3);
    }

    private TitleSubtitleBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0,
                (View) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered (field count 0), so no change arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int idx, Object value) {
        // Other ids return false.
        if (BR.interactions == idx) {
            setPresenter((RecordFragment.SaveActions) value);
        } else if (BR.fieldInfo == idx) {
            setViewModel((RecordEditorViewModel.FieldInfo) value);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(RecordEditorViewModel.FieldInfo fieldInfo) {
        this.viewModel = fieldInfo;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fieldInfo);
        requestRebind();
    }

    public void setPresenter(RecordFragment.SaveActions presenter) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads this value.
        this.presenter = presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final RecordEditorViewModel.FieldInfo fieldInfo = this.viewModel;
        String title = null;
        String subtitle = null;
        FieldValue fieldValue;
        // 6 is the field info bit or full refresh.
        if ((dirtyFlags & 6L) != 0L) {
            fieldValue =
                    fieldInfo != null
                            ? fieldInfo.getData()
                            : null;

            // Default values for view are title/subtitle values from 'fieldInfo'
            RecordFieldInfo recordFieldInfo = fieldValue != null ? fieldValue.getInfo() : null;
            // A value with info sets both texts; a value whose info is null shows the subtitle and
            // clears the title; a null field info clears both.
            if (fieldValue != null) {
                subtitle = fieldValue.getDisplayValue();
                if (recordFieldInfo != null) {
                    title = recordFieldInfo.getLabel();
                }
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subtitle);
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
            // 0x4 alone satisfies the only mask used in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public TitleSubtitleBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        // Four slots are mapped, the last being the divider found through viewsWithIds.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, includes, viewsWithIds));
    }
}
