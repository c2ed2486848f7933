/*
 * Declares the three views of a thumbnail layout (an image, a RecyclerView and a label) as public
 * final fields set once by the constructor. It holds no binding variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThumbnailBinding extends ViewDataBinding {

	public final ImageView image;
	public final RecyclerView recyclerView;
	public final TextView label;


	protected ThumbnailBinding(final Object bindingComponent, final View rootView, final int localFieldCount,
							   final ImageView image, final RecyclerView recyclerView, final TextView label) {
		super(bindingComponent, rootView, localFieldCount);
		this.image = image;
		this.recyclerView = recyclerView;
		this.label = label;
	}
}
