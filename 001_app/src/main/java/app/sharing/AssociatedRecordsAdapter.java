/*
 * List adapter that shows, for one thread, a row per linked org entry with its record count and
 * the access it grants. The constructor finds the thread's syncer and keeps its root user. It
 * collects the Product values from the thread's reactions whose key also appears in the root
 * user's index. When hasSfdcRecords is true on the root user's proto, it also takes the room's
 * member map, keyed by name. Each row's title uses that member's owner email, and its subtitle
 * comes from accessDescription.
 */
package app.sharing;

import app.proto.ChangeLog;
import app.proto.ProtectionProto;
import app.proto.RegistryInitializer;
import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.LocalizedStrings;
import com.google.common.collect.ImmutableMap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssociatedRecordsAdapter extends BaseAdapter {
    /**
     * Null when hasSfdcRecords is false. getView checks it before any lookup.
     */
    private final Map accessByUser;
    private final List items;
    private final UserModel rootObject;

    static class RecordHolder {
        private TextView subtitleView;
        private TextView titleView;

        RecordHolder(View view) {
            this.titleView = (TextView) view.findViewById(ResourceIds.rowTitle);
            this.subtitleView = (TextView) view.findViewById(ResourceIds.rowSubtitle);
        }

        static TextView getSubtitle(RecordHolder holder) {
            return holder.subtitleView;
        }

        static TextView getTitle(RecordHolder holder) {
            return holder.titleView;
        }
    }

    /**
     * Keeps only keys present in both maps. Row order follows the iteration order of the reactions
     * map's key set, not a sort.
     */
    private List collectItems(ThreadItem record) {
        List values = new ArrayList();
        Map orgByName = this.rootObject.indexByKey();
        Map reactions = record.getReactionsByKey();
        for (String orgName : (Set<String>) reactions.keySet()) {
            if (orgByName.containsKey(orgName)) {
                values.add((RegistryInitializer.Product) reactions.get(orgName));
            }
        }
        return values;
    }

    public AssociatedRecordsAdapter(ThreadItem record) {
        DocumentSyncer syncer = ModelStore.getSyncer(record.getParentKey());
        this.rootObject = syncer.getRootObject();
        // collectItems reads rootObject, so rootObject must be assigned on the line before.
        this.items = collectItems(record);
        if (((ChangeLog.User) this.rootObject.getProto2()).hasSfdcRecords()) {
            this.accessByUser = ((RoomModel) syncer.getObjectWrapper(((ChangeLog.User) this.rootObject.getProto2()).getRoomId())).getMembersById();
        } else {
            this.accessByUser = null;
        }
    }

    /**
     * Entries with page info get an empty subtitle. For the rest, the member entry under the
     * product's name supplies an access value that picks one localized sentence. Any value not
     * listed falls to the no-access text.
     */
    private String accessDescription(RegistryInitializer.Product val) {
        if (val.hasPageInfo()) {
            return "";
        }
        // Expects a member entry under this name. getView calls this only after its own null check
        // on the map.
        ProtectionProto.Request request = (ProtectionProto.Request) this.accessByUser.get(val.getName());
        switch (request.getAccess()) {
            case COMMENT:
                return LocalizedStrings.formatPairs(LocalizedStrings.localize("Synced users have comment access"));
            case EDIT:
                return LocalizedStrings.formatPairs(LocalizedStrings.localize("Synced users have edit access"));
            case OWN:
                return LocalizedStrings.formatPairs(LocalizedStrings.localize("Synced users have full access"));
            case SALESFORCE:
                return LocalizedStrings.formatPairs(LocalizedStrings.localize("Synced users have at least Salesforce record access"));
            case VIEW:
                return LocalizedStrings.formatPairs(LocalizedStrings.localize("Synced users have view access"));
            default:
                return LocalizedStrings.formatPairs(LocalizedStrings.localize("Synced users have no access"));
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Standard row recycling: a new row gets its RecordHolder tag once, and reused rows keep
        // theirs.
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(IdResources.layoutAssociatedRecordRow, parent, false);
            view.setTag(new RecordHolder(view));
            convertView = view;
        }
        // Without the member map, rows are returned as inflated or recycled, so a recycled row
        // keeps its earlier text.
        if (this.accessByUser != null) {
            RegistryInitializer.Product record = (RegistryInitializer.Product) getItem(position);
            RecordHolder holder = (RecordHolder) convertView.getTag();
            String withFrom = ((ProtectionProto.Request) this.accessByUser.get(record.getName())).getOwnerEmail();
            int count = record.getEntriesList().size();
            // The count picks singular or plural. A count of 1 gives "1 Associated Record in X"
            // and 3 gives "3 Associated Records in X". A count of 0 also takes the plural form.
            if (count == 1) {
                RecordHolder.getTitle(holder).setText(LocalizedStrings.format(LocalizedStrings.localize("1 Associated Record in %(org_name)s"), ImmutableMap.of("org_name", withFrom)));
            } else {
                RecordHolder.getTitle(holder).setText(LocalizedStrings.format(LocalizedStrings.localize("%(count)s Associated Records in %(org_name)s"), ImmutableMap.of("count", Integer.toString(count), "org_name", withFrom)));
            }
            RecordHolder.getSubtitle(holder).setText(accessDescription(record));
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
     * Row ids are plain positions, so they do not stay stable when the data changes.
     */
    public long getItemId(int position) {
        return (long) position;
    }
}
