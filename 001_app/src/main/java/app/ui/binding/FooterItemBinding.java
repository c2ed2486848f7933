/*
 * Abstract binding for a footer item layout that exposes a separator, an icon and a label as
 * public final view fields. It also keeps two Boolean flags, a SelectionListener and an export
 * entry as protected inputs for a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.editor2.SelectionListener;
import app.proto.ExportProto;

public abstract class FooterItemBinding extends ViewDataBinding {
   public final ImageView iconView;
   public final TextView labelView;
   public final View separator;
   protected Boolean firstFlag;
   protected Boolean secondFlag;
   protected SelectionListener dataSource;
   protected ExportProto.Record.Section.Entry state;

   /**
    * Only stores the three view references and forwards localFieldCount to the base class.
    */
   protected FooterItemBinding(Object bindingComponent, View root, int localFieldCount, View separator, ImageView iconView, TextView labelView) {
      super(bindingComponent, root, localFieldCount);
      this.separator = separator;
      this.iconView = iconView;
      this.labelView = labelView;
   }
}
