/*
 * Reads and writes the server address book through the syncer's RPC connection. A lookup asks for
 * one contact per id and builds an InviteContact from the reply, putting the email into paths and
 * the phone into tags as InviteContact expects; saving sends the device's contacts in a single
 * request.
 */
package com.syrovio.model;
import com.syrovio.model.ModelStore;

import com.google.common.base.Preconditions;
import app.fetch.Logger2;
import com.google.protobuf.ByteString;
import app.fetch.FetchError;
import app.proto.EmptyMessage7;
import app.proto.ItemList2;
import app.proto.ItemListMessage;
import app.proto.Items;
import app.proto.RpcOperations;
import com.google.common.collect.Lists;

import java.util.List;

public class DeviceContacts extends ItemList {
    private final static String TAG = Logger2.tag(DeviceContacts.class);

    /**
     * The list is tied to ownerId and the address book affinity.
     */
    DeviceContacts(ByteString ownerId) {
        super(ownerId, ModelQueries.ADDRESS_BOOK_AFFINITY);
    }

    /**
     * Looks up the contacts for the given addresses; missing ones are generated
     * only under GENERATE_MISSING.
     */
    public static List getContactsFor(DocumentSyncer syncer, String[] emails, MissingContactPolicy policy) {
        // The policy is checked even when emails is null, which yields an empty list.
        Preconditions.checkNotNull(policy);
        List contacts = Lists.newArrayList();
        if (emails != null) {
            for (String email : emails) {
                // One blocking request per address, in input order.
                InviteContact contact = loadContact(syncer, ByteString.copyFromUtf8(email));
                if (contact == null && policy == MissingContactPolicy.GENERATE_MISSING) {
                    contact = InviteContact.fromEmail(email);
                }

                if (contact != null) {
                    contacts.add(contact);
                    // Whatever the lookup returned, email is set to the queried address.
                    contact.email = email;
                }
            }
        }

        return contacts;
    }

    /**
     * Sends the device contacts to the server, keeping at most the first 25000.
     */
    public static void saveDeviceContacts(DocumentSyncer syncer, List contacts) {
        // An oversized list is reported, cut to its first 25000 entries and then sent anyway.
        if (contacts.size() > 25000) {
            FetchError.report(TAG, new FetchError("Too many contacts: " + contacts.size()));
            contacts = contacts.subList(0, 25000);
        }
        ItemListMessage.ItemListBuilder builder = ItemListMessage.newBuilder();
        for (LocalContacts.Contact contact : (List<LocalContacts.Contact>) contacts) {
            builder.addItems(contact.toProto());
        }

        syncer.getConnection().sendRequest(RpcOperations.Operation.SAVE_DEVICE_CONTACTS,
                builder.build(), EmptyMessage7.getDefaultInstance().getParserForType(), null);
    }

    private static InviteContact loadContact(DocumentSyncer syncer, ByteString contactId) {
        Items query = Items.newBuilder().addItems(e2.g_2.wrap(contactId)).build();
        ItemList2 list = (ItemList2) syncer.getConnection().request(RpcOperations.Operation.ADDRESS_BOOK_CONTACT_GET,
                query, ItemList2.getDefaultInstance().getParserForType());
        // Zero matches and several matches both count as not found.
        if (list.getItemCount() == 1) {
            app.proto.MessageTypes.Contact found = list.getItem(0);
            app.proto.MessageTypes.CacheState.Builder contact =
                    app.proto.MessageTypes.CacheState.newBuilder().setName(found.getName());
            // Empty email or phone fields are left out, so a contact may end with no address at
            // all; invite then only logs a warning.
            if (!found.getEmail().isEmpty()) contact.addPaths(found.getEmail());
            if (!found.getPhone().isEmpty()) contact.addTags(found.getPhone());
            return new InviteContact(contact.build());
        }
        return null;
    }

    @Override
    public InviteContact getItem(ByteString itemId, int flags) {
        // flags is not used; the lookup goes through the syncer for this list's owner.
        return loadContact(ModelStore.getSyncer(getOwnerId()), itemId);
    }

    public enum MissingContactPolicy {
        DROP_MISSING, GENERATE_MISSING;
    }
}
