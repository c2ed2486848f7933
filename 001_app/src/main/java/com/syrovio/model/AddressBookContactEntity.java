/*
 * Wraps an AddressBookContact proto as a database entity whose identity is the proto's id bytes,
 * and records in inviteWith the one email or phone number chosen for an invitation. Entities come
 * either from a stored proto or from fromEmailOrPhone, which builds a minimal contact from a
 * single string. chooseEmailOrPhone sets inviteWith and then runs the caller's callback, either at
 * once or from a picker dialog. getName falls back to inviteWith and then to the raw id when the
 * contact has no name.
 */
package com.syrovio.model;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.List;

/**
 * Runtime-only wrapper for AddressBookContact database of names/email addresses/phone numbers.
 * Users choose their desired email address after the fact.
 */
public class AddressBookContactEntity implements DbObject.Entity {
    private static final String TAG = Logging.tag(AddressBookContactEntity.class, "AddrBookContactEntity");

    public AddressBookContactEntity(users.AddressBookContact proto) {
        this.proto = proto;
    }

    public static AddressBookContactEntity fromEmailOrPhone(String emailOrPhoneNumber) {
        users.AddressBookContact.Builder builder = users.AddressBookContact.newBuilder();
        builder.setId(emailOrPhoneNumber);

        if (Strs.isPhoneNumber(emailOrPhoneNumber)) {
            builder.addPhoneNumbers(emailOrPhoneNumber);
        } else {
            builder.addEmails(emailOrPhoneNumber);
        }
        users.AddressBookContact contact = builder.build();
        AddressBookContactEntity addressBookContact = new AddressBookContactEntity(contact);
        addressBookContact.inviteWith = emailOrPhoneNumber;
        return addressBookContact;
    }

    @Override
    public DbUser getUser() {
        // Address-book contacts are not linked to an app user, so there is never a DbUser.
        return null;
    }

    @Override
    public ByteString getId() {
        return proto.getIdBytes();
    }

    @Override
    public String getName() {
        String name;
        // The fallback order is proto name, then the chosen invite address, then the id, so the
        // result is never null.
        if (!proto.getName().isEmpty()) {
            name = proto.getName();
        } else if (inviteWith != null) {
            name = inviteWith;
        } else {
            name = proto.getId();
        }

        return name;
    }

    public String getEmailsAndPhones() {
        return Joiner.on(", ").join(Iterables.concat(proto.getEmailsList(), proto.getPhoneNumbersList()));
    }

    public users.AddressBookContact getProto() {
        return proto;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the id bytes are compared, which matches hashCode; two entities with the same id
        // but a different inviteWith are equal.
        return (obj != null && obj instanceof AddressBookContactEntity
                && ((AddressBookContactEntity) obj).getId().equals(getId()));
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * Prompt the user to choose an email address, if they have more than one. Callbacks should
     * check {@code inviteWith}.
     */
    public void chooseEmailOrPhone(final Context context, final Runnable callback) {
        final List<String> emails = proto.getEmailsList();
        final List<String> phones = proto.getPhoneNumbersList();
        // With no addresses at all, only an error is logged and the callback never runs.
        if (emails.isEmpty() && phones.isEmpty()) {
            Logging.e(TAG, "Bug! AddressBookContact " + getId() + " has no email addresses or phone numbers!");
        } else if (emails.size() == 1 && phones.size() == 0) {
            if (Strs.isEmail(emails.get(0))) {
                inviteWith = emails.get(0);
                callback.run();
            } else {
                rejectEmail(context);
            }
        } else if (emails.size() == 0 && phones.size() == 1) {
            inviteWith = phones.get(0);
            callback.run();
        } else {

            // The dialog lists emails first and then phones, and the clicked index `which` is
            // looked up in this combined order.
            final String[] items = Iterables.toArray(Iterables.concat(emails, phones), String.class);
            String title = Localization.format(
                    Localization.__("How would you like to invite %(name)s?"),
                    ImmutableMap.of("name", getName())
            );
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String selectedEmailOrPhone = items[which];
                    // Only entries from the email list are validated, so a phone choice is always
                    // accepted.
                    if (emails.contains(selectedEmailOrPhone) && !Strs.isEmail(selectedEmailOrPhone)) {
                        rejectEmail(context);
                    } else {
                        inviteWith = selectedEmailOrPhone;
                        Logging.i(TAG, "Chose to invite " + inviteWith);
                        callback.run();
                    }
                }
            });
            // Cancel closes the dialog without setting inviteWith or running the callback.
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    /**
     * Only informs the user; the caller decides what to do next.
     */
    public static void rejectEmail(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Localization.__("Invalid Email"));
        builder.setMessage(Localization.__("Please enter a valid email address to send an email invitation."));
        builder.setPositiveButton(Localization.__("OK"), null);
        builder.show();
    }

    private users.AddressBookContact proto;
    /** Which email/phone number to invite this person with. */
    public String inviteWith;
}
