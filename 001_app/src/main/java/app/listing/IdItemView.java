/*
 * Creates and fills rows from the shared list item layout. create finds the itemText TextView once
 * and keeps it in a holder set as the view tag. bind reads that holder and copies the item's id,
 * text and colour onto the row.
 */
package app.listing;

import app.config.IdResources;
import app.config.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class IdItemView {

    private static class IdViewHolder {

        protected TextView title;

        public IdViewHolder(View v) {
            this.title = v.findViewById(ResourceIds.itemText);
        }
    }

    public static void bind(View view, ListItem item) {
        IdViewHolder holder = (IdViewHolder) view.getTag();
        // The id is set on every bind, so a recycled row takes the new item's id instead of
        // keeping the previous one.
        view.setId(item.getId());
        holder.title.setText(item.getText());
        holder.title.setTextColor(item.getTextColor());
    }

    public static View create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(IdResources.listItemLayout, parent, false);
        view.setTag(new IdViewHolder(view));
        return view;
    }
}
