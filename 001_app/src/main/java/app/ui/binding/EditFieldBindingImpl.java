/*
 * Binds one editable record field to a ConstraintLayout row with a title, helper text, background,
 * leading clear icon, trailing toggle icon and text input. The field info gives the helper label
 * and whether the field is editable. The field model gives the text, placeholder and value state,
 * and its property changes are observed through slot 0. Each setter or observed change ORs a bit
 * into dirtyFlags and requests a rebind; executeBindings takes and clears those bits, then
 * refreshes only the views whose inputs changed. User typing and icon clicks flow back into the
 * field model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrovio.quip.BR;
import com.syrovio.quip.generated.callback.OnClickListener;
import app.config.DrawableIds;
import app.editor2.RecordEditorViewModel;
import app.editor2.RecordFragment;
import app.salesforce.field.FieldValue;
import app.salesforce.field.RecordFieldInfo;
import app.ui2.ViewBindingsKt;

/**
 * Click source ids used here: 1 is the clear listener on the leading icon and 2 is the toggle
 * listener on the trailing icon; both arrive in _internalCallbackOnClick.
 */
public class EditFieldBindingImpl extends EditFieldBinding implements OnClickListener.Listener {
    // Mapping of resource references according to IDs
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both tables are null, so no included layouts are mapped and every bound view is found by its
     * slot in the array from mapBindings.
     */
    private static final SparseIntArray viewsWithIds = null;

    // Views
    private final ConstraintLayout rootLayout;

    // Listeners
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener toggleClickListener;

    private androidx.databinding.InverseBindingListener textListener =
            new androidx.databinding.InverseBindingListener() {
                // Two-way text path: each user edit reads the field's current text and hands it to
                // the field model; while no field model is set the edit stays only in the view.
                @Override
                public void onChange() {
                    String fieldText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
                    RecordEditorViewModel.FieldModel fm = presenter;
                    if (fm != null) {
                        fm.setText(fieldText);
                    }
                }
            };

