/*
 * Base for a field row with a divider, a title and a subtitle view, holding the field info that
 * feeds the texts and a save-actions object; the concrete binding fills the texts from the field
 * info.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.editor2.RecordEditorViewModel;
import app.editor2.RecordFragment;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    protected RecordEditorViewModel.FieldInfo viewModel;
    protected RecordFragment.SaveActions presenter;

    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;

    protected TitleSubtitleBinding(
            Object component,
            View rootView,
            int localFieldCount,
            View view,
            TextView titleText,
            TextView subtitle) {
        super(component, rootView, localFieldCount);
        divider = view;
        this.titleText = titleText;
        subtitleText = subtitle;
    }
}
