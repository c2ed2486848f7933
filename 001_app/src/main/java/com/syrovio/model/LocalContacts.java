/*
 * Reads the device address book's email and phone rows in the background, merges them per contact
 * lookup key into immutable Contact values, and publishes three views: a list, a map by lookup key
 * and a map by email address. Construction starts a load when READ_CONTACTS is available.
 * loadContacts queues a callback and runs the query on the I/O executor. On success the fields are
 * replaced, the list is saved through DeviceContacts or AddressBookContacts depending on which
 * account type was given, and each queued callback is flushed once. Until a load succeeds, both
 * lookup getters return null.
 */
package com.syrovio.model;

import app.fetch.Logger2;
import com.google.common.base.Preconditions;
import app.fetch.Callback;
import app.fetch.Tasks;
import app.fetch.ThreadUtils;
import app.proto.MessageTypes;
import com.syrovio.proto.users;
import app.text3.StringUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.syrovio.docs.App;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores app data about the user's local contacts.
 */
public class LocalContacts {

    private static final String logTag = Logger2.tag(LocalContacts.class);

    /**
     * Through the public constructors exactly one of account and syncer is non-null, and
     * saveDeviceContacts uses it to pick the storage path.
     */
    private final DocumentSyncer account;
    private final Syncer syncer;

    /**
     * Callbacks wait here until a load has published deviceContacts; flushCallbacks or the failure
     * handler empties the list.
     */
    private List<LoadCallback> pendingCallbacks = Lists.newArrayList();

    /**
     * These three stay null until a load succeeds, and that null is how callers and flushCallbacks
     * tell that loading has not finished.
     */
    private List<Contact> deviceContacts;
    private Map<String, Contact> contactsByAddress;
    private Map<String, Contact> contactsByLookupKey;

    public LocalContacts(Context context, DocumentSyncer account) {
        this(context, account, null);
    }

    /**
     * For a Syncer account: the loaded contacts are saved through AddressBookContacts.
     */
    public LocalContacts(Context context, Syncer syncer) {
        this(context, null, syncer);
    }

    private LocalContacts(Context context, DocumentSyncer account, Syncer syncer) {
        // Without the permission no load is started, so the fields stay null until loadContacts is
        // called explicitly.
        int result = checkPermission(context, android.Manifest.permission.READ_CONTACTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            loadContacts(null);
        } else {
            Logger2.d(logTag, "READ_CONTACTS permission not granted; aborting contact-loading.");
        }

        this.account = account;
        this.syncer = syncer;
    }

    private void flushCallbacks() {
        // Callbacks only fire once contacts are loaded, and each pending callback fires once.
        if (deviceContacts == null) {
            return;
        }

        // Iterating a copy and clearing first lets a callback queue another callback without
        // changing the list being walked; the new one waits for the next flush.
        List<LoadCallback> copy = ImmutableList.copyOf(pendingCallbacks);
        pendingCallbacks.clear();
        for (LoadCallback callback : copy) {
            callback.onLoaded(deviceContacts);
        }
    }

