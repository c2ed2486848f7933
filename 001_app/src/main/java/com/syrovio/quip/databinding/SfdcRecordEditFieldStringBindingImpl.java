/*
 * Binds one editable string field of a record edit form: a label from the field info, an EditText
 * holding the binder's string value, an error line, a reset button and a clear button. Backgrounds
 * and text color come from the binder's error and edited state. Setters and binder property
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * and updates only the views whose inputs changed. Typed text flows back into the binder through
 * the inverse listener, and the two button clicks go through _internalCallbackOnClick to clear or
 * reset the binder's value.
 */
package com.syrovio.quip.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.syrovio.common.sfdc.model.SalesforceRecordFieldData;
import com.syrovio.common.sfdc.model.SalesforceRecordFieldInfo;
import com.syrovio.docs.editor.SfdcRecordEditFragment;
import com.syrovio.quip.R;
import com.syrovio.ui.BindingKt;

public class SfdcRecordEditFieldStringBindingImpl extends SfdcRecordEditFieldStringBinding implements com.syrovio.quip.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    /**
     * Once the full rebind installs it, this runs on each text change and copies the EditText's
     * current text into the binder, so the binder rather than the view holds the edited value.
     * With no binder set, the typed text stays only in the view.
     */
    private InverseBindingListener editFieldTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of binder.stringValue
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editFieldText);
            // localize variables for thread safety
            // binder
            com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder binder = mFieldBinder;
            // binder != null
            boolean binderJavaLangObjectNull = false;
            binderJavaLangObjectNull = (binder) != (null);
            if (binderJavaLangObjectNull) {
                binder.setStringValue(((java.lang.String) text));
            }
        }
    };

    /**
     * Bit layout: 0x1 means the binder was replaced or all its properties changed, 0x2 means
     * fieldInfo changed, 0x4/0x8/0x10/0x20 are single binder properties, and 0x40 is a full
     * rebind. Bits 0x80 to 0x400 are only set on the local copy inside executeBindings. The field
     * starts at all ones and the constructor narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    public SfdcRecordEditFieldStringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: index 0 is the root ConstraintLayout and 1 to 6 are the label,
        // error, background, edit text, clear button and reset button, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SfdcRecordEditFieldStringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the binder, in slot 0, is observed.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[4]
            );
        // Clears the binding tags the layout put on each view, once mapBindings has used them to
        // find the views.
        this.editFieldBackground.setTag(null);
        this.editFieldClearButton.setTag(null);
        this.editFieldError.setTag(null);
        this.editFieldLabel.setTag(null);
        this.editFieldReset.setTag(null);
        this.editFieldText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.syrovio.quip.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.syrovio.quip.generated.callback.OnClickListener(this, 2);
        // Called last so the first binding pass finds the callbacks and views already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask that tests incoming bits in executeBindings
                // includes 0x40, so this one bit forces every view to be rebound.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        // 9: fieldInfo, 6: fieldBinder
        if (9 == variableId) {
            setFieldInfo((com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldInfo) variable);
        }
        else if (6 == variableId) {
            setFieldBinder((com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * fieldInfo is not observed, so later changes inside it show only after this setter is called
     * again.
     */
    public void setFieldInfo(@Nullable com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldInfo FieldInfo) {
        this.mFieldInfo = FieldInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setFieldBinder(@Nullable com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder FieldBinder) {
        // Moves the slot 0 observation to the new binder so its property changes arrive through
        // onFieldChange; passing null leaves nothing observed.
        updateRegistration(0, FieldBinder);
        this.mFieldBinder = FieldBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldBinder((com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each binder property id to one dirty bit. Id 0 means all properties changed and sets
     * the same bit as replacing the binder, and ids this layout doesn't use return false so no
     * rebind is requested. The bits drive: 0x4 the error text and reset background (mask 0x45),
     * 0x8 reset visibility (0x49), 0x10 the edit text (0x51), 0x20 clear-button visibility (0x63).
     * Both 0x4 and 0x8 also feed the background and text color (0x4d).
     */
    private boolean onChangeFieldBinder(com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder FieldBinder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldInfo fieldInfo = mFieldInfo;
        com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder binder = mFieldBinder;
        java.lang.String fieldInfoDataInfoLabel = null;
        boolean clearable = false;

        // 0x63 covers a binder change, fieldInfo, the clear property and the full rebind;
        // clearable is needed for the clear button in each of these cases.
        if ((dirtyFlags & 0x63L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                // read fieldInfo.data.info.label
                SalesforceRecordFieldData fieldInfoData = null;
                if (fieldInfo != null) {
                    fieldInfoData = fieldInfo.getData();
                }
                SalesforceRecordFieldInfo fieldInfoDataInfo = null;
                if (fieldInfoData != null) {
                    fieldInfoDataInfo = fieldInfoData.getInfo();
                }
                if (fieldInfoDataInfo != null) {
                    fieldInfoDataInfoLabel = fieldInfoDataInfo.getLabel();
                }
            }
            if (fieldInfo != null) {
                clearable = fieldInfo.isClearable();
            }
            // Records which side of the clearable conditional applies: 0x400 means the clear
            // property must be read below, while 0x200 means the button is hidden no matter what.
            if (clearable) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }

        java.lang.String stringValue = null;
        java.lang.String error = null;
        boolean edited = false;
        boolean hasError = false;
        Drawable resetBackground = null;
        Drawable fieldBackground = null;
        int textColor = 0;
        // 0x5d is the union of 0x51 (text value) and 0x4d (error or edited state). Example: if
        // only binder property 46 changes, dirtyFlags is 0x10, so only stringValue is read and
        // only editFieldText is set; error, edited and the backgrounds keep their current values.
        if ((dirtyFlags & 0x5dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0 && binder != null) {
                stringValue = binder.getStringValue();
            }
            if ((dirtyFlags & 0x4dL) != 0) {
                if (binder != null) {
                    error = binder.getError();
                    edited = binder.getEdited();
                }
                // read binder.error != null
                hasError = error != null;
                // The reset background is rebuilt only when the error may have changed: a non-null
                // error, even an empty string, picks the error drawable, and otherwise the
                // modified drawable is used. With no binder, error stays null and edited stays
                // false.
                if ((dirtyFlags & 0x45L) != 0) {
                    dirtyFlags |= hasError ? 0x100L : 0x80L;
                    resetBackground = hasError
                            ? AppCompatResources.getDrawable(editFieldReset.getContext(), R.drawable.sfdc_edit_field_background_error)
                            : AppCompatResources.getDrawable(editFieldReset.getContext(), R.drawable.sfdc_edit_field_background_modified);
                }
                // Background and text color depend on both hasError and edited, so both are
                // recomputed whenever the error bit or the edited bit is dirty.
                fieldBackground = SfdcRecordEditFragment.Binder.getEditFieldBackground(this.getRoot().getContext(), hasError, edited);
                textColor = SfdcRecordEditFragment.Binder.getEditTextColor(hasError, edited);
            }
        }

        // read !binder.clear
        boolean notCleared = false;
        // The clear property is read only for clearable fields; a null binder counts as not
        // cleared.
        if ((dirtyFlags & 0x400L) != 0) {
            notCleared = !(binder != null ? binder.getClear() : false);
        }
        // the clear button shows only for clearable fields that are not cleared yet
        boolean clearButtonVisible = false;
        if ((dirtyFlags & 0x63L) != 0) {
            // Example: with clearable true and getClear() false the button is visible; with
            // clearable false it is hidden and the binder is never read.
            clearButtonVisible = clearable ? notCleared : false;
        }

        if ((dirtyFlags & 0x4dL) != 0) {
            ViewBindingAdapter.setBackground(this.editFieldBackground, fieldBackground);
            this.editFieldText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            BindingKt.bindVisibleWhenToVisibility(this.editFieldClearButton, clearButtonVisible);
        }
        // Click listeners and the text watcher are installed only on the full rebind from
        // invalidateAll, not on every pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.editFieldClearButton.setOnClickListener(mCallback11);
            this.editFieldReset.setOnClickListener(mCallback12);
            // Only the inverse listener is passed; the before, on and after text-change hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFieldText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFieldTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.editFieldError, error);
            BindingKt.bindPresentWhenVisibility(this.editFieldError, hasError);
            ViewBindingAdapter.setBackground(this.editFieldReset, resetBackground);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFieldLabel, fieldInfoDataInfoLabel);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            com.syrovio.ui.BindingKt.bindVisibleWhenToVisibility(this.editFieldReset, edited);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches. This means a value the inverse listener just pushed into the binder, once
            // echoed back, does not reset the caret.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editFieldText, stringValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            // Clear button: stores an empty string in the binder rather than null.
            case 1: {
                // localize variables for thread safety
                // binder
                com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder binder = mFieldBinder;
                // binder != null
                boolean binderJavaLangObjectNull = false;
                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {
                    binder.setStringValue("");
                }
                break;
            }
            // Reset button: hands the reset to the binder; any view refresh then comes through the
            // binder's property notifications and onFieldChange.
            case 2: {
                // localize variables for thread safety
                // binder
                com.syrovio.docs.editor.SfdcRecordEditViewModel.FieldBinder binder = mFieldBinder;
                // binder != null
                boolean binderJavaLangObjectNull = false;
                binderJavaLangObjectNull = (binder) != (null);
                if (binderJavaLangObjectNull) {
                    binder.resetField();
                }
                break;
            }
        }
    }
}
