/*
 * Backs an autocomplete dropdown of entities for one user's account. The Filter searches the
 * account's autocomplete index with the selected types and turns the returned ids into entities in
 * a fixed type order. It then publishes them into an inner EntityAdapter, which draws the rows.
 * When nothing matches, the adapter may show a single invitation row built from the typed query,
 * depending on the AdHocEmail mode. Count, item, id and view calls all branch the same way: real
 * results first, then that one ad-hoc row, else nothing.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Loopers;
import com.syrovio.model.AddressBookContactEntity;
import com.syrovio.model.AddressBookContacts;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AutocompleteAdapter extends BaseAdapter implements Filterable {
  public enum AdHocEmail {
    Disabled, // Don't allow ad-hoc emails
    Enabled, // Allow ad-hoc emails, even if the address doesn't look like an email address
    EnabledPreScreened, // Allow ad-hoc emails, but only if the address looks like an email or phone number
  }

  private static final String TAG = Logging.tag(AutocompleteAdapter.class);

  private final ByteString _userId;
  /**
   * Holds the last published matches and renders their rows.
   */
  private final EntityAdapter _results;
  private final Filter _autocompleteFilter;
  private final AdHocEmail _adHocEmail;
  /**
   * The types actually searched, which can differ from the set passed to setTypes.
   */
  private EnumSet<autocomplete.Type> _types;
  private Set<ByteString> _idMask;
  /**
   * True when only documents were asked for, so thread hits are narrowed to those with a live
   * document.
   */
  private boolean _removeConversations;
  /**
   * Text of the last published query, empty when the constraint was empty; it is set only in
   * publishResults.
   */
  private String _query;

  /** Rows show the device icon, as an EntityAdapter does by default. */
  public AutocompleteAdapter(ByteString userId, EnumSet<autocomplete.Type> types, final AdHocEmail adHocEmail) {
    this(userId, types, adHocEmail, true);
  }

  public AutocompleteAdapter(ByteString userId, EnumSet<autocomplete.Type> types, final AdHocEmail adHocEmail, boolean showDevice) {
    // adHocEmail must be non-null, and types must be non-null too because setTypes clones it.
    Preconditions.checkNotNull(adHocEmail);
    _userId = userId;
    setTypes(types);
    _adHocEmail = adHocEmail;
    _results = new EntityAdapter(Lists.newArrayList());
    if (!showDevice) {
      _results.useNoDevice();
    }
    _autocompleteFilter = newFilter();
  }

  /** Only ids in the mask are shown; null shows all. */
  public void setIdMask(Set<ByteString> idMask) {
    _idMask = idMask;
  }

  /**
   * Example: {DOCUMENT, CONTACT} searches {THREAD, CONTACT} with conversation filtering on, while
   * {DOCUMENT, THREAD} is searched as given. The set is cloned, so later changes the caller makes
   * to it have no effect.
   */
  public void setTypes(EnumSet<autocomplete.Type> types) {
    _types = types.clone();
    _removeConversations =
        types.contains(autocomplete.Type.DOCUMENT)
            && !types.contains(autocomplete.Type.THREAD)
            && !types.contains(autocomplete.Type.GROUP_CHAT)
            && !types.contains(autocomplete.Type.CHANNEL);
    if (_removeConversations) {
      _types.remove(autocomplete.Type.DOCUMENT);
      _types.add(autocomplete.Type.THREAD);
    }
  }

  private Filter newFilter() {
    return new Filter() {
      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        _query = TextUtils.isEmpty(constraint) ? "" : constraint.toString();
        _results.clear();
        if (results.values != null) {
          _results.addAll((List<DbObject.Entity>) results.values);
        }
        notifyDataSetChanged();
      }

      @Override
      protected FilterResults performFiltering(final CharSequence constraint) {
        FilterResults results = new FilterResults();
        // Empty input returns no values, which publishResults turns into an empty list.
        if (TextUtils.isEmpty(constraint)) {
          return results;
        }
        final String immutableConstraint = constraint.toString();
        final List<DbObject.Entity> entities = Lists.newArrayList();
        // Entity lookup goes through Loopers.postMainBlocking, and the list is read right after
        // that call returns, so the code relies on the runnable having finished by then.
        Loopers.postMainBlocking(new Runnable() {
          @Override
          public void run() {
            generateEntityList(immutableConstraint, entities);
          }
        });
        results.values = entities;
        results.count = entities.size();
        return results;
      }
    };
  }

  private void generateEntityList(String searchTerm, List<DbObject.Entity> entities) {
    Syncer userSyncer = SyncerManager.get(_userId);
    Map<autocomplete.Type, List<ByteString>> resultMap =
        userSyncer.getAutocomplete().search(searchTerm, _types);
    AddressBookContacts contacts = userSyncer.getIndexes().getAddressBookContacts();
    // This order sets the order of the rows. Types outside it, such as DOCUMENT, are never listed
    // as themselves.
    for (autocomplete.Type type :
          new autocomplete.Type[] {
            autocomplete.Type.CONTACT,
            autocomplete.Type.GROUP_CHAT,
            autocomplete.Type.CHANNEL,
            autocomplete.Type.COMPANY_MEMBER,
            autocomplete.Type.THREAD,
            autocomplete.Type.FOLDER,
            autocomplete.Type.ADDRESS_BOOK_CONTACT,
          }) {
      List<ByteString> ids = resultMap.get(type);
      if (ids == null) {
        continue;
      }
      for (ByteString id : ids) {
        // A null mask lets every id through.
        if (_idMask != null && !_idMask.contains(id)) {
          continue;
        }

        DbObject.Entity entity = null;
        if (type == autocomplete.Type.ADDRESS_BOOK_CONTACT) {
          AddressBookContactEntity aabc;
          try {
            // A malformed id throws IllegalArgumentException, which is logged and skipped instead
            // of ending the search.
            aabc = contacts.doGet(id, -1);
          } catch (IllegalArgumentException e) {
            Logging.w(TAG, "Bad address book contact id " + id.toStringUtf8());
            continue;
          }
          // Contacts with neither an email address nor a phone number are left out.
          if (aabc == null
              || (aabc.getProto().getEmailsCount() == 0 && aabc.getProto().getPhoneNumbersCount() == 0)) {
            continue;
          }
          entity = aabc;
        } else if (type == autocomplete.Type.THREAD && _removeConversations) {
          DbThread conv = (DbThread) userSyncer.getObject(id);
          entity = conv;
          DbObject doc = conv == null ? null : conv.getDocument();
          // Skips a thread whose document is missing, or whose document is loaded and marked
          // deleted; a document that is still loading is kept. A null thread falls through and is
          // logged as not found.
          if (conv != null
              && (doc == null || (!doc.isLoading() && ((syncer.Document) doc.getProto()).getDeleted()))) {
            continue;
          }
        } else {
          entity = (DbObject.Entity) userSyncer.getDatabase().get(id);
        }
        if (entity != null) {
          entities.add(entity);
        } else {
          Logging.w(TAG, "Could not find " + type + " " + id.toStringUtf8());
        }
      }
    }
  }

  @Override public Filter getFilter() {
    return _autocompleteFilter;
  }

  @Override public boolean isEnabled(int position) {
    if (position == 0 && _results.isEmpty() && _adHocEmail == AdHocEmail.EnabledPreScreened) {
      return Strs.isEmail(_query) || Strs.isPhoneNumber(_query);
    } else {
      return super.isEnabled(position);
    }
  }

  @Override public int getCount() {
    int n = _results.getCount();
    if (n > 0) {
      return n;
    } else if (showAdHocEmail()) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override public Object getItem(int pos) {
    // With no results and no ad-hoc row there is no item, so the call throws.
    if (_results.getCount() > 0) {
      return _results.getItem(pos);
    } else if (showAdHocEmail()) {
      return AddressBookContactEntity.fromEmailOrPhone(_query);
    } else {
      throw new IllegalStateException();
    }
  }

  @Override public long getItemId(int pos) {
    if (_results.getCount() > 0) {
      return _results.getItemId(pos);
    } else if (showAdHocEmail()) {
      // The ad-hoc row's id is the query's hash, so it changes as the user types.
      return (long) _query.hashCode();
    } else {
      throw new IllegalStateException();
    }
  }

  @Override public View getView(int pos, View v, ViewGroup parent) {
    if (_results.getCount() > 0) {
      return _results.getView(pos, v, parent);
    } else if (showAdHocEmail()) {
      return getEmailInviteView(pos, v, parent);
    } else {
      throw new IllegalStateException();
    }
  }

  private View getEmailInviteView(int pos, View v, ViewGroup parent) {
    // Valid only for the single ad-hoc row.
    Preconditions.checkState(pos == 0 && showAdHocEmail());
    AddressBookContactEntity entity = (AddressBookContactEntity) getItem(0);
    final EntityAdapter.Holder holder;
    if (v == null) {
      v = View.inflate(parent.getContext(), R.layout.entity, null);
      holder = new EntityAdapter.Holder(entity, v);
      v.setTag(holder);
    } else {
      holder = (EntityAdapter.Holder) v.getTag();
      // A recycled view is assumed to carry an EntityAdapter.Holder tag. Its old binding is undone
      // before the new entity is attached.
      EntityBinder.undisplay((EntityAdapter.Holder) v.getTag());
      holder.model = entity;
    }
    EntityBinder.display(entity, holder);
    // A phone number gets the generic send wording; anything else gets the email wording.
    String template = Strs.isPhoneNumber(_query) ?
        Localization.__("Send an invitation to %(address)s") :
        Localization.__("Email an invitation to %(address)s");

    final TextView text = (TextView) v.findViewById(R.id.snippet);
    text.setText(Localization.format(template, ImmutableMap.of("address", _query)));
    return v;
  }

  private boolean showAdHocEmail() {
    return _adHocEmail != AdHocEmail.Disabled && !TextUtils.isEmpty(_query);
  }
}
