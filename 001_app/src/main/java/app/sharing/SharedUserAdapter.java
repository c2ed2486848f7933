/*
 * List adapter for the record entries under one section header. Each row shows the record's
 * getFieldN text, a fixed localized subtitle unless the record has a nested message, and an icon.
 * The icon's drawable and color are found by resource name from the record's getFieldP type. Both
 * resource ids are resolved with Resources.getIdentifier once per type and kept in pairCache for
 * later rows.
 */
package app.sharing;

import app.config.IdResources;
import app.config.ResourceIds;
import app.proto.RegistryInitializer;
import app.text3.LocalizedStrings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedUserAdapter extends BaseAdapter {
    /**
     * Maps each type string to a Pair of icon and color ids. Misses are cached too, as ids of 0,
     * so failed lookups are not repeated.
     */
    private final Map pairCache;
    private final List items;

    /**
     * Holds the three child views of a row, so each inflated row looks them up once.
     */
    static class ItemHolder {
        private TextView titleView;
        private TextView subtitleView;
        private ImageView iconView;

        ItemHolder(View view) {
            this.titleView = (TextView) view.findViewById(ResourceIds.rowTitle);
            this.subtitleView = (TextView) view.findViewById(ResourceIds.rowSubtitle);
            this.iconView = (ImageView) view.findViewById(ResourceIds.rowIcon);
        }

        static ImageView getIcon(ItemHolder holder) {
            return holder.iconView;
        }

        static TextView getSubtitle(ItemHolder holder) {
            return holder.subtitleView;
        }

        static TextView getTitle(ItemHolder holder) {
            return holder.titleView;
        }
    }

    public SharedUserAdapter(List items) {
        this.items = items;
        this.pairCache = new HashMap();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(IdResources.layoutSharedUserRow, parent, false);
            view.setTag(new ItemHolder(view));
            convertView = view;
        }
        // Items must be Product.Record objects; the cast fails for any other type.
        RegistryInitializer.Product.Record product = (RegistryInitializer.Product.Record) getItem(position);
        ItemHolder holder = (ItemHolder) convertView.getTag();
        String name = product.getFieldN();
        int icon = 0;
        int color = 0;
        String type = product.getFieldP();
        // Icon and color resource ids are looked up once per record type
        if (this.pairCache.containsKey(type)) {
            Pair p = (Pair) this.pairCache.get(type);
            icon = ((Integer) p.first).intValue();
            color = ((Integer) p.second).intValue();
        } else {
            // For example, type "task" looks up drawable slds_standard_task and color slds_task in
            // this app's package. getIdentifier returns 0 when no such resource exists.
            icon = resources.getIdentifier("slds_standard_" + type, "drawable", packageName);
            color = resources.getIdentifier("slds_" + type, "color", packageName);
            this.pairCache.put(type, new Pair(Integer.valueOf(icon), Integer.valueOf(color)));
        }
        ItemHolder.getTitle(holder).setText(name);
        // A hidden subtitle is GONE, not INVISIBLE, so it takes no space for records that carry a
        // nested message.
        if (!product.hasNestedMessage()) {
            ItemHolder.getSubtitle(holder).setVisibility(View.VISIBLE);
            ItemHolder.getSubtitle(holder).setText(LocalizedStrings.formatPairs(LocalizedStrings.localize("Synced permission")));
        } else {
            ItemHolder.getSubtitle(holder).setVisibility(View.GONE);
        }
        // The icon view is set only when both ids resolved. Otherwise its image and background are
        // cleared so a recycled row shows nothing from the previous record.
        if (!(icon == 0 || color == 0)) {
            ItemHolder.getIcon(holder).setImageResource(icon);
            ItemHolder.getIcon(holder).setBackgroundColor(resources.getColor(color));
        } else {
            ItemHolder.getIcon(holder).setImageDrawable(null);
            ItemHolder.getIcon(holder).setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Row ids are plain positions.
     */
    public long getItemId(int position) {
        return (long) position;
    }
}
