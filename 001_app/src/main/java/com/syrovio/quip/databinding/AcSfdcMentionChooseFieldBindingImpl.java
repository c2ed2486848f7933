/*
 * Binds a layout whose RecyclerView shows a list of record field items. Two variables drive the
 * list: fieldData, a LiveData holding the list, and fieldItemBinding, which describes each row.
 * Setters and LiveData change events set bits in mDirtyFlags and request a rebind. executeBindings
 * then swaps the flags out under the lock and, if any tracked bit is set, resets the list adapter
 * with the current list value. Both fieldData and fieldItemBinding are read at rebind time; flag
 * bit 0x4 means a full invalidation.
 */
package com.syrovio.quip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrovio.quip.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class AcSfdcMentionChooseFieldBindingImpl extends AcSfdcMentionChooseFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header has an id but no binding expression. This entry puts it in slot 2 of the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.choose_field_header, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView sfdcRecordFields;

    public AcSfdcMentionChooseFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root at 0, the RecyclerView at 1 and the header
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AcSfdcMentionChooseFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, observes the fieldData LiveData.
        // This layout has no record container or filter box: the base's views stay null.
        super(bindingComponent, root, 1, null, null);
        this.sfdcRecordFields = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags left on the views by layout inflation marks them as bound.
        this.mboundView0.setTag(null);
        this.sfdcRecordFields.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits, so the 0x7 mask in executeBindings always
                // sees a full invalidation.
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
        // Id 4 routes to setFieldData and id 5 to setFieldItemBinding. Any other id returns false,
        // so the caller can tell that this layout does not use that variable.
        if (4 == variableId) {
            setFieldData((androidx.lifecycle.LiveData<java.util.List<com.syrovio.common.sfdc.model.SalesforceRecordFieldData>>) variable);
        }
        else if (5 == variableId) {
            setFieldItemBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<com.syrovio.common.sfdc.model.SalesforceRecordFieldData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFieldData(@Nullable androidx.lifecycle.LiveData<java.util.List<com.syrovio.common.sfdc.model.SalesforceRecordFieldData>> FieldData) {
        // Local field slot 0 observes the new LiveData and stops observing the previous one. Later
        // value changes arrive through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, FieldData);
        this.mFieldData = FieldData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setFieldItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<com.syrovio.common.sfdc.model.SalesforceRecordFieldData> FieldItemBinding) {
        this.mFieldItemBinding = FieldItemBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * These two setters only store their values. They set no dirty bit and request no rebind, and
     * setVariable never calls them, so they do not affect the views here.
     */
    public void setFieldSearchString(@Nullable androidx.lifecycle.MutableLiveData<String> FieldSearchString) {
        this.mFieldSearchString = FieldSearchString;
    }
    public void setIsLoading(@Nullable androidx.lifecycle.LiveData<Boolean> IsLoading) {
        this.mIsLoading = IsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldData((androidx.lifecycle.LiveData<java.util.List<com.syrovio.common.sfdc.model.SalesforceRecordFieldData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldData(androidx.lifecycle.LiveData<java.util.List<com.syrovio.common.sfdc.model.SalesforceRecordFieldData>> FieldData, int fieldId) {
        // fieldId 0 stands for a change of the whole observed object, which is what a LiveData
        // value update produces. Only that case marks fieldData dirty.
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
        // Taking and clearing the flags inside one lock means a setter that runs during this pass
        // leaves its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.syrovio.common.sfdc.model.SalesforceRecordFieldData>> fieldData = mFieldData;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.syrovio.common.sfdc.model.SalesforceRecordFieldData> fieldItemBinding = mFieldItemBinding;
        java.util.List<com.syrovio.common.sfdc.model.SalesforceRecordFieldData> fieldDataGetValue = null;

        // For example, setFieldItemBinding alone leaves dirtyFlags at 0x2. Since 0x2 & 0x7 is not
        // 0, the current list is read again and the adapter is rebuilt with both variables.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fieldData != null) {
                    // read fieldData.getValue()
                    fieldDataGetValue = fieldData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The three nulls leave the adapter, item ids and view holder factory unset. The item
            // callback lets list updates be diffed asynchronously instead of redrawing the whole
            // list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sfdcRecordFields, fieldItemBinding, fieldDataGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(com.syrovio.docs.editor.SfdcFieldDataItemCallback.INSTANCE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldData
        flag 1 (0x2L): fieldItemBinding
    flag mapping end*/
}