    /**
     * Bits: 0x1 field model replaced or all its properties changed, 0x2 field info set, 0x4 error,
     * 0x8 edited, 0x10 stringValue, 0x20 clear, 0x40 full refresh; 128/256 and 512/1024 record the
     * message and editable branches taken in one pass. The constructor's invalidateAll replaces
     * the -1 start value with 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * Slots from mapBindings: 0 root layout, 1 helper text, 2 title, 3 background, 4 input, 5
     * leading icon, 6 trailing icon.
     */
    private EditFieldBindingImpl(androidx.databinding.DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 1,
                (View) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (ImageView) bindings[6],
                (EditText) bindings[4]);
        // Clears the lookup tag each view carried once mapBindings has located it.
        this.background.setTag(null);
        this.leadingIcon.setTag(null);
        this.titleText.setTag(null);
        this.helperText.setTag(null);
        this.trailingIcon.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // The ids 1 and 2 given here pick the branch taken in _internalCallbackOnClick.
        clearClickListener = new OnClickListener(this, 1);
        toggleClickListener = new OnClickListener(this, 2);
        // Sets only the full refresh bit, so the first pass fills every view and installs the
        // listeners.
        invalidateAll();
    }

    /**
     * Maps a field model property id to its dirty bit and returns true so a rebind follows; for
     * example BR.error sets 0x4, which the 77 and 69 masks pick up to refresh the title, trailing
     * icon, background and text colour.
     */
    private boolean onFieldModelChanged(RecordEditorViewModel.FieldModel fm, int fieldChanged) {
        // Any other id returns false.
        if (fieldChanged == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldChanged == BR.error) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldChanged == BR.edited) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldChanged == BR.stringValue) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldChanged == BR.clear) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Only slot 0, the field model registered in setPresenter, is observed.
        if (index != 0) {
            return false;
        }
        return onFieldModelChanged((RecordEditorViewModel.FieldModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int arg, Object value) {
        // Returns true only for the two ids this layout uses, after handing the value to its
        // setter; a value of the wrong type throws ClassCastException at the cast.
        if (BR.fieldInfo == arg) {
            setViewModel((RecordEditorViewModel.FieldInfo) value);
        } else if (BR.fieldBinder == arg) {
            setPresenter((RecordEditorViewModel.FieldModel) value);
        } else {
            return false;
        }
        return true;
    }


    public void setPresenter(RecordEditorViewModel.FieldModel fm) {
        // Moves the slot 0 observation from the previous field model to this one, so property
        // changes of the new model reach onFieldChange.
        updateRegistration(0, fm);
        this.presenter = fm;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldBinder);
        requestRebind();
    }

    public void setViewModel(RecordEditorViewModel.FieldInfo fieldInfo) {
        // The field info is not observed; views that depend on it update only when this setter is
        // called again.
        this.viewModel = fieldInfo;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fieldInfo);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both actions go through the field model and do nothing while none is set.
        if (sourceId == 1) {
            // Clear text field
            RecordEditorViewModel.FieldModel fm = presenter;
            if (fm != null) {
                fm.setText("");
            }
        } else if (sourceId == 2) {
            RecordEditorViewModel.FieldModel fm = presenter;
            if (fm != null) {
                fm.commit();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the bits under the lock, so a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final RecordEditorViewModel.FieldInfo fieldInfo = this.viewModel;
        final RecordEditorViewModel.FieldModel fm = this.presenter;
        String fieldLabel = null;
        boolean editable = false;
        // 99 covers full refresh, clear, field info and field model replacement, the inputs that
        // decide editability and the clear icon.
        long editableDirty = dirtyFlags & 99L;
        if (editableDirty != 0L) {
            // 66 (full refresh or field info) limits the label lookup; a null field info, value or
            // type leaves the label null, which empties the helper text.
            if ((dirtyFlags & 66L) != 0L) {
                FieldValue fieldValue =
                        fieldInfo != null
                                ? fieldInfo.getData()
                                : null;
                RecordFieldInfo fieldType =
                        fieldValue != null ? fieldValue.getInfo() : null;
                if (fieldType != null) {
                    fieldLabel = fieldType.getLabel();
                }
            }

            // A missing field info counts as not editable.
            editable = fieldInfo != null ? fieldInfo.isEditable() : false;
            if (editableDirty != 0L) {
                // The 1024 bit set here is what allows notEmpty below to be computed.
                if (editable) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        }

        boolean actionVisible = false;
        boolean hasMessage = false;
        Drawable trailingIconImage = null;
        Drawable inputBg = null;
        int textColor = 0;
        String inputText = null;
        String messageText = null;
        // 93 covers full refresh, field model replacement, error, edited and stringValue. For
        // example, a stringValue change sets 0x10: 0x10 & 81 is nonzero, so the input text is
        // reloaded, while 0x10 & 77 and 0x10 & 99 are zero, so the background, icons and clear
        // icon stay as they were.
        if ((dirtyFlags & 93L) != 0L) {
            // Input field text
            if ((dirtyFlags & 81L) != 0L && fm != null) {
                inputText = fm.getText();
            }
            if ((dirtyFlags & 77L) != 0L) {
                if (fm != null) {
                    messageText = fm.getPlaceholder();
                    actionVisible = fm.hasValue();
                }
                // A non-null placeholder counts as a message; with no field model the message
                // stays null and both flags stay false.
                hasMessage = messageText != null;
                if ((dirtyFlags & 69L) != 0L) {
                    if (hasMessage) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // With a message the trailing icon gets the checked drawable, otherwise the
                // unchecked one.
                if ((dirtyFlags & 69L) != 0L) {
                    if (hasMessage) {
                        trailingIconImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(trailingIcon.getContext(), DrawableIds.checkedIcon);
                    } else {
                        trailingIconImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(trailingIcon.getContext(), DrawableIds.uncheckedIcon);
                    }
                }
                // Background and text color depend on the message and action state
                inputBg = RecordFragment.StatusColors.badgeDrawable(getRoot().getContext(), hasMessage, actionVisible);
                textColor = RecordFragment.StatusColors.badgeColor(hasMessage, actionVisible);
            }
        }

        // The clear icon shows only for editable fields that are not empty
        boolean notEmpty = (dirtyFlags & 1024L) != 0L
                ? !(fm != null ? android.text.TextUtils.isEmpty(fm.getText()) : false)
                : false;
        // notEmpty is true only when this pass found the field editable (bit 1024) and a field
        // model with non-empty text; for example an editable field with text "abc" shows the clear
        // icon, and one with text "" hides it.
        long clearDirty = dirtyFlags & 99L;
        // This evaluates as (clearDirty != 0 && editable) ? notEmpty : false.
        boolean clearVisible = clearDirty != 0L && editable ? notEmpty : false;

        // Background and text colour are written together whenever the message or value state
        // could have changed.
        if ((dirtyFlags & 77L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(background, inputBg);
            inputField.setTextColor(textColor);
        }

        if (clearDirty != 0L) {
            ViewBindingsKt.setVisibleOrInvisible(leadingIcon, clearVisible);
        }

        // Only the full refresh bit installs the listeners, so they are set once per invalidateAll
        // rather than on every change.
        if ((dirtyFlags & 64L) != 0L) {
            // Set click and text change listeners
            leadingIcon.setOnClickListener(clearClickListener);
            trailingIcon.setOnClickListener(toggleClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textListener);
        }
        // The title shows the placeholder text, and its visibility follows hasMessage.
        if ((dirtyFlags & 69L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, messageText);
            ViewBindingsKt.setVisibleOrGone(titleText, hasMessage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(trailingIcon, trailingIconImage);
        }
        if ((dirtyFlags & 66L) != 0L) {
            // Helper text
            androidx.databinding.adapters.TextViewBindingAdapter.setText(helperText, fieldLabel);
        }
        // 73 (full refresh, model replacement or edited) drives the trailing icon's visibility
        // from the model's hasValue.
        if ((dirtyFlags & 73L) != 0L) {
            ViewBindingsKt.setVisibleOrInvisible(trailingIcon, actionVisible);
        }
        // With no field model the input text is null and the field is emptied.
        if ((dirtyFlags & 81L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, inputText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        // Replaces the bits rather than adding to them; every mask tested in executeBindings
        // includes 0x40, so this one bit refreshes every view.
        synchronized(this) {
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public EditFieldBindingImpl(androidx.databinding.DataBindingComponent component, View rootView) {
        // Seven slots are mapped, matching the indexes the private constructor reads.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, includes, viewsWithIds));
    }
}
