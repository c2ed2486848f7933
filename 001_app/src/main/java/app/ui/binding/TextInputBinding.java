/*
 * Base for a single text field bound both ways to a MutableLiveData, together with a hint string;
 * subclasses implement the two setters that store these values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/** An editable text input bound to live data */
public abstract class TextInputBinding extends ViewDataBinding {

    protected androidx.lifecycle.MutableLiveData liveData;

    protected String hint;

    // Views
    public final EditText inputField;

    protected TextInputBinding(
            Object component,
            View rootView,
            int localFieldCount,
            EditText inputField) {
        super(component, rootView, localFieldCount);
        this.inputField = inputField;
    }

    public abstract void setHint(String hint);
    public abstract void setLiveData(androidx.lifecycle.MutableLiveData liveData);
}
