/*
 * Merge adapter that lists one org's records in sections, one per value of each record's
 * getFieldO. groupByName buckets the entries of the Product stored under the org id in the
 * thread's reactions. The constructor then, for each bucket, makes a header view from the key and
 * adds a SharedUserAdapter for its records.
 */
package app.sharing;

import app.proto.RegistryInitializer;
import app.ui.util.ViewUtils;
import com.google.common.collect.Lists;
import com.commonsware.cwac.merge.MergeAdapter;

import android.view.View;
import android.view.ViewGroup;

import com.syrovio.model.ThreadItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordsSectionAdapter extends MergeAdapter {
    public RecordsSectionAdapter(ThreadItem thread, String orgId) {
        Map sections = groupByName((RegistryInitializer.Product) thread.getReactionsByKey().get(orgId));
        // Sections follow the HashMap's key order, not the order of the entries.
        for (String key : (Set<String>) sections.keySet()) {
            List users = (List) sections.get(key);
            if (users != null) {
                View header = ViewUtils.inflateRowText(this, key);
                addAdapter(new SharedUserAdapter(users));
                setActive(header, true);
            }
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public static Map groupByName(RegistryInitializer.Product product) {
        Map groups = new HashMap();
        // A missing org entry gives an empty map, so the adapter has no rows.
        if (product == null) {
            return groups;
        }
        for (RegistryInitializer.Product.Record record : product.getEntriesList()) {
            String name = record.getFieldO();
            List filtered = (List) groups.get(record.getFieldO());
            if (filtered == null) {
                // For example, entries whose fields are A, B, A give {A: [first, third], B:
                // [second]}.
                groups.put(name, Lists.newArrayList(new RegistryInitializer.Product.Record[]{record}));
            } else {
                filtered.add(record);
            }
        }
        return groups;
    }
}
