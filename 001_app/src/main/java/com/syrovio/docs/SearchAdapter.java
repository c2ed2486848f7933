/*
 * Backs an autocomplete list: the Filter takes the typed text, looks up matching ids in the local
 * autocomplete index, resolves each id to a displayable entity and republishes the adapter's
 * contents. performFiltering passes the lookup in generateEntityList through
 * Handlers.runMainBlocking and reads the entity list once that call returns. publishResults then
 * replaces every item, and getView binds each item to a recycled row. The constructor can turn a
 * documents-only search into a thread search whose results are later reduced to threads that still
 * hold a document.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.protobuf.ByteString;
import com.syrovio.core.Handlers;
import com.syrovio.core.Syncer;
import com.syrovio.data.AddressBookContactEntity;
import com.syrovio.data.AddressBookContacts;
import com.syrovio.data.DbDocument;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbObject.Entity;
import com.syrovio.data.DbThread;
import com.google.common.collect.Lists;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.autocomplete.Type;
import com.syrovio.quip.R;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends ArrayAdapter<DbObject.Entity> implements Filterable {

    /**
     * True when the caller asked for documents but neither kind of conversation; in that case
     * THREAD results are searched and then filtered down to threads with a live document.
     */
    private final boolean _removeConversations;
    private final EnumSet<autocomplete.Type> _types;

    /**
     * Example: {DOCUMENT, CONTACT} sets _removeConversations and searches {THREAD, CONTACT}, while
     * {DOCUMENT, THREAD} leaves the set unchanged and the flag false.
     */
    public SearchAdapter(EnumSet<autocomplete.Type> types) {
        super(Quip.getAppContext(), 0);
        _removeConversations = types.contains(autocomplete.Type.DOCUMENT)
            && !types.contains(autocomplete.Type.THREAD)
            && !types.contains(autocomplete.Type.CHAT_THREAD);
        if (_removeConversations) {
            // The set is cloned before editing so the caller's EnumSet is not changed.
            types = types.clone();
            types.remove(autocomplete.Type.DOCUMENT);
            types.add(autocomplete.Type.THREAD);
        }
        _types = types;
    }

    /**
     * Results come out grouped by the fixed type order below, keeping the index's order within
     * each type. Ids of a type missing from that array (DOCUMENT, for one) are never read even if
     * the search returns them, and unresolved ids are logged and skipped.
     */
    private Collection<? extends DbObject.Entity> generateEntityList(String constraint) {
        Map<Type, List<ByteString>> searched = Syncer.get().getDatabase().getAutocomplete().search(constraint, _types);
        AddressBookContacts addrBookContacts = new AddressBookContacts();
        List<Entity> entities = Lists.newArrayList();
        for (Type type : new Type[] {Type.CONTACT, Type.CHAT_THREAD, Type.THREAD, Type.FOLDER, Type.ADDRESS_BOOK_CONTACT, Type.DROPBOX, Type.GDRIVE}) {
            List<ByteString> ids = searched.get(type);
            if (ids == null) continue; // no results of this type
            for (ByteString id : ids) {
                String idStr = id.toStringUtf8();
                DbObject.Entity entity;
                if (type == Type.ADDRESS_BOOK_CONTACT) {
                    AddressBookContactEntity contact;
                    try {
                        contact = addrBookContacts.doGet(id);
                    } catch (IllegalArgumentException e) {
                        Log.w(TAG, "Bad address book contact id " + idStr);
                        continue;
                    }
                    // An address book contact with neither an email nor a phone number is dropped,
                    // as are ids the contact store rejects.
                    if (contact == null || (contact.getProto().getEmailsCount() == 0 && contact.getProto().getPhoneNumbersCount() == 0))  {
                        continue;
                    }
                    entity = contact;
                } else if (type == Type.GDRIVE) {
                    entity = Syncer.get().getUser().getGDriveFile(id);
                } else if (type == Type.DROPBOX) {
                    entity = Syncer.get().getUser().getDropboxFile(idStr);
                } else if (type == Type.THREAD && _removeConversations) {
                    DbThread thread = (DbThread) Syncer.get().getDatabase().get(id, null);
                    if (thread == null) {
                        Log.w(TAG, "Could not find " + type + ' ' + idStr);
                        continue;
                    }
                    DbDocument doc = thread.getDocument();
                    // A document still loading is kept because its deleted flag may not be known
                    // yet; a loaded, deleted one or a thread with no document is dropped.
                    if (doc == null || (!doc.isLoading() && doc.getProto().getDeleted())) {
                        continue;
                    }
                    entity = thread;
                } else {
                    entity = (Entity) Syncer.get().getDatabase().get(id, null);
                }
                if (entity != null) {
                    entities.add(entity);
                } else {
                    Log.w(TAG, "Could not find " + type + ' ' + idStr);
                }
            }
        }
        return entities;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is first unbound from the entity stored in its tag, then tagged with the
        // new one, so the tag must always be set before a row is reused.
        if (view == null)
            view = View.inflate(parent.getContext(), R.layout.entity, null);
        else
            ((Entity) view.getTag()).undisplay(view);
        Entity entity = getItem(position);
        view.setTag(entity);
        // A DbObject still loading is left undisplayed after the unbind, so the row shows nothing
        // for it; entities that are not DbObjects are always displayed.
        if (!(entity instanceof DbObject) || !((DbObject) entity).isLoading()) {
            entity.display(view);
        }
        return view;
    }

    private final Filter _autocompleteFilter = new Filter() {

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing first means an empty query, whose results carry null values, leaves the
            // list empty.
            SearchAdapter.this.clear();
            if (results.values != null) {
                SearchAdapter.this.addAll((List<Entity>) results.values);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Empty or null text returns results with count 0 and null values without touching the
            // database.
            if (!TextUtils.isEmpty(constraint)) {
                // The CharSequence is copied to a String so the lookup reads a fixed value even if
                // the source text changes meanwhile.
                final String immutableConstraint = constraint.toString();
                final List<Entity> entities = Lists.newArrayList();
                Handlers.runMainBlocking(new Runnable() {
                    @Override
                    public void run() {
                        entities.addAll(generateEntityList(immutableConstraint));
                    }
                }, true);
                results.values = entities;
                results.count = entities.size();
            }
            return results;
        }
    };

    @Override
    public Filter getFilter() {
        return _autocompleteFilter;
    }

    private static final String TAG = "SearchAdapter";
}
