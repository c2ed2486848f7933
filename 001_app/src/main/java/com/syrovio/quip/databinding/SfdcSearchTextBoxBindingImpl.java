/*
 * Binds a single search EditText two ways to a MutableLiveData<String> and also sets its hint.
 * Text typed into the box is written into the LiveData by the inverse listener. LiveData changes
 * mark bit 0x1, and executeBindings copies the value back into the box. The hint is a plain value,
 * updated only when setHintText is called.
 */
package com.syrovio.quip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class SfdcSearchTextBoxBindingImpl extends SfdcSearchTextBoxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener sfdcRecordSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchString.value
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sfdcRecordSearch);
            // localize variables for thread safety
            // searchString
            androidx.lifecycle.MutableLiveData<java.lang.String> searchString = mSearchString;
            // searchString != null
            boolean searchStringJavaLangObjectNull = false;
            searchStringJavaLangObjectNull = (searchString) != (null);
            if (searchStringJavaLangObjectNull) {
                searchString.setValue(text);
            }
        }
    };

    /**
     * Bits: 0x1 means the LiveData was replaced or its value changed, 0x2 is the hint, and 0x4 is
     * a full rebind.
     */
    private long mDirtyFlags = -1L;
    public SfdcSearchTextBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SfdcSearchTextBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the LiveData, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[0]
            );
        this.sfdcRecordSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38: searchString, 17: hintText
        if (38 == variableId) {
            setSearchString((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (17 == variableId) {
            setHintText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchString(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> SearchString) {
        // Moves the slot 0 observation to the new LiveData. Its value changes reach onFieldChange
        // only while the binding has a lifecycle owner set.
        updateLiveDataRegistration(0, SearchString);
        this.mSearchString = SearchString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable java.lang.String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a LiveData value change, and it sets the same bit as replacing the LiveData.
     */
    private boolean onChangeSearchString(androidx.lifecycle.MutableLiveData<java.lang.String> SearchString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> searchString = mSearchString;
        // read searchString.value
        java.lang.String searchStringValue = null;
        java.lang.String hintText = mHintText;

        // Example: typing "ac" calls setValue("ac"), which marks 0x1; the next pass reads "ac",
        // and setText finds the box already holds it, so the caret stays put.
        if ((dirtyFlags & 0x5L) != 0) {
            if (searchString != null) {
                searchStringValue = searchString.getValue();
            }
        }
        // 0x6 means the hint changed or a full rebind is due.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sfdcRecordSearch.setHint(hintText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sfdcRecordSearch, searchStringValue);
        }
        // Only on the full rebind; later passes leave the watcher in place.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sfdcRecordSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sfdcRecordSearchandroidTextAttrChanged);
        }
    }
}
