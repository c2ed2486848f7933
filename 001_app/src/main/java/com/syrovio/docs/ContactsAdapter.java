/*
 * Supplies contact rows for a completion view, either the whole address book or the results of a
 * search. With no query, rows come from a sorted index of the address book, online contacts first
 * and then by affinity. That index is resorted whenever the address book or the set of online
 * users changes. A query runs through the filter, which searches the autocomplete database for
 * users and local contacts and replaces the list, and an empty query restores the full index. Each
 * displayed user row keeps a presence listener that recolors its background. The constructor
 * registers with the address book and the syncer, and removeListeners undoes that and drops the
 * presence listeners.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.protobuf.ByteString;
import com.syrovio.core.Intents;
import com.syrovio.core.Syncer;
import com.syrovio.data.Autocomplete;
import com.syrovio.data.Contacts;
import com.syrovio.data.DbContact;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbUser;
import com.syrovio.data.Index;
import com.syrovio.data.LocalContacts;
import com.syrovio.data.Presence;
import com.syrovio.data.SortedIndex;
import com.syrovio.data.Users;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An adapter and filter that display the contacts that match the query.
 */
public class ContactsAdapter extends BaseAdapter implements Filterable,
        Index.Listener, Presence.OnlineUsersListener {
    /**
     * Cap on filtered results, checked after each add: first in the user loop, then over users and
     * local contacts together.
     */
    private static final int kMaxFiltered = 100;

    // The contacts index, as sorted by affinity.
    private SortedIndex<DbContact> _sortedContacts;

    // The result of filtering the sorted index.
    private List<DbObject.Entity> _filtered;

    // Presence listeners used to update the entity displays when a
    // user changes status (offline/online)
    private Map<ByteString, Presence.Listener> _presenceListeners;

    // A single filter instance, so later queries supersede earlier ones.
    private Filter _filter;

    /**
     * Each instance registers itself here, so pair it with a removeListeners call or it keeps
     * receiving change callbacks.
     */
    public ContactsAdapter() {
        _sortedContacts = new SortedIndex<DbContact>(id.Type.CONTACT,
                Contacts.getAddressBook(), Contacts.kOnlineThenAffinity);
        _presenceListeners = new HashMap<ByteString, Presence.Listener>();
        Contacts.getAddressBook().addIndexListener(this);
        Syncer.get().addOnlineUsersListener(this);
    }

    /**
     * Removes the listeners that the constructor and getView added, for the owning screen's
     * onDestroy.
     */
    public void removeListeners() {
        Contacts.getAddressBook().removeIndexListener(this);
        Syncer.get().removeOnlineUsersListener(this);
        // The map holds one listener per user whose row is currently bound, keyed by user id.
        for (Map.Entry<ByteString, Presence.Listener> entry : _presenceListeners.entrySet()) {
            Syncer.get().removePresenceListener(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily once, then returned on every later call.
        if (_filter == null) _filter = new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android calls this on the UI thread after performFiltering. A blank query yields
                // null values, which makes getCount and getItem fall back to the full sorted
                // index.
                _filtered = (List<DbObject.Entity>)results.values;
                ContactsAdapter.this.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults out = new FilterResults();

                // Runs on a worker thread. A null or empty constraint returns results with no
                // values and a count of 0.
                if (constraint != null && constraint.length() != 0) {
                    Map<autocomplete.Type, List<ByteString>> results =
                            Syncer.get().getDatabase().getAutocomplete().search(constraint.toString(), Autocomplete.kContacts);
                    List<DbObject.Entity> entities = Lists.newArrayList();
                    List<ByteString> userIds = results.get(autocomplete.Type.CONTACT);
                    if (userIds != null) {
                        for (ByteString userId : userIds) {
                            // User ids from the search are turned into user objects until the cap
                            // is reached.
                            entities.add(Syncer.get().getDatabase().getUsers().get(userId));
                            if (entities.size() >= kMaxFiltered) break;
                        }
                        // Only the user part is sorted; local contacts are appended afterwards in
                        // search order, so they always follow the users.
                        Collections.sort((List) entities, Users.kOnlineThenAffinity);
                    }
                    List<ByteString> localContactLookupKeys = results.get(autocomplete.Type.LOCAL_CONTACT);
                    if (localContactLookupKeys != null) {
                        for (ByteString localContactLookupKey : localContactLookupKeys) {
                            LocalContacts.LocalContact contact = Syncer.get().getLocalContacts()
                                    .getByLookupKey(localContactLookupKey.toStringUtf8());
                            // Lookup keys whose local contact is no longer found are skipped and
                            // don't count toward the cap.
                            if (contact != null) {
                                entities.add(contact);
                                if (entities.size() >= kMaxFiltered) break;
                            }
                        }
                    }
                    out.values = entities;
                    out.count = entities.size();
                }
                return out;
            }
        };
        return _filter;
    }

    @Override
    public int getCount() {
        return _filtered != null ? _filtered.size() : _sortedContacts.count();
    }

    @Override
    public Object getItem(int position) {
        // Unfiltered rows return the contact's user. Either way every item is a DbObject.Entity,
        // which getItemId and getView rely on.
        return _filtered != null ? _filtered.get(position)
                : _sortedContacts.get(position).getUser();
    }

    @Override
    public long getItemId(int position) {
        final Object item = getItem(position);
        DbObject.Entity contact = (DbObject.Entity) item;
        // Row ids come from the entity id's hash, not from the position, so they follow the entity
        // through resorting.
        return contact.getId().hashCode();
    }

    @Override
    public View getView(int position, View out, ViewGroup parent) {
        final DbObject.Entity contact = ((DbObject.Entity) getItem(position));
        if (out == null) {
            out = View.inflate(parent.getContext(), R.layout.entity, null);
        } else {
            DbObject.Entity previous = (DbObject.Entity) out.getTag();
            previous.undisplay(out);
            DbUser user = previous.getUser();
            if (user != null) {
                Syncer.get().removePresenceListener(
                        _presenceListeners.remove(user.getId()), user.getId());
            }
        }
        out.setTag(contact);
        contact.display(out);

        final DbUser user = contact.getUser();
        if (user != null) {
            out.setBackgroundResource(user.isOnline() ?
                    R.color.contact_online_background :
                        R.color.contact_offline_background);
            final View finalView = out;
            // Captures this view and this user, so each presence change repaints the row with the
            // user's current online state.
            final Presence.Listener setBackgroundColor = new Presence.Listener() {
                @Override
                public void presenceChanged(DbObject<?> changed) {
                    finalView.setBackgroundResource(user.isOnline() ?
                            R.color.contact_online_background :
                                R.color.contact_offline_background);
                }
            };
            _presenceListeners.put(user.getId(), setBackgroundColor);
            Syncer.get().addPresenceListener(setBackgroundColor, user.getId());
            // Calling it once now sets the background through the same path a later presence
            // change takes.
            setBackgroundColor.presenceChanged(null);
        } else {
            // Local contacts have no presence, so they always get the offline color.
            out.setBackgroundResource(R.color.contact_offline_background);
        }
        return out;
    }

    public Intent createIntent(int position) {
        Intent intent;
        // A position equal to getCount is one past the last row and opens the add-contacts screen,
        // so a trailing row outside this adapter's count can use it.
        if (position == getCount()) {
            intent = Intents.createAddContactsIntent(false);
        } else {
            DbObject.Entity contact = (DbObject.Entity) getItem(position);

            if (contact.getUser() != null) {
                intent = Intents.createUserIntent(contact.getUser().getId().toStringUtf8());
            } else {
                intent = Intents.createLocalContactsIntent(
                        ImmutableList.of((LocalContacts.LocalContact) contact));
            }
        }
        return intent;
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index changes) {
        // Resorts the whole index before notifying, so online status and affinity changes reorder
        // the unfiltered rows.
        _sortedContacts.sort();
        notifyDataSetChanged();
    }

    @Override
    public void onlineUsersChanged(int numOnline) {
        // Online status is part of the sort key, so a change in the online set needs a resort.
        // indexChanged ignores its argument, so null is accepted.
        indexChanged(null);
    }
}
