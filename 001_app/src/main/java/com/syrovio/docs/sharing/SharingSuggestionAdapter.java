/*
 * Supplies the suggestion rows under the sharing search bar and switches source by query. With an
 * empty or null query it shows a merge of contacts and address-book contacts, filtered by
 * _memberOrSelectedFilter; otherwise it shows autocomplete results. Changes in either source, the
 * address-book index, the thread, its membership indexes and the view model's selection all lead
 * to notifyDataSetChanged. getView marks entities already on the thread as Added and disabled.
 * updateFilter sets the query that picks the source.
 */
package com.syrovio.docs.sharing;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import androidx.lifecycle.Observer;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Predicate;
import com.syrovio.docs.AutocompleteAdapter;
import com.syrovio.docs.EntityAdapter;
import com.syrovio.model.Autocomplete;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.model.Syncer;
import com.syrovio.proto.syncer;

import java.util.List;

/** Autocomplete adapter for browsing quip contacts and folders to share with.
 *  If search string is empty shows a merged list of contacts and address book contacts.
 *  Otherwise shows all contacts and folders matching search term
 *
 */
public class SharingSuggestionAdapter extends BaseAdapter implements Index.Listener, DbObject.Listener {
    private DbThread _thread;

    private AutocompleteAdapter _autocompleteAdapter; // for when search is not empty
    private MergeAdapter _emptyStateAdapter;          // for when search is empty

    private EntityAdapter _contacts;
    private EntityAdapter _addressBook;
    private Syncer _syncer;

    private SharingSearchBarViewModel _viewModel;
    private CharSequence _query;

    /**
     * Builds both sources and registers this adapter with the indexes, the thread and the
     * selection LiveData, so rows refresh without outside calls.
     */
    public SharingSuggestionAdapter(DbThread thread, Syncer syncer, SharingSearchBarViewModel viewModel) {
        super();
        _thread = thread;
        _syncer = syncer;
        _viewModel = viewModel;
        // Autocomplete covers contacts and folders and allows ad-hoc email entries.
        _autocompleteAdapter = new AutocompleteAdapter(_syncer.getUserId(), Autocomplete.CONTACTS_AND_FOLDERS,
                AutocompleteAdapter.AdHocEmail.Enabled, false);
        _emptyStateAdapter = new MergeAdapter();
        _contacts = new EntityAdapter(syncer.getIndexes().getAllContacts());
        _contacts.useNoIcon();
        _contacts.useNoDevice();
        // Both empty-state lists share one filter, so the same people are hidden in each.
        _contacts.setFilter(_memberOrSelectedFilter);
        _emptyStateAdapter.addAdapter(_contacts);
        Index addressBook = syncer.getIndexes().getAddressBookContacts();
        addressBook.addIndexListener(this);
        _addressBook = new EntityAdapter(addressBook);
        _addressBook.useNoIcon();
        _addressBook.useNoDevice();
        _addressBook.setFilter(_memberOrSelectedFilter);
        _emptyStateAdapter.addAdapter(_addressBook);

        // Selecting an entity does not change any index. Calling indexChanged(null) makes both
        // lists run the filter again so new picks drop out.
        _viewModel.getSelectedEntities().observeForever(new Observer<List<DbObject.Entity>>() {
            @Override
            public void onChanged(List<DbObject.Entity> entities) {
                // Refresh contacts so the filter re-evaluates the selected entities
                _contacts.indexChanged(null);
                _addressBook.indexChanged(null);
            }
        });

        // Forwards change and invalidation from the child adapters to this adapter's observers,
        // whichever source is active.
        DataSetObserver obs = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        _emptyStateAdapter.registerDataSetObserver(obs);
        _autocompleteAdapter.registerDataSetObserver(obs);

        // Membership changes affect both the filter and the Added marking, so thread and
        // membership index events also refresh.
        _thread.addObjectListener(this);
        for (Index i : _thread.getMembershipIndexes()) {
            i.addIndexListener(this);
        }
    }

    /**
     * Checks run in order: the current user is hidden, then thread members, then DbThreadMember
     * rows are kept only while loading or for private folders, then selected entities are hidden.
     * For example, a selected contact who is already a member is hidden by the member check.
     */
    private final Predicate<DbObject.Entity> _memberOrSelectedFilter = new Predicate<DbObject.Entity>() {
        @Override
        public boolean apply(DbObject.Entity elem) {
            DbUser elemUser = elem.getUser();
            if (elemUser != null && elemUser.equals(_syncer.getUser())) {
                return false; // don't show user themselves on any address book list
            }
            if (elemUser != null && _thread.isMember(elemUser)) {
                return false; // don't show people who already are members of thread
            }
            if (elem instanceof DbThreadMember) {
                DbThreadMember threadMember = (DbThreadMember) elem;
                // thread members are shown only while loading or for private folders
                return threadMember.isLoading() || threadMember.getProto().getPrivateFolder();
            }
            // Don't show entities that are already selected in some way
            return !_viewModel.getSelectedEntities().getValue().contains(elem);
        }
    };

    @Override
    public void indexChanged(syncer.ChangesData.Index index) {
        notifyDataSetChanged();
    }

    @Override
    public void objectChanged(ByteString id) {
        notifyDataSetChanged();
    }

    /**
     * A null query and an empty query both count as the empty state.
     */
    private boolean isEmptyState() {
        return _query == null || _query.length() == 0;
    }

    private Adapter getAdapter() {
        return isEmptyState()? _emptyStateAdapter : _autocompleteAdapter;
    }

    @Override
    public int getCount() {
        return getAdapter().getCount();
    }

    @Override
    public Object getItem(int position) {
        return getAdapter().getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return getAdapter().getItemId(position);
    }

    /** Disable entities that were already added to the thread. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The child adapter builds the row. Its tag is expected to be an EntityAdapter.Holder
        // whenever the item is an entity.
        View result = getAdapter().getView(position, convertView, parent);
        Object item = getItem(position);
        if (item instanceof DbObject.Entity && result != null) {
            DbObject.Entity entity = (DbObject.Entity) item;
            EntityAdapter.Holder holder = (EntityAdapter.Holder) result.getTag();
            boolean alreadyAdded = isEntityAlreadyAdded(_thread, entity);
            if (alreadyAdded) {
                holder.setSnippetText(Localization.__("Added"));
                holder.setDisabled(true);
            } else {
                // Both branches set the snippet and disabled state because a recycled convertView
                // may still show an earlier Added row.
                holder.setSnippetText("");
                holder.setDisabled(false);
            }
        }

        return result;
    }

    /**
     * An entity counts as added if its user is a thread member, or if it is a folder already in
     * the thread's shared-folder access map.
     */
    public static boolean isEntityAlreadyAdded(DbThread thread, DbObject.Entity entity) {
        return thread.isMember(entity.getUser())
                || (entity instanceof DbFolder && thread.getSharedFoldersAccessLevels().containsKey(entity));
    }

    /**
     * The stored query selects the source on the next getCount or getView, and the autocomplete
     * filter runs on the same text.
     */
    public void updateFilter(CharSequence constraint) {
        _query = constraint;
        _autocompleteAdapter.getFilter().filter(_query);
    }
}
