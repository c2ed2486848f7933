/*
 * Reads the device's email and phone rows from the Android Contacts provider on an I/O executor
 * and groups them by lookup key into LocalContact objects, indexed by lookup key and by email.
 * Callers register a Handler through loadAllAsync. Handlers wait in a list until a load finishes,
 * and each registration is then served once: with the loaded list, or with an empty list if the
 * load failed. After a successful load the contacts are saved through AddressBookContacts before
 * any handler runs.
 */
package com.syrovio.data;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.Callback;
import com.syrovio.core.Exec;
import com.syrovio.core.Handlers;
import com.syrovio.core.Syncer;
import com.syrovio.docs.ProfilePictures;
import com.syrovio.docs.Quip;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.guava.Ordering;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides a read-only view of local contacts.
 * {@link #loadAllAsync(Handler)} must be called, and the callback
 * called
 * once, before using the other methods in this class.
 * 
 */
public class LocalContacts {
  private static final String TAG = "LocalContacts";
  private final Syncer _syncer;
  /**
   * Null until the first successful load; while it is unset, the lookup methods log and return
   * null.
   */
  private Map<String, LocalContact> _lookupKeyToContactMap;
  private Map<String, LocalContact> _emailToContactMap;
  /**
   * Stays null until a load succeeds, so loadAllAsync and callContactHandlers also use it as the
   * loaded flag.
   */
  private List<LocalContact> _contacts;
  /**
   * Pending handlers; they are removed from this list just before they are called, so each
   * registration is served once.
   */
  private List<Handler> _handlers = Lists.newArrayList();

  public LocalContacts(Syncer syncer) {
    _syncer = syncer;
    // Starts loading at construction with a no-op handler, so a later loadAllAsync call can find
    // _contacts already set.
    loadAllAsync(null);
  }

  /**
   * Returns null both for an unknown key and before loading has finished; in the second case a
   * RuntimeException is logged but not thrown.
   */
  public LocalContact getByLookupKey(String lookupKey) {
    LocalContact contact;
    if (_lookupKeyToContactMap == null) {
      Logging.logException(TAG, new RuntimeException("LocalContacts.loadAllAsync(Handler) is not finished."));
      contact = null;
    } else {
      contact = _lookupKeyToContactMap.get(lookupKey);
    }
    return contact;
  }

  /**
   * Unknown keys are dropped, so the result can be shorter than the input: keys {k1, k2} with only
   * k1 loaded give [k1's contact]. A null array gives an empty list.
   */
  public List<LocalContact> getByLookupKeys(String[] lookupKeys) {
    List<LocalContact> contacts = Lists.newArrayList();
    if (lookupKeys != null) {
      for (String lookupKey : lookupKeys) {
        LocalContact contact = getByLookupKey(lookupKey);
        if (contact != null) {
          contacts.add(contact);
        }
      }
    }
    return contacts;
  }

  /**
   * Keys are the exact strings read from the provider with no normalisation, so a differently
   * cased email finds nothing.
   */
  public LocalContact getByEmail(String email) {
    LocalContact contact;
    if (_emailToContactMap == null) {
      Logging.logException(TAG, new RuntimeException("LocalContacts.loadAllAsync(Handler) is not finished."));
      contact = null;
    } else {
      contact = _emailToContactMap.get(email);
    }
    return contact;
  }

  /**
   * Queues the handler and posts callContactHandlers. If contacts are loaded, that call delivers
   * them at once; otherwise it does nothing and the handler waits for the load's callback. A new
   * load starts only while _contacts is null: the Callable builds the maps on Exec.kIoExecutor and
   * the Callback publishes them.
   */
  public void loadAllAsync(Handler handler) {
    // A null handler is replaced by a no-op, so the pending list holds no nulls.
    if (handler == null) {
      handler = new Handler() {
        @Override
        public void handle(List<LocalContact> contacts) {
          // noop
        }
      };
    }
    _handlers.add(handler);
    Handlers.postMain(new Runnable() {
      @Override
      public void run() {
        callContactHandlers();
      }
    });
    if (_contacts != null) {
      Logging.d(TAG, "Contacts already loaded, skipping.");
      return;
    }
    Logging.d(TAG, "Initiating contact load.");
    // The worker fills these references and the callback reads them, so the three fields are
    // assigned together after the work is done.
    final AtomicReference<List<LocalContact>> contactsRef = new AtomicReference<>();
    final AtomicReference<Map<String, LocalContact>> lookupKeyToContactMapRef = new AtomicReference<>();
    final AtomicReference<Map<String, LocalContact>> emailToContactMapRef = new AtomicReference<>();
    Exec.invokeAsync(Exec.kIoExecutor, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        Map<String, LocalContact> lookupKeyToContactMap = Maps.newHashMap();
        Map<String, LocalContact> emailToContactMap = Maps.newHashMap();

        // Every value from loadAllSync has at least one email or phone.
        lookupKeyToContactMap.putAll(loadAllSync());

        // Populate email to contact map.
        for (LocalContact contact : lookupKeyToContactMap.values()) {
          for (String email : contact.emails) {
            // leftContact is null the first time an email is seen; on each later occurrence the
            // stored contact is compared with this one.
            LocalContact leftContact = emailToContactMap.get(email);
            // Keep the higher-quality contact when several share an email.
            LocalContact rightContact = contact;
            LocalContact maxContact = Ordering.max(ContactComparators.kLocalContactQuality, leftContact,
                rightContact);
            emailToContactMap.put(email, maxContact);
          }
        }

        contactsRef.set(ImmutableList.copyOf(lookupKeyToContactMap.values()));
        lookupKeyToContactMapRef.set(ImmutableMap.copyOf(lookupKeyToContactMap));
        emailToContactMapRef.set(ImmutableMap.copyOf(emailToContactMap));
        return null;
      }
    }, new Callback<Void>() {
      @Override
      public void onResult(Void result) {
        _contacts = contactsRef.get();
        _lookupKeyToContactMap = lookupKeyToContactMapRef.get();
        _emailToContactMap = emailToContactMapRef.get();
        // Assigning the fields first lets handlers called from here use the lookup methods.
        mergeLocalContactsAndCallHandlers();
      }

      @Override
      public void onError(Throwable t) {
        // _contacts stays null, so waiting handlers get an empty list and the next loadAllAsync
        // call starts a fresh load.
        Logging.logException(TAG, t);
        List<Handler> handlers = ImmutableList.copyOf(_handlers);
        _handlers.clear();
        for (Handler handler : handlers) {
          handler.handle(ImmutableList.<LocalContact>of());
        }
      }
    });
  }

  /**
   * Logs elapsed time in seconds as milliseconds divided by 1000d, so 1500 ms logs as 1.5s.
   */
  private void mergeLocalContactsAndCallHandlers() {
    Logging.d(TAG, "Saving " + _contacts.size() + " device contacts.");
    long t = System.currentTimeMillis();
    new AddressBookContacts().saveDeviceContacts(_contacts);
    Logging.d(TAG, "Saved " + _contacts.size() + " device contacts in " + (System.currentTimeMillis() - t) / 1000d
        + "s.");
    callContactHandlers();
  }

  /**
   * Loads local contacts from the Contacts ContentProvider into a Map of
   * {@link LocalContact} indexed by lookup key.
   */
  private static Map<String, LocalContact> loadAllSync() {
    // The email pass runs first, so a contact that has both kinds of row takes its name, photo,
    // star and contact count from its first email row; the phone pass then only appends numbers.
    // Builders left with no email and no phone build null and are dropped.
    Map<String, LocalContact.Builder> contactsBuilders = Maps.newHashMap();
    loadAllSync(Type.kEmail, contactsBuilders);
    loadAllSync(Type.kPhone, contactsBuilders);

    Map<String, LocalContact> contacts = Maps.newHashMap();
    for (Map.Entry<String, LocalContact.Builder> contactsBuilderEntry : contactsBuilders.entrySet()) {
      LocalContact contact = contactsBuilderEntry.getValue().build();
      if (contact != null) {
        String key = contactsBuilderEntry.getKey();
        Preconditions.checkState(contact.lookupKey.equals(key));
        contacts.put(key, contact);
      }
    }
    return contacts;
  }

  /**
   * Adds one pass of rows to the shared builder map. The first row seen for a lookup key creates
   * that key's builder, and every row adds its data1 value as an email or a phone. Example: key k
   * with two email rows yields one builder holding both addresses.
   */
  private static void loadAllSync(Type type, Map<String, LocalContact.Builder> contacts) {
    Preconditions.checkArgument(type == Type.kEmail || type == Type.kPhone);
    long t = System.currentTimeMillis();

    // Both tables are queried with the same projection; in each, data1 is the address or the
    // number.
    Uri queryUri = type == Type.kEmail ? ContactsContract.CommonDataKinds.Email.CONTENT_URI
        : ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    ContentResolver cr = Quip.getAppContext().getContentResolver();
    String[] projection = {
        Contactables.LOOKUP_KEY, Contactables.DISPLAY_NAME_PRIMARY, Contactables.PHOTO_URI,
        Contactables.LAST_TIME_CONTACTED, Contactables.STARRED, Contactables.TIMES_CONTACTED, Contactables.DATA1
    };
    String selection = null;
    String[] selectionArgs = null;
    String sortOrder = Contactables.LOOKUP_KEY;
    Cursor cursor = cr.query(queryUri, projection, selection, selectionArgs, sortOrder);
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        do {
          // These indexes must match the positions in the projection array above.
          final int LOOKUP_KEY_COLUMN = 0;
          final int NAME_COLUMN = 1;
          final int PHOTO_URI_COLUMN = 2;
          final int STARRED_COLUMN = 4;
          final int TIMES_CONTACTED_COLUMN = 5;
          final int DATA_COLUMN = 6;

          String lookupKey = cursor.getString(LOOKUP_KEY_COLUMN);
          LocalContact.Builder builder = contacts.get(lookupKey);
          if (builder == null) {
            String name = cursor.getString(NAME_COLUMN);
            String pictureUri = cursor.getString(PHOTO_URI_COLUMN);
            // Any positive value counts as starred.
            boolean isStarred = cursor.getInt(STARRED_COLUMN) > 0;
            int timesContacted = cursor.getInt(TIMES_CONTACTED_COLUMN);

            builder = LocalContact.Builder.newBuilder()
                .setLookupKey(lookupKey)
                .setName(name)
                .setPictureUri(pictureUri)
                .setStarred(isStarred)
                .setTimeContacted(timesContacted);
            contacts.put(lookupKey, builder);
          }

          String data1 = cursor.getString(DATA_COLUMN);
          if (type == Type.kEmail) {
            builder.addEmail(data1);
          } else {
            builder.addPhone(data1);
          }
        } while (cursor.moveToNext());
      }
      cursor.close();
    }
    Logging.d(TAG, "Loaded " + contacts.size() + " " + type + " contacts in "
        + (System.currentTimeMillis() - t) / 1000d + "s.");
  }

  /**
   * Chooses which CommonDataKinds table loadAllSync queries and which builder list receives data1.
   */
  private static enum Type {
    kEmail, kPhone
  }

  private static final class Contactables {
    private static final String DISPLAY_NAME_PRIMARY = "display_name";
    private static final String PHOTO_URI = "photo_uri";
    private static final String LAST_TIME_CONTACTED = "last_time_contacted";
    private static final String TIMES_CONTACTED = "times_contacted";
    private static final String STARRED = "starred";
    private static final String LOOKUP_KEY = "lookup";
    private static final String DATA1 = "data1";
  }

  /**
   * Copies and then clears the pending list before calling handlers. A handler that calls
   * loadAllAsync therefore adds to the cleared list rather than the one being iterated, and the
   * call that loadAllAsync posts serves it.
   */
  private void callContactHandlers() {
    if (_contacts != null) {
      List<Handler> handlers = ImmutableList.copyOf(_handlers);
      _handlers.clear();
      for (Handler handler : handlers) {
        handler.handle(_contacts);
      }
    }
  }

  /**
   * Snapshot of one device contact built from its email and phone rows. It is shown as a list
   * entity, used for invitations and converted into an address book proto.
   */
  public static class LocalContact implements DbObject.Entity, Serializable {
    public static final String SUGGEST_COLUMN = "quip_local_contact";
    public final String lookupKey;
    public final String name;
    public final boolean isStarred;
    public final int timesContacted;
    public final String pictureUri;
    public final List<String> emails;
    public final List<String> phones;

    private LocalContact(String lookupKey, String name, String pictureUri, boolean isStarred, int timesContacted,
        List<String> emails, List<String> phones) {
      // Builder.build returns null before this check can fail. A blank name falls back to the
      // first email, else the first phone: no name, no emails and phones [p1] give the name p1.
      Preconditions.checkArgument(!emails.isEmpty() || !phones.isEmpty());
      this.lookupKey = lookupKey;
      this.isStarred = isStarred;
      this.timesContacted = timesContacted;
      this.pictureUri = pictureUri;
      this.emails = emails;
      this.phones = phones;
      if (!TextUtils.isEmpty(name)) {
        this.name = name;
      } else if (!emails.isEmpty()) {
        this.name = emails.get(0);
      } else {
        this.name = phones.get(0);
      }
    }

    /**
     * Emails come before phones: emails [e1, e2] and phones [p1] give "e1, e2, p1".
     */
    public String infoString() {
      return Joiner.on(", ").join(Iterables.concat(emails, phones));
    }

    @Override
    public ByteString getId() {
      // The id is the UTF-8 bytes of the lookup key, the same key the lookup map uses.
      return ByteString.copyFromUtf8(lookupKey);
    }

    @Override
    public String toString() {
      return ImmutableMap.of("lookupKey", lookupKey, "name", name, "emails", emails, "phones", phones).toString();
    }

    public void inviteTo(DbObject.HasMembers<?, ?> o) {
      DbObject.invite(o, name, emails, phones);
    }

    /**
     * A null pictureUri shows the placeholder drawable. The snippet view is optional; when the
     * layout has one, the presence and device views are also looked up and hidden.
     */
    @Override
    public void display(View v) {
      ((TextView) v.findViewById(R.id.title)).setText(name);

      ProfilePictures pictureView = (ProfilePictures) v.findViewById(R.id.profile_pictures);
      if (pictureUri != null) {
        pictureView.setImageURI(Uri.parse(pictureUri));
      } else {
        pictureView.setImageResource(R.drawable.profile_placeholder_email_45);
      }

      TextView snippetView = (TextView) v.findViewById(R.id.snippet);
      if (snippetView != null) {
        snippetView.setText(infoString());
        v.findViewById(R.id.presence_online).setVisibility(View.GONE);
        v.findViewById(R.id.device).setVisibility(View.GONE);
      }
    }

    @Override
    public void undisplay(View v) {
      return;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public DbUser getUser() {
      return null;
    }

    /**
     * The constructor rejects a contact with neither list filled, so one branch normally sets the
     * id.
     */
    public users.AddressBookContact toAddressBookContact() {
      // Use the first registered email or phone as the id.
      String id = null;
      if (!emails.isEmpty()) {
        id = emails.get(0);
      } else if (!phones.isEmpty()) {
        id = phones.get(0);
      }
      return users.AddressBookContact.newBuilder()
          .setName(name)
          .addAllEmails(emails)
          .addAllPhoneNumbers(phones)
          .setExplicitlyAdded(false)
          .setId(id)
          .build();
    }

    public static class Builder {
      private String _lookupKey;
      private String _name;
      private String _pictureUri;
      private boolean _starred;
      private int _timesContacted;
      private List<String> _emails;
      private List<String> _phones;

      private Builder() {
        _emails = Lists.newArrayListWithCapacity(2);
        _phones = Lists.newArrayListWithCapacity(2);
      }

      public Builder setLookupKey(String lookupKey) {
        _lookupKey = lookupKey;
        return this;
      }

      public Builder setName(String name) {
        _name = name;
        return this;
      }

      public Builder setPictureUri(String pictureUri) {
        _pictureUri = pictureUri;
        return this;
      }

      public Builder setStarred(boolean starred) {
        _starred = starred;
        return this;
      }

      public Builder setTimeContacted(int timesContacted) {
        _timesContacted = timesContacted;
        return this;
      }

      /**
       * Null or empty values are skipped, so a row with a blank data1 does not make a builder
       * valid.
       */
      public Builder addEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
          _emails.add(email);
        }
        return this;
      }

      public Builder addPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
          _phones.add(phone);
        }
        return this;
      }

      public static Builder newBuilder() {
        return new Builder();
      }

      public boolean isValidContact() {
        return !_emails.isEmpty() || !_phones.isEmpty();
      }

      /**
       * The builder's own lists are passed to the contact without copying.
       */
      public LocalContact build() {
        return isValidContact() ? new LocalContact(_lookupKey, _name, _pictureUri, _starred, _timesContacted, _emails,
            _phones) : null;
      }
    }
  }

  /**
   * Receives the loaded list, or an empty list when loading failed.
   */
  public interface Handler {
    void handle(List<LocalContact> contacts);
  }
}
