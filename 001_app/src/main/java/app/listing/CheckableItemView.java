/*
 * Creates and fills list rows whose root view is a single TextView. create inflates the checkable
 * layout and stores a ViewHolder as the view's tag. bind reads that tag back to set the text and
 * colour, and shows a tinted check icon at the right end when the item is checked. bind casts the
 * tag, so it must only receive views made by create.
 */
package app.listing;

import app.config.ColorResources;
import app.config.DrawableIds;
import app.config.IdResources;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public abstract class CheckableItemView {

    private static class ViewHolder {

        private TextView label;

        public ViewHolder(View v) {
            // The cast requires the root of checkableItemLayout to be a TextView itself.
            this.label = (TextView) v;
        }

        static TextView getLabel(ViewHolder vh) {
            return vh.label;
        }
    }

    public static void bind(View view, ListItem item) {
        ViewHolder holder = (ViewHolder) view.getTag();
        ViewHolder.getLabel(holder).setText(item.getText());
        ViewHolder.getLabel(holder).setTextColor(item.getTextColor());

        if (item.isChecked()) {
            Drawable checkIcon = ResourcesCompat.getDrawable(view.getResources(), DrawableIds.checkIcon, null);
            // SRC_ATOP paints the default colour over only the icon's opaque pixels, so the icon
            // keeps its shape.
            checkIcon.setColorFilter(new PorterDuffColorFilter(view.getResources().getColor(ColorResources.defaultColor), PorterDuff.Mode.SRC_ATOP));
            ViewHolder.getLabel(holder).setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null);
        } else {
            // Zero resource ids clear all four compound drawables. Without this, a recycled row
            // that was checked before would keep showing the icon.
            ViewHolder.getLabel(holder).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static View create(ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(IdResources.checkableItemLayout, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }
}
