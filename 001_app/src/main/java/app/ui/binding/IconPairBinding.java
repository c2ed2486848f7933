/*
 * Holds the four views of a row with a leading icon, a trailing icon, a title and a subtitle as
 * public final fields, each set once by the constructor. The class declares no binding variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

	public final ImageView leadingIcon;
	public final ImageView trailingIcon;
	public final TextView titleText;
	public final TextView subtitleText;


	protected IconPairBinding(final Object bindingComponent, final View rootView, final int localFieldCount,
							  final ImageView leadingIcon, final ImageView trailingIcon,
							  final TextView titleText, final TextView subtitleText) {
		super(bindingComponent, rootView, localFieldCount);
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
