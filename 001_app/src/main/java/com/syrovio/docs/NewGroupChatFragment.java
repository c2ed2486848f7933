/*
 * Builds the screen, shown as a popover or full screen, for starting a group chat. The user picks
 * existing users as members and address-book entries as invitees, may type a chat name, then taps
 * the right button to fire the new-chat intent. The two pending lists are fields shared by the
 * list adapters, their filters and the click handler. onCreate rebuilds them from saved ids before
 * onCreateView hands them to the adapters, and update() re-filters and re-enables the views after
 * each change. Typing in the header search swaps the list to contact autocomplete results, and
 * clearing the search swaps the merged list back.
 */
package com.syrovio.docs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.syrovio.core.util.Predicate;
import com.google.protobuf.ByteString;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Intents;
import com.syrovio.core.PopoverFragment;
import com.syrovio.core.QuipSearchView;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;
import com.syrovio.model.AddressBookContactEntity;
import com.syrovio.model.AddressBookContacts;
import com.syrovio.model.Autocomplete;
import com.syrovio.model.DbContact;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.google.common.collect.Lists;
import com.syrovio.proto.id;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.List;

public class NewGroupChatFragment extends PopoverFragment
  implements View.OnClickListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {
  public static final String TAG = "NewGroupChatFragment";

  /**
   * Bundle keys under which the pending lists are stored as lists of UTF-8 id strings.
   */
  private static final String STATE_MEMBERS = "pending_members";
  private static final String STATE_INVITEES = "pending_invitees";

  /**
   * Popover width, and the vertical space kept free around the popover, both converted from dp
   * once when the class loads.
   */
  private static final int kDialogWidthPx = DisplayMetrics.dp2px(400);
  private static final int kHeightMarginPx = DisplayMetrics.dp2px(100);

  /**
   * Chosen members and invitees. onCreate may replace them with restored lists, which happens
   * before onCreateView passes them to the adapters.
   */
  private List<DbUser> _members = Lists.newArrayList();
  private List<AddressBookContactEntity> _invitees = Lists.newArrayList();

  private QuipSearchView _search;
  private ListView _listView;
  private EditText _subjectText;
  private MergeAdapter _adapter;
  private EntityAdapter<DbContact> _contacts;
  private EntityAdapter<AddressBookContactEntity> _addressBook;
  private Button _startChat;

  private View _membersHeader;
  private View _contactsHeader;
  private View _addressBookHeader;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores only on re-creation. Each saved member id is looked up in the account's syncer and
    // cast to a user. Invitee ids no longer found in the address book are dropped, per
    // DROP_MISSING.
    if (savedInstanceState != null) {
      // reconstruct members and invitees
      ArrayList<String> members = savedInstanceState.getStringArrayList(STATE_MEMBERS);
      // A missing or empty saved list leaves the initial empty list in place.
      if (members != null && !members.isEmpty()) {
        Syncer syncer = SyncerManager.get(getActivity());
        _members = Lists.newArrayList();
        for (String member : members) {
          _members.add((DbUser) syncer.getObject(ByteString.copyFromUtf8(member)));
        }
      }
      ArrayList<String> invitees = savedInstanceState.getStringArrayList(STATE_INVITEES);
      if (invitees != null && !invitees.isEmpty()) {
        _invitees = AddressBookContacts.getByIds(SyncerManager.get(getActivity()),
            invitees.toArray(new String[invitees.size()]), AddressBookContacts.Strategy.DROP_MISSING);
      }
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // The full display height is the visible height. In popover mode the content gets the fixed
    // width and the display height minus the margin and the header height; for example, a 1000 px
    // display with a 100 px margin and an 80 px header leaves 820 px.
    int displayHeight = Windows.getDisplaySize(getActivity()).y;
    setVisibleHeight(displayHeight);
    View content = inflater.inflate(R.layout.new_group_chat, container);
    if (_popover) {
      setContentView(content, kDialogWidthPx, displayHeight - kHeightMarginPx - _header.getTotalHeightPx());
    } else {
      setContentView(content);
    }

    setTitle(R.string.new_group_chat);

    // A dialog window exists only when the fragment is shown as a dialog; it dims what lies behind
    // it by 30% and gets a transparent background.
    if (getDialog() != null) {
      Window win = getDialog().getWindow();
      win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      win.setDimAmount(0.3f);
      win.setBackgroundDrawable(new ColorDrawable(0x0));
    }

    _subjectText = (EditText)content.findViewById(R.id.chat_name);
    _subjectText.requestFocus();

    _startChat = (Button)inflater.inflate(R.layout.action_bar_text_button, null);
    _startChat.setOnClickListener(this);
    // Starts enabled only when restored state already holds someone; update() keeps it in step
    // after that.
    _startChat.setEnabled(!_members.isEmpty() || !_invitees.isEmpty());
    _startChat.setText(R.string.next);
    setRightButtons(new View[]{ _startChat });

    // The merged list shows, in order: the "in this chat" header, chosen members, chosen invitees,
    // the add-members header with contacts, and the address-book header with its entries. The
    // first header stays hidden until update() finds someone pending.
    _adapter = new MergeAdapter();
    _membersHeader = Views.addListViewHeader(_adapter, R.string.in_this_chat);
    _adapter.setActive(_membersHeader, false);

    _adapter.addAdapter(new EntityAdapter<DbUser>(_members).useSubtractButton());
    _adapter.addAdapter(new EntityAdapter<AddressBookContactEntity>(
          _invitees).useSubtractButton());

    _contactsHeader = Views.addListViewHeader(_adapter, R.string.group_chat_add_members);
    _contacts = new EntityAdapter<DbContact>(SyncerManager.get(getActivity()).getIndexes().getAllContacts()).useAddButton();
    // Hides contacts whose user is already a member, so nobody appears both as chosen and as
    // addable. update() re-applies the filter through indexChanged.
    _contacts.setFilter(new Predicate<DbContact>() {
        public boolean apply(DbContact contact) {
          return !_members.contains(contact.getUser());
        }
      });
    _adapter.addAdapter(_contacts);

    _addressBookHeader = Views.addListViewHeader(_adapter, R.string.invite_from_your_address_book);
    AddressBookContacts addrBookContacts = SyncerManager.get(getActivity()).getIndexes().getAddressBookContacts();
    _addressBook =
      new EntityAdapter<AddressBookContactEntity>(addrBookContacts).useAddButton();
    // Hides address-book entries that are already pending invitees, in the same way as the
    // contacts filter.
    _addressBook.setFilter(new Predicate<AddressBookContactEntity>() {
        public boolean apply(AddressBookContactEntity invitee) {
          return !_invitees.contains(invitee);
        }
      });
    _adapter.addAdapter(_addressBook);

    _listView = (ListView)view.findViewById(android.R.id.list);
    _listView.setOnItemClickListener(this);
    _listView.setAdapter(_adapter);

    // The search box lives in the shared popover header, and its text changes arrive at
    // onQueryTextChange below.
    _search = _header.addSearchView();
    _search.setQueryHint(getResources().getString(R.string.add_contacts_by_name_or_email_hint));
    _search.setOnQueryTextListener(this);

    return view;
  }

  // Save members and invitees
  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Only non-empty lists are written, so a missing key in onCreate means that list was empty.
    super.onSaveInstanceState(outState);

    // save members
    if (_members != null && !_members.isEmpty()) {
      ArrayList<String> members = new ArrayList<String>();
      for (DbUser member : _members) {
        members.add(member.getId().toStringUtf8());
      }
      outState.putStringArrayList(STATE_MEMBERS, members);
    }

    // save invitees
    if (_invitees != null && !_invitees.isEmpty()) {
      ArrayList<String> invitees = new ArrayList<String>();
      for (AddressBookContactEntity invitee : _invitees) {
        invitees.add(invitee.getId().toStringUtf8());
      }
      outState.putStringArrayList(STATE_INVITEES, invitees);
    }
  }

  @Override
  public boolean isFullScreen() {
    // Full screen exactly when not shown as a popover.
    return !_popover;
  }

  @Override
  public boolean showNavBar() {
    return true;
  }

  @Override
  public void onClick(View view) {
    // Passes both pending lists and the trimmed subject, which may be empty, to the new-chat
    // intent, then closes this fragment.
    if (view == _startChat) {
      startActivity(Intents.createNewChatIntent(_members, _invitees, _subjectText.getText().toString().trim()));
      dismiss();
    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long unusedId) {
    // Each row's tag carries its entity. An entity with a user toggles membership; an address-book
    // entry without a user toggles invitation.
    final DbObject.Entity entity = (DbObject.Entity)view.getTag();
    DbUser user = entity.getUser();
    if (user != null) {
      if (_members.contains(user)) {
        // Removal happens only while the merged list is showing. When search results are showing,
        // tapping a person who is already chosen only triggers the refresh.
        if (_listView.getAdapter() == _adapter) {
          _members.remove(user);
        }
      } else {
        _members.add(user);
      }
    } else if (entity instanceof AddressBookContactEntity) {
      final AddressBookContactEntity invitee = (AddressBookContactEntity)entity;
      // A new invitee is added only after the user picks an email or phone, inside the callback,
      // which runs update() itself. Returning here avoids a refresh before that choice is made.
      if (!_invitees.contains(invitee)) {
        invitee.chooseEmailOrPhone(getActivity(), new Runnable() {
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

  private void update() {
    // Resets and collapses the search, then re-runs both filters so chosen people drop out of the
    // add sections.
    _search.setQuery("", false);
    _search.setIconified(true);
    _contacts.indexChanged(null);  // re-filter
    _addressBook.indexChanged(null);
    // The first header and the start button follow the same check, so they show or enable only
    // while someone is pending. The contacts header hides once the filter leaves no contacts.
    boolean hasMembers = !_members.isEmpty() || !_invitees.isEmpty();
    _adapter.setActive(_membersHeader, hasMembers);
    _adapter.setActive(_contactsHeader, _contacts.getCount() > 0);
    _startChat.setEnabled(hasMembers);
  }

  public boolean onQueryTextChange(String newText) {
    // Whitespace-only text counts as empty and restores the merged list. Any other text shows a
    // fresh add-button adapter over contact autocomplete results, whose taps reach onItemClick and
    // can only add.
    newText = newText.trim();
    if (newText.isEmpty()) {
      _listView.setAdapter(_adapter);
    } else {
      // Search the mixed contacts index instead of just the minimally presented
      // address book contacts list
      _listView.setAdapter(new EntityAdapter(
          new Autocomplete(SyncerManager.get(getActivity())).getResults(newText, Autocomplete.CONTACTS)).useAddButton());
    }
    return true;
  }

  public boolean onQueryTextSubmit(String query) {
    // Submitting does nothing beyond marking the event handled.
    return true;
  }

}
