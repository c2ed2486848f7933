/*
 * Shows each Salesforce record link of a document as a list row with its name, a "Synced
 * permission" subtitle and a colored icon. getView reuses recycled rows through a ViewHolder kept
 * in the view's tag. It turns each record's icon name into drawable and color resource ids by name
 * lookup, and caches those ids per icon name across calls.
 */
package com.syrovio.docs.sharing;

import static com.syrovio.core.text.Localization.__;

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

import androidx.annotation.Nullable;

import com.syrovio.core.text.Localization;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This adapter provides views for a list of Salesforce Records that are being synced with permissions to a Quip document
 */
public class ContentDocumentLinkAdapter extends BaseAdapter {

    private final List<threads.RecordLinks.ContentDocumentLink> _cdlsList;
    /**
     * Maps an icon name to its (drawable id, color id) pair. Entries are added on first use in
     * getView. A failed lookup yields 0 and is cached too, so a missing resource is searched for
     * only once per icon name.
     */
    private final Map<String, Pair<Integer,Integer>> _iconToResIdsPair;

    public ContentDocumentLinkAdapter(final List<threads.RecordLinks.ContentDocumentLink> cdls) {
        // The list is stored as given, so getCount and getItem read whatever that list holds at
        // the time of the call.
        _cdlsList = cdls;
        _iconToResIdsPair = new HashMap<>();
    }

    @Override
    public int getCount() {
        return _cdlsList.size();
    }

    @Override
    public Object getItem(int position) {
        return _cdlsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list's order or contents
        // change.
        return position;
    }

    @Override
    public View getView(final int position, @Nullable View convertView, final ViewGroup parent) {
        Context context = parent.getContext();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        // A row is inflated and its holder attached only when no recycled view is passed in, so
        // reused rows skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.salesforce_records_view, parent, false);
            convertView.setTag(new ContentDocumentLinkAdapter.ViewHolder(convertView));
        }

        final threads.RecordLinks.ContentDocumentLink cdl = (threads.RecordLinks.ContentDocumentLink) getItem(position);
        final ContentDocumentLinkAdapter.ViewHolder holder = (ContentDocumentLinkAdapter.ViewHolder) convertView.getTag();

        String name = cdl.getRecordName();
        String iconName = cdl.getIconName();
        int iconResId;
        int colorResId;
        // For example, icon name "account" looks up drawable "slds_standard_account" and color
        // "slds_account". getIdentifier returns 0 for any name it cannot find.
        Pair<Integer, Integer> resPair = _iconToResIdsPair.get(iconName);
        if (resPair != null) {
            iconResId = resPair.first;
            colorResId = resPair.second;
        } else {
            iconResId = resources.getIdentifier("slds_standard_" + iconName, "drawable", packageName);
            colorResId = resources.getIdentifier("slds_" + iconName, "color", packageName);
            _iconToResIdsPair.put(iconName, new Pair<>(iconResId, colorResId));
        }

        holder._title.setText(name);

        // The subtitle is shown only for links without an error. GONE, unlike INVISIBLE, collapses
        // its space, and it must be reset on every call because rows are recycled.
        if (!cdl.hasError()) {
            holder._subtitle.setVisibility(View.VISIBLE);
            String syncedLabel = __("Synced permission");
            holder._subtitle.setText(Localization.format(syncedLabel));
        } else {
            holder._subtitle.setVisibility(View.GONE);
        }
        // Both ids must be nonzero. Otherwise the icon view is cleared, so a recycled row shows
        // nothing from the previous link.
        if (iconResId != 0 && colorResId != 0) {
            holder._icon.setImageResource(iconResId);
            holder._icon.setBackgroundColor(resources.getColor(colorResId));
        } else {
            holder._icon.setImageDrawable(null);
            holder._icon.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

    /**
     * Cache of the children views for a record link item.
     */
    static class ViewHolder {
        /**
         * Filled once per inflated row and reused for every item later bound to that row.
         */
        private TextView _title;
        private TextView _subtitle;
        private ImageView _icon;

        ViewHolder(final View itemView) {
            _title = (TextView) itemView.findViewById(R.id.title);
            _subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            _icon = (ImageView) itemView.findViewById(R.id.doc_icon);
        }
    }
}
