/*
 * Keeps an EditText, which is also the root view, in step with a MutableLiveData in both
 * directions and shows a hint. Setting the LiveData registers it in slot 0, so value changes mark
 * the text dirty and rebind. User edits go back through the inverse listener with setValue.
 * dirtyFlags records what changed and executeBindings applies only that.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.syrovio.quip.BR;

public class TextInputBindingImpl extends TextInputBinding {
    // Mapping of resource references according to IDs
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // Listeners
    private androidx.databinding.InverseBindingListener textListener =
            new androidx.databinding.InverseBindingListener() {
                // Each edit is written back as a String; with no LiveData set the edit stays only
                // in the view.
                @Override
                public void onChange() {
                    String fieldText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
                    androidx.lifecycle.MutableLiveData tlData = liveData;
                    if (tlData != null) {
                        tlData.setValue(fieldText);
                    }
                }
            };

    /**
     * Bits: 0x1 LiveData set or its value changed, 0x2 hint, 0x4 full refresh; the constructor's
     * invalidateAll replaces the -1 start value with 0x4.
     */
    private long dirtyFlags = -1L;

    private TextInputBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 1,
                (EditText) bindings[0]);
        this.inputField.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData liveData, int fieldChanged) {
        // Only _all sets a dirty bit; other ids return false.
        if (fieldChanged == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Only slot 0, the LiveData registered in setLiveData, is observed.
        if (index != 0) {
            return false;
        }
        return onLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int arg, Object value) {
        if (BR.searchString == arg) {
            // Returns true only for these two ids; a value of another type throws
            // ClassCastException at the cast.
            setLiveData((androidx.lifecycle.MutableLiveData) value);
        } else if (BR.hintText == arg) {
            setHint((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hintText);
        requestRebind();
    }

    @Override
    public void setLiveData(androidx.lifecycle.MutableLiveData liveData) {
        // Moves the slot 0 observation from the previous LiveData to this one, so its value
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, liveData);
        this.liveData = liveData;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.searchString);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.lifecycle.MutableLiveData liveData = this.liveData;
        final String hint = this.hint;
        String inputText = null;
        // 5 covers a LiveData change or full refresh; the LiveData must hold a String or null,
        // since another type throws at the cast, and a null LiveData empties the field.
        long textDirty = dirtyFlags & 5L;
        if (textDirty != 0L) {
            inputText = liveData != null
                    ? (String) liveData.getValue()
                    : null;
        }

        // 6 is the hint bit or full refresh; a null hint clears the hint.
        if ((dirtyFlags & 6L) != 0L) {
            inputField.setHint(hint);
        }
        if (textDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, inputText);
        }
        // Only the full refresh installs the watcher, so it is attached once per invalidateAll.
        if ((dirtyFlags & 4L) != 0L) {
            // Set text change listeners
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textListener);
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
            // 0x4 alone satisfies all three masks used in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public TextInputBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        // One slot is mapped: the EditText itself.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 1, includes, viewsWithIds));
    }
}
