/*
 * Keeps one View's visibility in step with a LiveData<Boolean>. The setter and the LiveData change
 * callback set dirty bits under the instance lock and ask for a rebind. executeBindings later
 * takes and clears those bits and hands the current value to bindPresentWhenVisibility.
 */
package com.syrovio.quip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

/**
 * Binds sfdc_loading_record: its progress bar (binding_1) is shown while isProgressBarLoading
 * holds true and gone otherwise. Flags: 0x1 isProgressBarLoading replaced or changed, 0x2 full
 * rebind.
 */
public class SfdcLoadingRecordBindingImpl extends SfdcLoadingRecordBinding {

    @NonNull
    private final View mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public SfdcLoadingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SfdcLoadingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass even if no variable is ever set, so bindPresentWhenVisibility still
        // runs once, with a null value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.syrovio.quip.BR.isProgressBarLoading == variableId) {
            setIsProgressBarLoading((LiveData<Boolean>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsProgressBarLoading(@Nullable LiveData<Boolean> IsProgressBarLoading) {
        // Moves observation in slot 0 from the previous LiveData to this one. LiveData changes
        // only arrive once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, IsProgressBarLoading);
        this.mIsProgressBarLoading = IsProgressBarLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrovio.quip.BR.isProgressBarLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and LiveData changes come in with field id 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change made during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            LiveData<Boolean> isProgressBarLoading = mIsProgressBarLoading;
            com.syrovio.ui.BindingKt.bindPresentWhenVisibility(this.mboundView1,
                isProgressBarLoading != null ? isProgressBarLoading.getValue() : null);
        }
    }
}
