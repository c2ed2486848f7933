/*
 * Base for an editable field row. It holds the field info and field model variables, plus the six
 * views the row binds: a background, a leading and a trailing icon, a title, helper text and an
 * input. The concrete subclass passes the views in from its slot array and reads both variables
 * when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.editor2.RecordEditorViewModel;

/**
 * Record item text input views. Used for binding a {@link RecordEditorViewModel.FieldInfo} to a view.
 */
public abstract class EditFieldBinding extends ViewDataBinding {
    /**
     * The field info supplies the helper label and the editable state; the field model supplies
     * text, placeholder and value state, and receives user edits.
     */
    protected RecordEditorViewModel.FieldInfo viewModel;
    protected RecordEditorViewModel.FieldModel presenter;

    // Views
    public final View background;
    public final ImageView leadingIcon;
    public final TextView titleText;
    public final TextView helperText;
    public final ImageView trailingIcon;
    public final EditText inputField;

    protected EditFieldBinding(Object component,
                            View rootView,
                            int localFieldCount,
                            View view,
                            ImageView leadingIcon,
                            TextView titleText,
                            TextView helperText,
                            ImageView trailingIcon,
                            EditText editText) {
        super(component, rootView, localFieldCount);
        this.background = view;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.helperText = helperText;
        this.trailingIcon = trailingIcon;
        this.inputField = editText;
    }
}
