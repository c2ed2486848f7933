/*
 * Base for a selectable list row: keeps the field value, the pick listener and the selected name
 * for the concrete binding to compare and display.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.salesforce.field.FieldValue;
import sfdc.picker.RecordPickListener;

public abstract class ItemDetailBinding extends ViewDataBinding {
    protected FieldValue item;

    protected RecordPickListener handler;

    protected String selectedValue;

    protected ItemDetailBinding(
            Object component,
            View rootView,
            int localFieldCount) {
        super(component, rootView, localFieldCount);
    }
}
