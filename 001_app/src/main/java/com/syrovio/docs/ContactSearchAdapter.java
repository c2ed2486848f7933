/*
 * Drives an autocomplete list of contacts, chats, channels, threads, folders and address-book
 * contacts for one workspace, filtering on text typed into a field. Android runs the Filter's
 * performFiltering on a worker thread; it hands collectMatches to the main thread and blocks until
 * it returns. publishResults then copies the matches into a wrapped DocumentListAdapter2 and
 * records the query. The count, item, id and view methods delegate to that wrapped adapter while
 * it has rows. When it is empty, invites are allowed and the query is non-empty, one synthetic
 * invite row built from the query takes its place.
 */
package com.syrovio.docs;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.ThreadUtils;
import app.proto.ChangeLog;
import app.proto.SearchResultProto;
import app.proto.SearchResultProto.EntityType;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.base.Preconditions;
import com.syrovio.model.DeviceContacts;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.InviteContact;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactSearchAdapter extends BaseAdapter implements Filterable {
    private static final String logTag = Logger2.tag(ContactSearchAdapter.class);
    /**
     * Types passed to autocomplete: a private copy, in which setTypes may have swapped DOCUMENT
     * for THREAD.
     */
    private EnumSet<SearchResultProto.EntityType> enabledTypes;
    private final Filter filter;
    /**
     * True when documents are searched through their threads; set only by setTypes.
     */
    private boolean documentsAsThreads;
    /**
     * When non-null, collectMatches keeps only ids in this set; null keeps every id.
     */
    private Set<ByteString> allowedIds;
    private final InviteMode mode;
    /**
     * Query of the last published result, or "" when that query was empty; it drives the invite
     * row and isEnabled. It is null before the first publish, which TextUtils.isEmpty treats as
     * empty.
     */
    private String query;
    private final DocumentListAdapter2 resultsAdapter;
    private final ByteString workspaceId;

    /**
     * Disabled never shows the invite row. Enabled shows it for any non-empty query.
     * EnabledPreScreened shows it, but isEnabled lets it be tapped only for an email or phone
     * query.
     */
    public enum InviteMode {
        Disabled,
        Enabled,
        EnabledPreScreened
    }

    /**
     * inviteMode and enumSet must be non-null: the first is checked, and the second is cloned by
     * setTypes. With showDetails false, the wrapped adapter hides its details.
     */
    public ContactSearchAdapter(ByteString byteString, EnumSet<SearchResultProto.EntityType> enumSet, InviteMode inviteMode, boolean showDetails) {
        Preconditions.checkNotNull(inviteMode);
        this.workspaceId = byteString;
        setTypes(enumSet);
        this.mode = inviteMode;
        this.resultsAdapter = new DocumentListAdapter2(Lists.newArrayList());
        if (!showDetails) {
            this.resultsAdapter.hideDetails();
        }
        this.filter = createFilter();
    }

    /**
     * Fills list with model objects for query, grouped in the fixed type order below rather than
     * in the map's order. Ids outside allowedIds are dropped, and ids that cannot be resolved are
     * logged and dropped. ADDRESS_BOOK_CONTACT ids are looked up in the device address book
     * instead of the syncer. The filter calls this on the main thread.
     */
    private void collectMatches(String query, List<Object> list) {
        DocumentSyncer syncer = ModelStore.getSyncer(this.workspaceId);
        Map<SearchResultProto.EntityType, List<ByteString>> matchesByType = syncer.getEventHandler().autocompleteByType(query, this.enabledTypes);
        DeviceContacts deviceContacts = syncer.createObjectBuilder().getAddressBookContact();
        // This array sets the list order, so a CONTACT match always comes before a FOLDER match.
        // Types not listed here, such as DOCUMENT, are never added even if autocomplete returns
        // them.
        for (SearchResultProto.EntityType entityType : new SearchResultProto.EntityType[]{EntityType.CONTACT, EntityType.GROUP_CHAT, EntityType.CHANNEL, EntityType.COMPANY_MEMBER, EntityType.THREAD, EntityType.FOLDER, EntityType.ADDRESS_BOOK_CONTACT}) {
            List<ByteString> ids = matchesByType.get(entityType);
            if (ids != null) {
                for (ByteString byteString : ids) {
                    Set<ByteString> set = this.allowedIds;
                    if (set == null || set.contains(byteString)) {
                        Object match = null;
                        if (entityType == EntityType.ADDRESS_BOOK_CONTACT) {
                            InviteContact inviteContact;
                            try {
                                // A malformed id throws IllegalArgumentException; it is logged and
                                // that id is skipped, and the search carries on.
                                inviteContact = deviceContacts.getItem(byteString, -1);
                            } catch (IllegalArgumentException e) {
                                Logger2.w(logTag, "Bad address book contact id " + byteString.toStringUtf8());
                                continue;
                            }
                            // Address book contacts without any email or phone are skipped.
                            if (inviteContact == null || (inviteContact.getContactProto().getEmailAddressesCount() == 0 && inviteContact.getContactProto().getPhoneNumbersCount() == 0)) {
                                continue;
                            }
                            match = inviteContact;
                        } else {
                            // In document-as-thread mode a thread stands for its document. It is
                            // skipped when its parent document is missing, or when that document
                            // has loaded and is hidden; a document still loading is kept. A null
                            // thread falls through to the not-found log.
                            if (entityType == EntityType.THREAD && this.documentsAsThreads) {
                                ThreadItem threadItem = (ThreadItem) syncer.getObjectWrapper(byteString);
                                ModelItem document = threadItem == null ? null : threadItem.getParentDocument();
                                if (threadItem != null && (document == null || (!document.isLoading() && ((ChangeLog.RenderOptions) document.getProto2()).getHidden()))) {
                                    continue;
                                }
                                match = threadItem;
                            } else {
                                // All other types resolve through the syncer; null means the
                                // object is not in the local model.
                                match = (ModelItem.Titled) syncer.getObjectWrapper(byteString);
                            }
                        }
                        if (match != null) {
                            list.add(match);
                        } else {
                            Logger2.w(logTag, "Could not find " + entityType + " " + byteString.toStringUtf8());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the single invite row. It is valid only at position 0 while searchable, which holds
     * because getView calls it only when the wrapped adapter is empty. A recycled view has its
     * holder updated and pointed at the new contact before binding.
     */
    private View bindInviteView(int i, View view, ViewGroup viewGroup) {
        Preconditions.checkState(i == 0 && isSearchable());
        InviteContact inviteContact = (InviteContact) getItem(0);
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), IdResources.inviteRow, null);
            DocumentListAdapter2.ItemViewHolder itemViewHolder = new DocumentListAdapter2.ItemViewHolder(inviteContact, view);
            view.setTag(itemViewHolder);
        } else {
            DocumentListAdapter2.ItemViewHolder itemViewHolder2 = (DocumentListAdapter2.ItemViewHolder) view.getTag();
            RowBinder2.updateRow(itemViewHolder2);
            itemViewHolder2.item = inviteContact;
        }
        RowBinder2.bind(inviteContact, (DocumentListAdapter2.ItemViewHolder) view.getTag());
        // A phone-like query gets the "Send" wording and anything else the "Email" wording, with
        // the raw query as the address.
        String localize = StringUtils.isPhone(this.query) ? LocalizedStrings.localize("Send an invitation to %(address)s") : LocalizedStrings.localize("Email an invitation to %(address)s");
        TextView textView = (TextView) view.findViewById(ResourceIds.inviteText);
        ImmutableMap args = ImmutableMap.of("address", this.query);
        textView.setText(LocalizedStrings.format(localize, args));
        return view;
    }

    /**
     * Creates the adapter's single Filter. Its results feed the wrapped adapter through
     * publishResults.
     */
    private Filter createFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // Empty input returns results with null values and a count of 0; publishResults
                // then leaves the list cleared.
                if (TextUtils.isEmpty(charSequence)) {
                    return filterResults;
                }
                final String query = charSequence.toString();
                final List<Object> matches = Lists.newArrayList();
                // The worker thread waits here until collectMatches has finished on the main
                // thread, so matches is complete before values and count read it.
                ThreadUtils.runOnMainThreadBlocking(new Runnable() {
                    @Override
                    public void run() {
                        ContactSearchAdapter.this.collectMatches(query, matches);
                    }
                });
                filterResults.values = matches;
                filterResults.count = matches.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The query is stored only on publish, so the invite row and isEnabled always
                // match the list on screen.
                ContactSearchAdapter.this.query = TextUtils.isEmpty(charSequence) ? "" : charSequence.toString();
                ContactSearchAdapter.this.resultsAdapter.clear();
                Object values = filterResults.values;
                if (values != null) {
                    ContactSearchAdapter.this.resultsAdapter.addAll((List) values);
                }
                ContactSearchAdapter.this.notifyDataSetChanged();
            }
        };
    }

    /**
     * True for a non-empty query unless inviting is Disabled.
     */
    private boolean isSearchable() {
        return this.mode != InviteMode.Disabled && !TextUtils.isEmpty(this.query);
    }

    /**
     * Example: {DOCUMENT, CONTACT} becomes {THREAD, CONTACT} with documentsAsThreads true.
     * {DOCUMENT, THREAD} is kept as is with documentsAsThreads false, so its DOCUMENT ids are not
     * listed by collectMatches. Working on a clone keeps the caller's set unchanged. The change
     * affects only filtering that runs afterwards.
     */
    public void setTypes(EnumSet<SearchResultProto.EntityType> enumSet) {
        this.enabledTypes = enumSet.clone();
        this.documentsAsThreads = enumSet.contains(EntityType.DOCUMENT) && !enumSet.contains(EntityType.THREAD) && !enumSet.contains(EntityType.GROUP_CHAT) && !enumSet.contains(EntityType.CHANNEL);
        if (this.documentsAsThreads) {
            this.enabledTypes.remove(EntityType.DOCUMENT);
            this.enabledTypes.add(EntityType.THREAD);
        }
    }

    /**
     * Real matches take priority. With none, there is one invite row when searchable and 0 rows
     * otherwise. For example, mode Enabled, query "bob" and no matches give 1.
     */
    @Override
    public int getCount() {
        int count = this.resultsAdapter.getCount();
        if (count > 0) {
            return count;
        }
        return isSearchable() ? 1 : 0;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    /**
     * On the invite path the position is not checked: any index returns a fresh InviteContact
     * built from the query. It throws when there is nothing to show, a state in which getCount
     * returns 0.
     */
    @Override
    public Object getItem(int i) {
        if (this.resultsAdapter.getCount() > 0) {
            return this.resultsAdapter.getItem(i);
        }
        if (isSearchable()) {
            return InviteContact.fromEmail(this.query);
        }
        throw new IllegalStateException();
    }

    /**
     * The invite row's id is the query's hashCode, so it stays the same while the query does.
     */
    @Override
    public long getItemId(int i) {
        if (this.resultsAdapter.getCount() > 0) {
            return this.resultsAdapter.getItemId(i);
        }
        if (isSearchable()) {
            return this.query.hashCode();
        }
        throw new IllegalStateException();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (this.resultsAdapter.getCount() > 0) {
            return this.resultsAdapter.getView(i, view, viewGroup);
        }
        if (isSearchable()) {
            return bindInviteView(i, view, viewGroup);
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isEnabled(int i) {
        if (i == 0 && this.resultsAdapter.isEmpty() && this.mode == InviteMode.EnabledPreScreened) {
            return StringUtils.isEmail(this.query) || StringUtils.isPhone(this.query);
        }
        return super.isEnabled(i);
    }
}
