/*
 * Creates and fills header rows from the shared list item layout. create finds the itemText
 * TextView, switches it to all caps and keeps it in a holder set as the view tag. bind reads that
 * holder, disables the label and sets its text and colour.
 */
package app.listing;

import app.config.IdResources;
import app.config.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class PlainItemView {

    private static class PlainViewHolder {

        protected TextView title;

        public PlainViewHolder(View v) {
            this.title = v.findViewById(ResourceIds.itemText);
            // Caps is set once here because the holder lives as long as the view, and recycled
            // views keep the setting.
            title.setAllCaps(true);
        }
    }

    public static void bind(View view, ListItem item) {
        PlainViewHolder holder = (PlainViewHolder) view.getTag();
        // The label is disabled on every bind, matching ItemAdapter's rule that type 0 rows are
        // not enabled.
        holder.title.setEnabled(false);
        holder.title.setText(item.getText());
        holder.title.setTextColor(item.getTextColor());
    }

    public static View create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(IdResources.listItemLayout, parent, false);
        view.setTag(new PlainViewHolder(view));
        return view;
    }
}
