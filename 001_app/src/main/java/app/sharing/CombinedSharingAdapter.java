/*
 * Share-picker adapter that switches between two sources based on the search text. With an empty
 * filter it shows a MergeAdapter of two sections: shared-folder records and contact-affinity
 * users, each filtered by filterPredicate. With any text it shows a contact search adapter
 * filtered by that text. Data changes from both sources, from the thread's item lists and from the
 * thread refresh callback all become this adapter's own notifications. getView marks rows whose
 * item already belongs to the thread.
 */
package app.sharing;

import com.syrovio.core.util.Predicate;
import com.google.protobuf.ByteString;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import com.commonsware.cwac.merge.MergeAdapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import androidx.lifecycle.Observer;

import com.syrovio.docs.ContactSearchAdapter;
import com.syrovio.docs.DocumentListAdapter2;
import com.syrovio.model.AutocompleteSearch;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.List;

public class CombinedSharingAdapter extends BaseAdapter implements ItemList.Listener, ModelItem.ItemCallback {
    private MergeAdapter sectionAdapter;
    private ContactSearchAdapter sharedAdapter;
    /**
     * Null or empty selects the section view. Any other text selects the search results.
     */
    private CharSequence filter;
    // Decides which items are offered in the suggestion sections
    private final Predicate filterPredicate = new Predicate() {
        public boolean apply(Object item) {
            return passes((ModelItem.Titled) item);
        }

        // Checks run in order. Items owned by the root user or by a member already in the thread
        // are dropped. Child records pass only while loading or enabled. Any other item passes
        // unless it is already among the selected users. For example, a ChildRecord that is not
        // loading and whose proto has enabled false is dropped even when unselected.
        public boolean passes(ModelItem.Titled item) {
            boolean include = false;
            UserModel owner = item.getOwner();
            if (owner != null && owner.equals(CombinedSharingAdapter.this.model.getRootObject())) {
                return false;
            }
            if (owner != null && CombinedSharingAdapter.this.thread.contains(owner)) {
                return false;
            }
            if (item instanceof ChildRecord) {
                ChildRecord record = (ChildRecord) item;
                if (record.isLoading() || ((ChangeLog.ChildRecordInfo) record.getProto2()).getEnabled()) {
                    include = true;
                }
                return include;
            }
            // Expects selectedUsers to hold a list, which the view model's constructor sets up.
            return !((List) CombinedSharingAdapter.this.viewModel.getSelectedUsers().getValue()).contains(item);
        }
    };
    private DocumentSyncer model;
    private DocumentListAdapter2 recordsAdapter;
    private SharingSelectionViewModel viewModel;
    private DocumentListAdapter2 usersAdapter;
    private ThreadItem thread;

    public CombinedSharingAdapter(ThreadItem record, DocumentSyncer syncer, SharingSelectionViewModel viewModel) {
        this.thread = record;
        this.model = syncer;
        this.viewModel = viewModel;
        this.sharedAdapter = new ContactSearchAdapter(this.model.getRootObjectIdValue(), AutocompleteSearch.folderTypes, ContactSearchAdapter.InviteMode.Enabled, false);
        this.sectionAdapter = new MergeAdapter();
        this.recordsAdapter = new DocumentListAdapter2(syncer.createObjectBuilder().getSharedStandardFolder()).withoutIcon().hideDetails();
        this.recordsAdapter.setFilter(this.filterPredicate);
        this.sectionAdapter.addAdapter(this.recordsAdapter);
        ItemList itemList = syncer.createObjectBuilder().getContactAffinity();
        itemList.unregisterListener(this);
        this.usersAdapter = new DocumentListAdapter2(itemList).withoutIcon().hideDetails();
        this.usersAdapter.setFilter(this.filterPredicate);
        this.sectionAdapter.addAdapter(this.usersAdapter);
        // Every change to selectedUsers resets the records and users sections so they are filtered
        // again.
        viewModel.getSelectedUsers().observeForever(new Observer() {
            public void onSelectionChanged(List list) {
                CombinedSharingAdapter.this.recordsAdapter.setFilter(CombinedSharingAdapter.this.filterPredicate);
                CombinedSharingAdapter.this.usersAdapter.setFilter(CombinedSharingAdapter.this.filterPredicate);
            }

            public void onChanged(Object value) {
                onSelectionChanged((List) value);
            }
        });
        // One observer serves both sources, so a change in either the sections or the search
        // results refreshes the list that wraps this adapter.
        DataSetObserver wrapper = new DataSetObserver() {
            public void onChanged() {
                CombinedSharingAdapter.this.notifyDataSetChanged();
            }

            public void onInvalidated() {
                CombinedSharingAdapter.this.notifyDataSetInvalidated();
            }
        };
        this.sectionAdapter.registerDataSetObserver(wrapper);
        this.sharedAdapter.registerDataSetObserver(wrapper);
        // This adapter is passed as the refresh callback, and its accept re-notifies observers.
        record.refresh(this);
        // Each of the thread's item lists reports changes through onUpdate, which also
        // re-notifies.
        for (ItemList list : (List<ItemList>) record.getAllLists()) {
            list.registerListener(this);
        }
    }

    /**
     * An item counts as added when its owner is in the thread. It also counts when it is a
     * FolderModel2 that is a key of the thread's shared folders map.
     */
    public static boolean isAdded(ThreadItem record, ModelItem.Titled item) {
        return record.contains(item.getOwner()) || ((item instanceof FolderModel2) && record.getSharedFolders().containsKey(item));
    }

    public void accept(ByteString argument) {
        notifyDataSetChanged();
    }

    public void onUpdate(ChangeLog.ChangeSet.FolderListener listener) {
        notifyDataSetChanged();
    }

    /**
     * Every count, item, id and view call goes through here, so all four read from the same source
     * for the current filter.
     */
    private Adapter activeAdapter() {
        if (isFilterEmpty()) {
            return this.sectionAdapter;
        }
        return this.sharedAdapter;
    }

    private boolean isFilterEmpty() {
        return this.filter == null || this.filter.length() == 0;
    }

    public int getCount() {
        return activeAdapter().getCount();
    }

    public Object getItem(int position) {
        return activeAdapter().getItem(position);
    }

    public long getItemId(int position) {
        return activeAdapter().getItemId(position);
    }

    /**
     * Rows of Titled items must carry a DocumentListAdapter2.ItemViewHolder tag. Already added
     * items get the "Added" subtitle and are disabled; others are enabled.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = activeAdapter().getView(position, convertView, parent);
        Object entry = getItem(position);
        if ((entry instanceof ModelItem.Titled) && view != null) {
            ModelItem.Titled item = (ModelItem.Titled) entry;
            DocumentListAdapter2.ItemViewHolder holder = (DocumentListAdapter2.ItemViewHolder) view.getTag();
            if (isAdded(this.thread, item)) {
                holder.setSubtitle(LocalizedStrings.localize("Added"));
                holder.setRowDisabled(true);
            } else {
                holder.setSubtitle("");
                holder.setRowDisabled(false);
            }
        }
        return view;
    }

    /**
     * The field is set before filtering starts, so activeAdapter switches to the search results at
     * once. It does not wait for the filter to finish.
     */
    public void setFilter(CharSequence filter) {
        this.filter = filter;
        this.sharedAdapter.getFilter().filter(filter);
    }
}
