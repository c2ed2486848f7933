/*
 * Shows one field value as a title and subtitle row, colours the title to mark whether the field
 * matches the selected name, and reports taps to the pick listener. Three setters record dirty
 * bits and request a rebind; executeBindings derives the highlight colour and texts from only the
 * bits that changed. Nothing is observed, so updates come solely through the setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syrovio.quip.BR;
import com.syrovio.quip.generated.callback.OnClickListener;
import app.config.ColorResources;
import app.salesforce.field.FieldValue;
import app.salesforce.field.RecordFieldInfo;
import sfdc.picker.BindingAdaptersKt;
import sfdc.picker.RecordPickListener;

public class ItemDetailBindingImpl extends ItemDetailBinding implements OnClickListener.Listener {
    // Mapping of resource references according to IDs
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // Views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;

    // Listeners
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 handler, 0x2 selected name, 0x4 item, 0x8 full refresh; 16/32 record the
     * unselected or selected branch. The constructor's invalidateAll replaces the -1 start value
     * with 0x8.
     */
    private long dirtyFlags = -1L;

    /**
     * Slots from mapBindings: 0 root LinearLayout, 1 title, 2 subtitle.
     */
    private ItemDetailBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(rootView);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int arg, Object value) {
        // Other ids return false.
        if (BR.fieldClickHandler == arg) {
            setHandler((RecordPickListener) value);
        } else if (BR.selectedField == arg) {
            setSelectedValue((String) value);
        } else if (BR.field == arg) {
            setItem((FieldValue) value);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(FieldValue fieldValue) {
        this.item = fieldValue;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.field);
        requestRebind();
    }

    /**
     * No mask in executeBindings tests the handler bit; the handler is read only when the row is
     * tapped.
     */
    public void setHandler(RecordPickListener handler) {
        this.handler = handler;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldClickHandler);
        requestRebind();
    }

    public void setSelectedValue(String value) {
        this.selectedValue = value;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedField);
        requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The current item, possibly null, goes to the handler; with no handler the tap is
        // ignored.
        final FieldValue fieldValue = this.item;
        final RecordPickListener handler = this.handler;
        if (handler != null) {
            handler.onRecordPicked(fieldValue);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final String selectedValue = this.selectedValue;
        final FieldValue item = this.item;
        String title = null;
        String subtitle = null;
        int itemState = 0;
        int color = 0;
        RecordFieldInfo fieldInfo = null;
        // 14 covers full refresh, item and selected name, the inputs of the highlight.
        long highlightDirty = dirtyFlags & 14L;
        if (highlightDirty != 0L) {
            fieldInfo = item != null ? item.getInfo() : null;
            // Highlight item if its name equals selectedValue
            boolean selected = false;
            String type = fieldInfo != null ? fieldInfo.getName() : null;
            if (type != null) {
                // A null selected value never matches, and an item with no info or name stays
                // unselected; for example name "Amount" with selected value "Amount" picks
                // colorSelected, while "amount" does not, as equals is case-sensitive.
                selected = type.equals(selectedValue);
            }
            if (highlightDirty != 0L) {
                if (selected) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (selected) {
                itemState = ColorResources.colorSelected;
            } else {
                itemState = ColorResources.colorUnselected;
            }
            // Resolves the colour resource through the title view's context.
            color = ViewDataBinding.getColorFromResource(titleText, itemState);
            // 12 (full refresh or item) limits the text lookup; when only the selected name
            // changed (0x2), the texts are neither read nor written, so the previous title and
            // subtitle stay.
            if ((dirtyFlags & 12L) != 0L) {
                title =
                        fieldInfo != null
                                ? fieldInfo.getLabel()
                                : null;
                subtitle =
                        item != null
                                ? item.getDisplayValue()
                                : null;
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The row listener is installed once per full refresh.
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 14L) != 0L) {
            titleText.setTextColor(color);
        }
        if ((dirtyFlags & 12L) != 0L) {
            // Title text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);

            // The subtitle goes through the bindFieldValue adapter instead of a plain setText.
            com.syrovio.docs.editor.mentions.BindingAdaptersKt.bindFieldValue(subtitleText, subtitle);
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
            // 0x8 alone satisfies all three masks used in executeBindings.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public ItemDetailBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        // Three slots are mapped: root, title and subtitle.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, includes, viewsWithIds));
    }
}
