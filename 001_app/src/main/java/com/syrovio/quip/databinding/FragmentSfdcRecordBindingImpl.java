/*
 * Binds a record screen to three variables that feed its views: an interactions object, a LiveData
 * holding the record summary, and an item binding for the field list. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed: the header text, the
 * type label, the object-type icon, the field RecyclerView and the edit button's visibility. The
 * record LiveData is observed as local field 0, so a new value marks bit 0x1 through
 * onFieldChange. The back and edit buttons route their clicks into _internalCallbackOnClick with
 * ids 1 and 2.
 */
package com.syrovio.quip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovio.quip.R;

public class FragmentSfdcRecordBindingImpl extends FragmentSfdcRecordBinding implements com.syrovio.quip.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the menu button's view id to slot 7 of the bindings array, so mapBindings finds that
     * view by id; the views in slots 1 to 6 are the ones cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sfdc_record_menu_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One shared listener for the edit button; its id 2 selects interactions.edit() in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener editClickListener;
    /**
     * One shared listener for the back button; its id 1 selects interactions.back() in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener backClickListener;

    public FragmentSfdcRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into an 8-slot array, the root in slot 0 plus seven child
        // views, and hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSfdcRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: slot 0 for recordData and slot 1 for
        // state, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            );
        // The tags were only needed so that mapBindings could locate these views, so they are
        // cleared once the views are held in fields.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sfdcRecordEditButton.setTag(null);
        this.sfdcRecordFields.setTag(null);
        this.sfdcRecordHeader.setTag(null);
        this.sfdcRecordIcon.setTag(null);
        this.sfdcRecordTypeHeader.setTag(null);
        // Links this binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        editClickListener = new com.syrovio.quip.generated.callback.OnClickListener(this, 2);
        backClickListener = new com.syrovio.quip.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind. The listener fields must already be assigned at this point,
        // because the full bind installs them on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the full-rebind bit 0x10 instead of ORing it in.
                // Every mask that executeBindings tests includes 0x10, so every view is refreshed
                // on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setInteractions((com.syrovio.docs.editor.SfdcRecordFragment.Interactions) variable);
        }
        else if (34 == variableId) {
            setRecordData((androidx.lifecycle.LiveData<com.syrovio.common.sfdc.model.SalesforceRecordSummary>) variable);
        }
        else if (12 == variableId) {
            setFieldItemBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<com.syrovio.common.sfdc.model.SalesforceRecordFieldData>) variable);
        }
        else if (45 == variableId) {
            setState((androidx.lifecycle.LiveData<com.syrovio.docs.editor.RecordViewState>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInteractions(@Nullable com.syrovio.docs.editor.SfdcRecordFragment.Interactions Interactions) {
        this.mInteractions = Interactions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setRecordData(@Nullable androidx.lifecycle.LiveData<com.syrovio.common.sfdc.model.SalesforceRecordSummary> recordData) {
        // Moves the observation in slot 0 from any earlier LiveData to this one before storing it,
        // so changes in the old source stop marking this binding dirty.
        updateLiveDataRegistration(0, recordData);
        this.mRecordData = recordData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFieldItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<com.syrovio.common.sfdc.model.SalesforceRecordFieldData> fieldItemBinding) {
        // Bit 0x8 appears only in the 0x19 mask, so a new item binding resets the field list
        // adapter and leaves the header views alone.
        this.mFieldItemBinding = fieldItemBinding;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable androidx.lifecycle.LiveData<com.syrovio.docs.editor.RecordViewState> state) {
        // state is not bound to any view
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordData((androidx.lifecycle.LiveData<com.syrovio.common.sfdc.model.SalesforceRecordSummary>) object, fieldId);
            case 1 :
                return onChangeState((androidx.lifecycle.LiveData<com.syrovio.docs.editor.RecordViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordData(androidx.lifecycle.LiveData<com.syrovio.common.sfdc.model.SalesforceRecordSummary> RecordData, int fieldId) {
        // A LiveData reports each new value with fieldId 0, meaning the whole value changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.LiveData<com.syrovio.docs.editor.RecordViewState> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means that a setter running during
            // this pass leaves fresh bits behind for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrovio.docs.editor.SfdcRecordFragment.Interactions interactions = mInteractions;
        com.syrovio.common.sfdc.model.SalesforceRecordSummary recordDataGetValue = null;
        java.lang.String recordDataTypeLabel = null;
        boolean interactionsIsEditEnabled = false;
        com.syrovio.common.sfdc.model.RecordId recordDataSalesforceRecordId = null;
        java.util.List<com.syrovio.common.sfdc.model.SalesforceRecordFieldData> recordDataFieldData = null;
        androidx.lifecycle.LiveData<com.syrovio.common.sfdc.model.SalesforceRecordSummary> recordData = mRecordData;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.syrovio.common.sfdc.model.SalesforceRecordFieldData> fieldItemBinding = mFieldItemBinding;
        java.lang.String recordDataSalesforceRecordIdObjectType = null;
        java.lang.String recordDataName = null;

        // Mask 0x14 means interactions changed or a full rebind is due. A null interactions leaves
        // isEditEnabled false, and that false goes to the visibility adapter.
        if ((dirtyFlags & 0x14L) != 0) {



                if (interactions != null) {
                    // read interactions.isEditEnabled()
                    interactionsIsEditEnabled = interactions.isEditEnabled();
                }
        }
        // Mask 0x19 covers recordData, fieldItemBinding and full rebind, because the list adapter
        // needs both the item binding and the field data. Each read is null-guarded: a null
        // LiveData, a null value or a null record id leaves the values that depend on it null.
        if ((dirtyFlags & 0x19L) != 0) {


                if (recordData != null) {
                    // read recordData.getValue()
                    recordDataGetValue = recordData.getValue();
                }


                if (recordDataGetValue != null) {
                    // read recordData.getValue().getSalesforceRecordId()
                    recordDataSalesforceRecordId = recordDataGetValue.getSalesforceRecordId();
                    // read recordData.getValue().getFieldData()
                    recordDataFieldData = recordDataGetValue.getFieldData();
                    // read recordData.getValue().getTypeLabel()
                    recordDataTypeLabel = recordDataGetValue.getTypeLabel();
                    // read recordData.getValue().getName()
                    recordDataName = recordDataGetValue.getName();
                }


                if (recordDataSalesforceRecordId != null) {
                    // read recordData.getValue().getSalesforceRecordId().getObjectType()
                    recordDataSalesforceRecordIdObjectType = recordDataSalesforceRecordId.getObjectType();
                }
        }
        // The listeners never change after construction, so they are installed only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.sfdcRecordEditButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.syrovio.ui.BindingKt.bindVisibleWhenToVisibility(this.sfdcRecordEditButton, interactionsIsEditEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The field list and its item binding are passed together with an AsyncDifferConfig
            // built from SfdcFieldDataItemCallback.INSTANCE, so updated lists are diffed
            // asynchronously rather than rebuilt.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sfdcRecordFields, fieldItemBinding, recordDataFieldData, null, null, null, me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(com.syrovio.docs.editor.SfdcFieldDataItemCallback.INSTANCE));
        }
        // Mask 0x11 leaves out 0x8. Example: flags of 0x8 alone enter only the 0x19 steps, so the
        // adapter is reset while the name, icon and type label stay as they are.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sfdcRecordHeader, recordDataName);
            com.syrovio.docs.editor.BindingAdaptersKt.bindSalesforceObjectTypeIcon(this.sfdcRecordIcon, recordDataSalesforceRecordIdObjectType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sfdcRecordTypeHeader, recordDataTypeLabel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // interactions
        com.syrovio.docs.editor.SfdcRecordFragment.Interactions interactions = mInteractions;
        // interactions != null
        boolean interactionsJavaLangObjectNull = false;



        // A click that arrives while interactions is null is dropped. Otherwise sourceId picks the
        // action set up in the constructor: 1 for back, 2 for edit.
        interactionsJavaLangObjectNull = (interactions) != (null);
        if (interactionsJavaLangObjectNull) {

            switch(sourceId) {
                case 2: {
                    interactions.edit();
                    break;
                }
                case 1: {
                    interactions.back();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordData
        flag 1 (0x2L): state
        flag 2 (0x4L): interactions
        flag 3 (0x8L): fieldItemBinding
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
