/*
 * Base for a row that shows an icon and a label for one mention item. The subclass setters write
 * the item and click-listener fields, which are read when bindings run or when the row is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sfdc.picker.MentionData;
import sfdc.picker.MentionPickerFragment;

public abstract class ImageTextBinding extends ViewDataBinding {

	protected MentionData item;
	protected MentionPickerFragment.MentionClickListener mentionClickListener;

	public final ImageView icon;
	public final TextView label;

	protected ImageTextBinding(final Object bindingComponent, final View rootView, final int localFieldCount,
							   final ImageView icon, final TextView label) {
		super(bindingComponent, rootView, localFieldCount);
		this.icon = icon;
		this.label = label;
	}
}
