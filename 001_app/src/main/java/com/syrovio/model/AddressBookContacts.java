/*
 * An index of address-book contacts keyed by id bytes. Each lookup is a synchronous
 * ADDRESS_BOOK_CONTACT_GET handler call on the user's Syncer database. getByIds resolves a batch
 * of string ids and can build stand-alone entities for ids the address book lacks.
 * saveDeviceContacts sends the device's contacts to the SAVE_DEVICE_CONTACTS handler
 * asynchronously, capped at 25000 entries.
 */
package com.syrovio.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.PossibleOutOfMemoryError;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;

import java.util.List;

/**
 * An index that fetches contacts from the app autocomplete AddressBook.
 */
public class AddressBookContacts extends Index<AddressBookContactEntity> {

    public enum Strategy {
        /** Fetch addresses in the index only. */
        DROP_MISSING,
        /** Fetch addresses from the index, and create an {@link AddressBookContactEntity}
         * for any that aren't in the address book. */
        GENERATE_MISSING,
    }

    private static final String TAG = Logging.tag(AddressBookContacts.class);

    AddressBookContacts(ByteString userId) {
        super(userId, Indexes.ADDRESS_BOOK_CONTACTS);
    }

    @Override
    public AddressBookContactEntity doGet(ByteString key, int version) {
        // The Syncer is found by this index's user id; the version argument is not used.
        Syncer syncer = SyncerManager.get(getUserId());
        return staticDoGet(syncer, key);
    }

    private static AddressBookContactEntity staticDoGet(Syncer syncer, ByteString key) {
        handlers.AddressBookContactGet.Request.Builder contactsRequestBuilder = handlers.AddressBookContactGet.Request.newBuilder();
        contactsRequestBuilder.addIdsBytes(key);
        handlers.AddressBookContactGet.Request contactsRequest = contactsRequestBuilder.build();

        Database database = syncer.getDatabase();
        handlers.AddressBookContactGet.Response response = database.callHandlerSync(
                RpcOperations.Operation.ADDRESS_BOOK_CONTACT_GET,
                contactsRequest,
                handlers.AddressBookContactGet.Response.getDefaultInstance().getParserForType());

        // Only an exact single match yields an entity; zero or several contacts give null.
        if (response.getContactsCount() == 1) {
            return new AddressBookContactEntity(response.getContacts(0));
        } else {
            return null;
        }
    }

    public static List<AddressBookContactEntity> getByIds(Syncer syncer, String[] ids,
            Strategy strategy) {
        // A null strategy throws NullPointerException, while null ids simply produce an empty
        // list.
        Preconditions.checkNotNull(strategy);
        List<AddressBookContactEntity> entities = Lists.newArrayList();

        if (ids != null) {
            for (String id: ids) {
                // The key is the UTF-8 bytes of the id string, the same form fromEmailOrPhone
                // stores as the id.
                ByteString idKey = ByteString.copyFromUtf8(id);
                AddressBookContactEntity entity = staticDoGet(syncer, idKey);

                if (entity == null && strategy == Strategy.GENERATE_MISSING) {
                    entity = AddressBookContactEntity.fromEmailOrPhone(id);
                }

                if (entity != null) {
                    entities.add(entity);
                    // inviteWith is overwritten with the requested id even for contacts that were
                    // found, so callers know which address was asked for. Output follows input
                    // order, and a repeated id yields a repeated entity.
                    entity.inviteWith = id;
                }
            }
        }
        return entities;
    }

    public static void saveDeviceContacts(Syncer syncer, List<LocalContacts.Contact> deviceContacts) {
        // For example, 30000 contacts are logged as a possible out-of-memory risk and only the
        // first 25000 are sent.
        if (deviceContacts.size() > 25000) {
            PossibleOutOfMemoryError.logInstance(TAG, new PossibleOutOfMemoryError("Too many contacts: " + deviceContacts.size()));
            deviceContacts = deviceContacts.subList(0, 25000);
        }

        handlers.SaveDeviceContacts.Request.Builder request = handlers.SaveDeviceContacts.Request.newBuilder();
        for(LocalContacts.Contact localContact : deviceContacts) {
            request.addContacts(localContact.toAddressBookContact());
        }

        Database database = syncer.getDatabase();

        // The null callback means the handler's response is not observed here.
        database.callHandlerAsync(
                RpcOperations.Operation.SAVE_DEVICE_CONTACTS,
                request.build(),
                handlers.SaveDeviceContacts.Response.getDefaultInstance().getParserForType(),
                null);
    }
}