    private int checkPermission(Context context, String name) {
        // Before API 23 permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PackageManager.PERMISSION_GRANTED;
        } else {
            return context.checkSelfPermission(name);
        }
    }

    /**
     * Queries the device's email and phone contacts and returns them keyed by lookup key.
     */
    private static Map<String, Contact> loadContactsFromDevice() {
        // Builders are keyed by lookup key and shared by both passes, so a contact with an email
        // and a phone ends up as one builder holding both.
        Map<String, Contact.ContactBuilder> contacts = Maps.newHashMap();
        loadContactsOfType(ContactType.EMAIL, contacts);
        loadContactsOfType(ContactType.PHONE, contacts);

        // Copy all loaded contacts to a map accessible to the rest of the app.
        Map<String, Contact> result = Maps.newHashMap();
        for (Map.Entry<String, Contact.ContactBuilder> entry : contacts.entrySet()) {
            Contact.ContactBuilder builder = entry.getValue();
            // A builder with no accepted address would make build return null, so it is skipped
            // here.
            if (!builder.hasContactInfo()) {
                continue;
            }

            Contact contact = builder.build();
            String key = entry.getKey();
            // The map key and the contact's own key come from the same cursor column, so this only
            // fails if a builder was stored under a different key.
            Preconditions.checkState(contact.lookupKey.equals(key));
            result.put(key, contact);
        }
        return result;
    }

    private enum ContactType {
        EMAIL,
        PHONE
    }

    private static void loadContactsOfType(ContactType type, Map<String, Contact.ContactBuilder> contacts) {
        Preconditions.checkArgument(type == ContactType.EMAIL || type == ContactType.PHONE);
        long startMs = System.currentTimeMillis();

        // Both data tables hold one row per address, so a contact with three emails yields three
        // rows that share one lookup key.
        Uri uri = type == ContactType.EMAIL ? Email.CONTENT_URI : Phone.CONTENT_URI;
        final String[] projection = new String[] {
                Contacts.LOOKUP_KEY,
                Contacts.DISPLAY_NAME,
                Contacts.PHOTO_URI,
                Contacts.LAST_TIME_CONTACTED,
                Contacts.STARRED,
                Contacts.TIMES_CONTACTED,
                // DATA is column index 6
                ContactsContract.CommonDataKinds.Phone.NUMBER,
        };
        // Must match the position of NUMBER in the projection above; moving that entry changes
        // which column is read as the address.
        final int COLUMN_DATA = 6;

        // Sorting by lookup key keeps all rows of one contact together; a null cursor means the
        // query was not served, and the pass adds nothing.
        Cursor cursor = App.getInstance().getContentResolver().query(uri, projection,
                null /* selection string */, null, Contacts.LOOKUP_KEY);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String addressData = cursor.getString(COLUMN_DATA);
                    // Rejected rows fall through to moveToNext via continue, so one bad address
                    // does not drop the contact's other rows.
                    if (type == ContactType.EMAIL && !StringUtils.isEmail(addressData)) {
                        // No point in adding junk data.
                        continue;
                    }
                    if (type == ContactType.PHONE && !StringUtils.isPhone(addressData)) {
                        // Make sure that valid data is being added
                        continue;
                    }
                    String lookupKey = cursor.getString(0);
                    // Only the first accepted row of a contact creates the builder, so name,
                    // photo, starred and contact count come from that row.
                    Contact.ContactBuilder builder = contacts.get(lookupKey);
                    if (builder == null) {
                        String displayName = cursor.getString(1);
                        String photoUri = cursor.getString(2);
                        // The starred column is stored as an integer, so any value above zero
                        // counts as starred.
                        boolean starred = cursor.getInt(4) > 0;
                        int timesContacted = cursor.getInt(5);
                        builder = Contact.ContactBuilder.create()
                                .setLookupKey(lookupKey)
                                .setName(displayName)
                                .setPhotoUri(photoUri)
                                .setStarred(starred)
                                .setTimesContacted(timesContacted);
                        contacts.put(lookupKey, builder);
                    }

                    if (type == ContactType.EMAIL) {
                        builder.addEmail(addressData);
                    } else {
                        builder.addPhone(addressData);
                    }
                } while (cursor.moveToNext());
            }
            // Closing after the loop releases the cursor; it is closed only on the non-null path
            // because there is nothing to close otherwise.
            cursor.close();
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        // The count is the size of the shared map, so the PHONE line includes contacts already
        // added by the EMAIL pass; 1234 ms is printed as 1.234s.
        Logger2.d(logTag, "Loaded " + contacts.size() + " " + type + " contacts in " + (elapsedMs / 1000.0) + "s.");
    }

    /**
     * Synchronously saves the device contacts to our database & hands them off to the caller.
     */
    private void saveDeviceContacts() {
        Logger2.d(logTag, "Saving " + deviceContacts.size() + " device contacts.");
        long startMs = System.currentTimeMillis();
        // A non-null account selects DeviceContacts storage; otherwise the Syncer path is taken.
        if (account != null) {
            DeviceContacts.saveDeviceContacts(account, deviceContacts);
        } else {
            AddressBookContacts.saveDeviceContacts(syncer, deviceContacts);
        }

        long elapsedMs = System.currentTimeMillis() - startMs;
        Logger2.d(logTag, "Saved " + deviceContacts.size() + " device contacts in " + (elapsedMs / 1000.0) + "s.");

        // Notify anyone who asked.
        flushCallbacks();
    }

    /**
     * Finds a loaded contact by key.
     * Returns null if loading hasn't finished.
     */
    public Contact getContact(String lookupKey) {
        // Reading the field once into a local keeps the null check and the lookup on the same map
        // even if a reload replaces the field in between.
        Map<String, Contact> contacts = contactsByLookupKey;
        if (contacts == null) {
            Logger2.logException(logTag, new RuntimeException("LocalContacts.loadAllAsync(Handler) is not finished."));
            return null;
        }

        return contacts.get(lookupKey);
    }

    /**
     * Finds a loaded contact by one of its email addresses.
     * Returns null if loading hasn't finished.
     */
    public Contact getByEmail(String email) {
        Map<String, Contact> contacts = contactsByAddress;
        // Only email addresses are indexed here; a phone number always returns null.
        return contacts == null ? null : contacts.get(email);
    }

    /**
     * Called when contacts are loaded. Each callback is invoked once.
     */
    public interface LoadCallback {
        void onLoaded(List<Contact> contacts);
    }

    /**
     * Loads device contacts in the background and stores them to the local cache asychronously. When
     * finished loading, callback.onLoaded will be invoked on the main thread.
     */
    public void loadContacts(final LoadCallback callback) {
        LoadCallback loadCallback = callback;
        if (callback == null) {
            loadCallback = new LoadCallback() {
                @Override
                public void onLoaded(List<Contact> contacts) {

                }
            };
        }
        pendingCallbacks.add(loadCallback);
        // When contacts are already loaded, this posted flush is what delivers the new callback,
        // on a later main-thread turn.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                flushCallbacks();
            }
        });

        // After a failed load deviceContacts is still null, so a later call starts a fresh load.
        if (deviceContacts != null) {
            Logger2.d(logTag, "Contacts already loaded, skipping.");
            return;
        }

        Logger2.d(logTag, "Initiating contact load.");
        // Set once we've finished device-contact query; in turn used to update in-memory state.
        final AtomicReference<List<Contact>> contactList = new AtomicReference<>();
        final AtomicReference<Map<String, Contact>> contactsByLookupKey = new AtomicReference<>();
        final AtomicReference<Map<String, Contact>> contactsByAddress = new AtomicReference<>();
        // The background task fills only the atomic holders; the instance fields change only in
        // onSuccess.
        Tasks.executeWithCallback(Tasks.ioExecutor, new Callable<Void>() {
            @Override
            public Void call() {
                Map<String, Contact> newContactsByLookupKey = Maps.newHashMap();
                Map<String, Contact> newContactsByAddress = Maps.newHashMap();

                newContactsByLookupKey.putAll(loadContactsFromDevice());
                // Example: contacts A and B both list x@y; the address maps to B only when the
                // comparator returns a negative value for (A, B), otherwise it stays A.
                for (Contact contact : newContactsByLookupKey.values()) {
                    // Add the contact into newContactsByAddress once for each of its email addresses.
                    for (String address : contact.emails) {
                        Contact current = newContactsByAddress.get(address);
                        if (SortOrders.UNREAD_FIRST_ORDER.compare(current, contact) < 0) {
                            current = contact;
                        }
                        newContactsByAddress.put(address, current);
                    }
                }

                // Immutable copies are published, so callbacks and getters cannot change the
                // shared maps.
                contactList.set(ImmutableList.copyOf(newContactsByLookupKey.values()));
                contactsByLookupKey.set(ImmutableMap.copyOf(newContactsByLookupKey));
                contactsByAddress.set(ImmutableMap.copyOf(newContactsByAddress));
                return null;
            }
        }, new Callback<Void>() {
            // On failure nothing is published, and pending callbacks get an empty list.
            @Override public void onFailure(Exception exception) {
                Logger2.logException(logTag, exception);
                // Callbacks queued during a failed load are removed here and receive an empty list
                // instead of waiting for a later success.
                List<LoadCallback> copy = ImmutableList.copyOf(pendingCallbacks);
                pendingCallbacks.clear();
                for (LoadCallback callback : copy) {
                    callback.onLoaded(ImmutableList.<Contact>of());
                }
            }

            @Override
            public void onSuccess(Void ignored) {
                // All three fields are set before saveDeviceContacts, which reads deviceContacts
                // and then flushes the callbacks.
                deviceContacts = contactList.get();
                LocalContacts.this.contactsByAddress = contactsByAddress.get();
                LocalContacts.this.contactsByLookupKey = contactsByLookupKey.get();
                saveDeviceContacts();
            }
        });
    }

    public static class Contact implements Serializable {
        public final String lookupKey;
        public final boolean starred;
        public final int timesContacted;
        public final String photoUri;
        public final List<String> emails;
        public final List<String> phones;
        public final String name;

        /**
         * The display address is the first email, else the first phone, else null.
         */
        public MessageTypes.CacheState toProto() {
            return MessageTypes.CacheState.newBuilder()
                    .setName(name)
                    .addAllEmails(emails)
                    .addAllPhones(phones)
                    .setHidden(false)
                    .setDisplayAddress((!emails.isEmpty()) ? emails.get(0) : (!phones.isEmpty()) ? phones.get(0) : null)
                    .build();
        }

        /**
         * The id is the first email, else the first phone.
         */
        public users.AddressBookContact toAddressBookContact() {
            // The constructor's check ensures at least one list has an entry, so when emails is
            // empty phones.get(0) has an element to return.
            return users.AddressBookContact.newBuilder()
                    .setName(name)
                    .addAllEmails(emails)
                    .addAllPhoneNumbers(phones)
                    .setExplicitlyAdded(false)
                    .setId((!emails.isEmpty()) ? emails.get(0) : phones.get(0))
                    .build();
        }

        @Override
        public String toString() {
            return ImmutableMap.of(
                    "lookupKey", lookupKey,
                    "name", name,
                    "emails", emails,
                    "phones", phones
            ).toString();
        }
        
        private Contact(String lookupKey, String displayName, String photoUri, boolean starred,
                int timesContacted, List<String> emails, List<String> phones) {
            // Every Contact has at least one email or phone; the builder's build and
            // hasContactInfo check the same condition first.
            Preconditions.checkArgument(!emails.isEmpty() || !phones.isEmpty());

            this.lookupKey = lookupKey;
            this.starred = starred;
            this.timesContacted = timesContacted;
            this.photoUri = photoUri;
            this.emails = emails;
            this.phones = phones;

            // If the Contact has a real name, prefer that; otherwise, use their first email or phone
            if (!TextUtils.isEmpty(displayName)) {
                this.name = displayName;
            } else if (!emails.isEmpty()) {
                this.name = emails.get(0);
            } else {
                // Example: no display name, emails empty, phones ["555 0100"], so the name becomes
                // "555 0100".
                this.name = phones.get(0);
            }
        }

        public static class ContactBuilder {
            private String lookupKey;
            private String name;
            private String photoUri;
            private boolean starred;
            private int timesContacted;
            private List<String> emails;
            private List<String> phones;

            private ContactBuilder() {
                // Capacity 2 sizes each list for a contact with a few addresses; the list grows
                // past that as needed.
                emails = Lists.newArrayListWithCapacity(2);
                phones = Lists.newArrayListWithCapacity(2);
            }

            public static ContactBuilder create() {
                return new ContactBuilder();
            }

            public ContactBuilder addEmail(String address) {
                // Empty or null addresses are dropped, so they never count toward hasContactInfo.
                if (!TextUtils.isEmpty(address)) {
                    emails.add(address);
                }
                return this;
            }

            public ContactBuilder addPhone(String address) {
                if (!TextUtils.isEmpty(address)) {
                    phones.add(address);
                }
                return this;
            }

            public Contact build() {
                // Returns null instead of letting the Contact constructor throw when there is no
                // email or phone.
                if (!hasContactInfo()) {
                    return null;
                }

                return new Contact(lookupKey, name, photoUri, starred, timesContacted, emails, phones);
            }

            public boolean hasContactInfo() {
                return !emails.isEmpty() || !phones.isEmpty();
            }

            public ContactBuilder setLookupKey(String lookupKey) {
                this.lookupKey = lookupKey;
                return this;
            }

            public ContactBuilder setName(String displayName) {
                this.name = displayName;
                return this;
            }

            public ContactBuilder setPhotoUri(String photoUri) {
                this.photoUri = photoUri;
                return this;
            }

            public ContactBuilder setStarred(boolean starred) {
                this.starred = starred;
                return this;
            }

            public ContactBuilder setTimesContacted(int timesContacted) {
                this.timesContacted = timesContacted;
                return this;
            }
        }
    }
}
