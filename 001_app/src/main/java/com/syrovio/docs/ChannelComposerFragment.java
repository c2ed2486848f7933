/*
 * Popover for starting a new chat room: the user names it, picks members from existing contacts or
 * invitees from the address book, and the start action launches the new-chat intent. One
 * MergeAdapter lists chosen members, chosen invitees, pickable contacts and pickable address-book
 * entries under section headers; while search text is present, the list shows an autocomplete
 * adapter instead. _members and _invitees are the shared state: taps change them, the pickable
 * lists filter against them, update() refreshes the view, and starting needs at least one pick
 * plus a non-blank name. Picks survive recreation as id lists in the saved state.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;
import com.syrovio.core.util.Ids;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.syrovio.core.util.Predicate;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.google.common.collect.Lists;
import com.syrovio.model.AddressBookContactEntity;
import com.syrovio.model.AddressBookContacts;
import com.syrovio.model.Autocomplete;
import com.syrovio.model.DbContact;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;
import com.syrovio.ui.PopoverFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelComposerFragment extends PopoverFragment implements
        AdapterView.OnItemClickListener, SearchView.OnQueryTextListener, TextWatcher,
        Toolbar.OnMenuItemClickListener {

    public static final String TAG = "ChannelComposerFragment";
    /**
     * Bundle keys holding the chosen users' and invitees' ids as UTF-8 strings.
     */
    private static final String STATE_MEMBERS = "pending_members";
    private static final String STATE_INVITEES = "pending_invitees";
    private ListView _listView;
    private MenuItem _startChat;
    private EditText _subjectText;
    private MergeAdapter _adapter;
    private SearchView _search;
    private EntityAdapter _contacts;
    private View _subject;
    private EntityAdapter _addressBook;
    private View _addressBookHeader;
    private View _contactsHeader;
    private View _membersHeader;
    /**
     * Read by the contact filters, the header visibility, the start-chat check and the new-chat
     * intent.
     */
    private List<DbUser> _members = Lists.newArrayList();
    private List<AddressBookContactEntity> _invitees = Lists.newArrayList();
    private AutocompleteAdapter _autocompleteAdapter;

    public static ChannelComposerFragment newInstance() {
        return new ChannelComposerFragment();
    }

    @Override
    public boolean showNavBar() {
        return true;
    }

    @Override
    public PopoverFragment.Tint getTint() {
        return PopoverFragment.Tint.PRIMARY;
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);

        // Restore the pending members and invitees.
        if (inState != null) {
            ArrayList<String> ids = inState.getStringArrayList(STATE_MEMBERS);
            if (ids != null && !ids.isEmpty()) {
                // Make sure the database is loaded before looking up users.
                SyncerManager.get(getActivity()).getDatabase();
                _members = Lists.newArrayList();
                for (String id : ids) {
                    // Ids were saved as UTF-8 strings of the user ids, so copyFromUtf8 restores
                    // the same ByteString keys.
                    _members.add((DbUser) SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(id)));
                }
            }
            ids = inState.getStringArrayList(STATE_INVITEES);
            if (ids != null && !ids.isEmpty()) {
                _invitees = AddressBookContacts.getByIds(SyncerManager.get(getActivity()),
                        ids.toArray(new String[ids.size()]),
                        AddressBookContacts.Strategy.GENERATE_MISSING);
            }
        }
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup parent,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.channel_composer, parent,
                false);

        setTitle(R.string.new_chat_room);

        _subjectText = (EditText) rootView.findViewById(R.id.channel_name);
        _subjectText.requestFocus();
        _subjectText.addTextChangedListener(this);

        inflateMenu(R.menu.channel_composer_action_bar, this);
        _startChat = _toolbar.getMenu().findItem(R.id.start_chat);
        // Sets the start action to match the picks restored in onCreate and the current subject
        // text.
        maybeEnableStartChat();

        // Create an adapter showing the members chosen so far.
        _adapter = new MergeAdapter();
        _membersHeader = Views.addListViewHeader(_adapter,
                R.string.in_this_chat_room);
        // The members header starts hidden and update() shows it once anything is chosen; the
        // other two headers stay shown until the first update().
        _adapter.setActive(_membersHeader, false);
        // Chosen users and invitees sit under the members header with a subtract button, while the
        // pickable sections below use an add button.
        _adapter.addAdapter(new EntityAdapter<DbUser>(_members)
                .useSubtractButton());
        _adapter.addAdapter(new EntityAdapter<AddressBookContactEntity>(
                _invitees).useSubtractButton());

        final Syncer syncer = SyncerManager.get(getActivity());

        // Add the section header for users who are users of Quip but not
        // in the channel, along with their adapter.
        _contactsHeader = Views.addListViewHeader(_adapter,
                R.string.chat_room_add_members);
        _contacts = new EntityAdapter<DbContact>(
                syncer.getIndexes().getAllContacts()).useAddButton();
        // Hides contacts whose user is already a member, so the same user cannot be picked twice
        // from this section.
        _contacts.setFilter(new Predicate<DbContact>() {
            @Override
            public boolean apply(DbContact c) {
                return !_members.contains(c.getUser());
            }
        });
        _adapter.addAdapter(_contacts);

        // Add the section header for contacts not using Quip, along
        // with their adapter.
        _addressBookHeader = Views.addListViewHeader(_adapter,
                R.string.invite_from_your_address_book);
        final AddressBookContacts addrBookContacts = syncer.getIndexes()
                .getAddressBookContacts();
        _addressBook = new EntityAdapter<AddressBookContactEntity>(
                addrBookContacts).useAddButton();
        // Hides address-book entries already chosen as invitees; the check uses the entity's
        // equals through contains.
        _addressBook.setFilter(new Predicate<AddressBookContactEntity>() {
            @Override
            public boolean apply(AddressBookContactEntity invitee) {
                return !_invitees.contains(invitee);
            }
        });
        _adapter.addAdapter(_addressBook);

        _listView = (ListView) rootView.findViewById(android.R.id.list);
        _listView.setOnItemClickListener(this);
        _listView.setAdapter(_adapter);

        // The search view is the search item's action view in the toolbar menu, so it exists only
        // after inflateMenu above.
        _search = (SearchView) _toolbar.getMenu().findItem(R.id.search)
                .getActionView();
        _search.setQueryHint(getResources().getString(
                R.string.add_contacts_by_name_or_email_hint));
        _search.setOnQueryTextListener(this);

        // Create the autocomplete adapter to be shown while
        // search text is entered.
        _autocompleteAdapter = new AutocompleteAdapter(syncer.getUserId(),
                Autocomplete.CONTACTS, AutocompleteAdapter.AdHocEmail.Enabled);

        // The header to show when there is no search text.
        _subject = rootView.findViewById(R.id.subject_container);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty lists are not written, so on restore onCreate keeps the empty initial lists.
        if (_members != null && !_members.isEmpty()) {
            ArrayList<String> ids = new ArrayList<String>();
            for (DbUser u : _members) {
                ids.add(u.getId().toStringUtf8());
            }
            outState.putStringArrayList(STATE_MEMBERS, ids);
        }
        if (_invitees != null && !_invitees.isEmpty()) {
            ArrayList<String> ids = new ArrayList<String>();
            for (AddressBookContactEntity c : _invitees) {
                ids.add(c.getId().toStringUtf8());
            }
            outState.putStringArrayList(STATE_INVITEES, ids);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.start_chat) {
            // Create the intent to start the chat room and transition to it.
            final Intent intent = Intents.createNewChatIntent(_members,
                    _invitees, _subjectText.getText().toString().trim());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_to_west,
                    R.anim.slide_out_to_west);
            dismiss();
            return true;
        }

        // Any other item is reported as an exception and left unhandled by returning false.
        final String error = "Unexpected click: " + item;
        Logging.logException(TAG, new RuntimeException(error));
        return false;
    }

    @Override
    public void onItemClick(@SuppressWarnings("rawtypes") AdapterView parent,
            View view, int position, long id) {
        // Each row's tag carries its entity; a tap toggles that entity between chosen and
        // pickable.
        final DbObject.Entity entity = (DbObject.Entity) view.getTag();
        final DbUser user = entity.getUser();
        // Any entity with a user counts as a member, whether the row is a chosen member, a contact
        // or an autocomplete result.
        if (user != null) {
            if (_members.contains(user)) {
                // Removal happens only from the main list: tapping an already chosen user among
                // autocomplete results removes nothing, though update() still resets the search.
                if (_listView.getAdapter() == _adapter) {
                    _members.remove(user);
                }
            } else {
                _members.add(user);
            }
        } else if (entity instanceof AddressBookContactEntity) {
            final AddressBookContactEntity invitee = (AddressBookContactEntity) entity;
            if (!_invitees.contains(invitee)) {
                // Let the user pick an email address or phone number first.
                invitee.chooseEmailOrPhone(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        _invitees.add(invitee);
                        update();
                    }
                });
                return;
            }
            if (_listView.getAdapter() == _adapter) {
                _invitees.remove(invitee);
            }
        }
        update();
    }

    // Update all the contact adapters (after any member or
    // contact set has changed).
    private void update() {
        // After each change, the search is returned to its empty, collapsed state.
        _search.setQuery("", false);
        _search.setIconified(true);

        // Both pickable adapters are told of the change because their filters depend on _members
        // and _invitees.
        _contacts.indexChanged(null);
        _addressBook.indexChanged(null);

        // Headers aren't shown for empty sections.
        _adapter.setActive(_membersHeader, hasMembers());
        // Counts are read after the index change, so a section's header hides once none of its
        // entries remain, for example after every contact has been added.
        _adapter.setActive(_contactsHeader, _contacts.getCount() > 0);
        _adapter.setActive(_addressBookHeader, _addressBook.getCount() > 0);

        maybeEnableStartChat();
    }

    private boolean hasMembers() {
        // An address-book invitee alone is enough to count as having members.
        return !_members.isEmpty() || !_invitees.isEmpty();
    }

    private void maybeEnableStartChat() {
        // Example: with one member and subject "  ", the trimmed subject is empty and the action
        // stays disabled; with subject "Team" it is enabled.
        _startChat.setEnabled(hasMembers()
                && !_subjectText.getText().toString().trim().isEmpty());
    }

    // Implementation of the query text listener interface: switches
    // between the contact lists and the autocomplete results.
    @Override
    public boolean onQueryTextChange(String query) {
        // Whitespace-only queries count as empty, so typing spaces keeps the contact lists.
        // Example: " ann " filters autocomplete by "ann", swaps it into the list and hides the
        // subject field.
        String trimmed = query.trim();
        if (trimmed.isEmpty()) {
            _listView.setAdapter(_adapter);
            _subject.setVisibility(View.VISIBLE);
        } else {
            _autocompleteAdapter.getFilter().filter(trimmed);
            _listView.setAdapter(_autocompleteAdapter);
            _subject.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks submit as handled; results already update on every text change.
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluated after every edit of the subject so the start action follows the text.
        maybeEnableStartChat();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only view references are dropped; the member and invitee lists are kept, so the picks
        // persist when the view is recreated.
        _startChat = null;
        _subjectText = null;
        _search = null;
        _listView = null;
        _membersHeader = null;
        _contactsHeader = null;
        _addressBookHeader = null;
        _subject = null;
    }
}
