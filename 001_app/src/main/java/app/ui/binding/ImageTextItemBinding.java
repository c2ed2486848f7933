/*
 * Holds the image and title views of a list row together with the row's summary model and click
 * listener; the concrete subclass stores both variables through its setters and reads them when
 * binding and on clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sfdc.picker.ObjectTypeFragment;
import sfdc.picker.FieldSummary;

/**
 * Record item image/text
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {
    protected FieldSummary viewModel;
    protected ObjectTypeFragment.ObjectTypeListener presenter;

    public final ImageView imageView;
    public final TextView titleText;

    protected ImageTextItemBinding(
            Object component,
            View rootView,
            int localFieldCount,
            ImageView imageView,
            TextView titleText) {
        super(component, rootView, localFieldCount);

        this.imageView = imageView;
        this.titleText = titleText;
    }
}
