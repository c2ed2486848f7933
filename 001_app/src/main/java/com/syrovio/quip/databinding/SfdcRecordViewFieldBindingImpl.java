/*
 * Binds one read-only record field row: the label goes in one TextView, the display value in
 * another, and the label color shows whether this field's name matches the selected field. Each of
 * the three setters stores its variable, sets a dirty bit and requests a rebind. executeBindings
 * then updates only what those bits affect. A tap anywhere on the row passes the field to the
 * click handler. Nothing is observed, so changes inside the field object show only after setField
 * is called again.
 */
package com.syrovio.quip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovio.common.sfdc.model.SalesforceRecordFieldInfo;
import com.syrovio.quip.R;

public class SfdcRecordViewFieldBindingImpl extends SfdcRecordViewFieldBinding implements com.syrovio.quip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 click handler, 0x2 selectedField, 0x4 field, 0x8 full rebind. 0x10 and 0x20 are
     * set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public SfdcRecordViewFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SfdcRecordViewFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.syrovio.quip.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 7: fieldClickHandler, 39: selectedField, 5: field
        if (7 == variableId) {
            setFieldClickHandler((com.syrovio.docs.editor.mentions.FieldClickHandler) variable);
        }
        else if (39 == variableId) {
            setSelectedField((String) variable);
        }
        else if (5 == variableId) {
            setField((com.syrovio.common.sfdc.model.SalesforceRecordFieldData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 appears in none of the masks in executeBindings, because the handler is read at tap
     * time and changing it needs no view update.
     */
    public void setFieldClickHandler(@Nullable com.syrovio.docs.editor.mentions.FieldClickHandler FieldClickHandler) {
        this.mFieldClickHandler = FieldClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setSelectedField(@Nullable String SelectedField) {
        this.mSelectedField = SelectedField;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setField(@Nullable com.syrovio.common.sfdc.model.SalesforceRecordFieldData Field) {
        this.mField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String selectedField = mSelectedField;
        com.syrovio.common.sfdc.model.SalesforceRecordFieldData field = mField;
        int colorSfdcSelectedItemTextSfdcMetadataText = 0;
        java.lang.String fieldInfoLabel = null;
        java.lang.String fieldDisplayValue = null;

        // 0xe covers selectedField, field and the full rebind, which are the inputs to the label
        // color.
        if ((dirtyFlags & 0xeL) != 0) {
            // read field.info
            SalesforceRecordFieldInfo fieldInfo = null;
            if (field != null) {
                fieldInfo = field.getInfo();
            }
            // read field.info.name
            java.lang.String fieldInfoName = null;
            if (fieldInfo != null) {
                fieldInfoName = fieldInfo.getName();
            }
            // read field.info.name.equals(selectedField)
            boolean fieldInfoNameSelectedField = false;
            // A null name never matches, and a non-null name compared with a null selectedField is
            // false. Example: name "Amount" with selectedField "Amount" picks
            // sfdc_selected_item_text; any other selection picks sfdc_metadata_text.
            if (fieldInfoName != null) {
                fieldInfoNameSelectedField = fieldInfoName.equals(selectedField);
            }
            if (fieldInfoNameSelectedField) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            colorSfdcSelectedItemTextSfdcMetadataText = (fieldInfoNameSelectedField?getColorFromResource(mboundView1, R.color.sfdc_selected_item_text):getColorFromResource(mboundView1, R.color.sfdc_metadata_text));
            // Label and display value depend only on the field, so changing selectedField alone
            // (0x2) recolors the label without setting its text again.
            if ((dirtyFlags & 0xcL) != 0) {
                if (fieldInfo != null) {
                    fieldInfoLabel = fieldInfo.getLabel();
                }
                if (field != null) {
                    fieldDisplayValue = field.getDisplayValue();
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // Installed once, on the full rebind.
                this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setTextColor(colorSfdcSelectedItemTextSfdcMetadataText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fieldInfoLabel);
            com.syrovio.docs.editor.mentions.BindingAdaptersKt.bindFieldValue(this.mboundView2, fieldDisplayValue);
        }
    }
    /**
     * sourceId is ignored because the row has one callback. The field is passed as stored,
     * possibly null, and nothing happens without a handler.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // field
        com.syrovio.common.sfdc.model.SalesforceRecordFieldData field = mField;
        // fieldClickHandler
        com.syrovio.docs.editor.mentions.FieldClickHandler fieldClickHandler = mFieldClickHandler;
        // fieldClickHandler != null
        boolean fieldClickHandlerJavaLangObjectNull = false;
        fieldClickHandlerJavaLangObjectNull = (fieldClickHandler) != (null);
        if (fieldClickHandlerJavaLangObjectNull) {
            fieldClickHandler.onClick(field);
        }
    }
}
