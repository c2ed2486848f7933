/*
 * Wraps an address book entry as an invitable item, treating its paths as email addresses and its
 * tags as phone numbers. invite decides which address to use, asking the user with a dialog when
 * there is more than one and checking that a chosen email looks valid, then stores the choice in
 * email before running the completion. Identity for equals and hashCode is the entry's name bytes.
 */
package com.syrovio.model;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.common.base.Joiner;
import app.fetch.Logger2;
import app.config.StringResources;
import com.google.protobuf.ByteString;
import app.proto.MessageTypes;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;

/**
 * The proto's paths list is treated as emails and its tag list as phone numbers. email holds
 * whichever address was picked.
 */
public class InviteContact implements ModelItem.Titled {
    private static final String logTag = Logger2.tag(InviteContact.class);
    /**
     * Only set in the constructor.
     */
    private MessageTypes.CacheState contact;
    /**
     * Address picked for the invitation; null until fromEmail, a lookup or invite sets it.
     */
    public String email;

    public InviteContact(MessageTypes.CacheState proto) {
        this.contact = proto;
    }

    public static InviteContact fromEmail(String email) {
        // The title and the name (the item id) are always the input. Email-like text goes to paths
        // and anything else to tags, so invite later offers it as a phone entry.
        MessageTypes.CacheState.Builder builder = MessageTypes.CacheState.newBuilder().setTitle(email).setName(email);
        if (StringUtils.isEmail(email)) {
            builder.addPaths(email);
        } else {
            builder.addTags(email);
        }

        InviteContact contact = new InviteContact(builder.build());
        contact.email = email;
        return contact;
    }

    public static void showInvalidEmailDialog(Context context) {
        (new AlertDialog.Builder(context)).setTitle(LocalizedStrings.localize("Invalid Email")).setMessage(LocalizedStrings.localize("Please enter a valid email address to send an email invitation.")).setPositiveButton(LocalizedStrings.localize("OK"), (android.content.DialogInterface.OnClickListener) null).show();
    }

    @Override
    public ByteString getItemId() {
        return this.contact.getNameBytes();
    }

    @Override
    public String getTitle() {
        // Falls back to the picked email, then to the name, when the title is empty.
        return !this.contact.getTitle().isEmpty() ? this.contact.getTitle() : (this.email != null ? this.email : this.contact.getName());
    }

    public void invite(final Context context, final Runnable onComplete) {
        // Final so the dialog listener, which runs later, can read them.
        final List emails = this.contact.getPathsList();
        final List phones = this.contact.getTagsList();
        // With both lists empty only a warning is logged and onComplete never runs.
        if (emails.isEmpty() && phones.isEmpty()) {
            Logger2.w(logTag, "Bug! AddressBookContact " + this.getItemId() + " has no email addresses or phone numbers!");
        } else if (emails.size() == 1 && phones.size() == 0) {

            // A single email that fails the check shows the error dialog and stops there.
            if (!StringUtils.isEmail((String) emails.get(0))) {
                showInvalidEmailDialog(context);
                return;
            }

            this.email = (String) emails.get(0);
            onComplete.run();
        } else if (emails.size() == 0 && phones.size() == 1) {
            // A single phone number is taken as is, with no format check.
            this.email = (String) phones.get(0);
            onComplete.run();
        } else {
            // Emails come first, then phones; one email and one phone give a dialog with two rows.
            final String[] items = Iterables.toArray(Iterables.concat((Iterable) emails, (Iterable) phones), String.class);
            String prompt = LocalizedStrings.format(LocalizedStrings.localize("How would you like to invite %(name)s?"), ImmutableMap.of("name", this.getTitle()));
            (new AlertDialog.Builder(context)).setTitle(prompt).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String addressOrPhone = items[which];
                    // Only entries found in the emails list are checked, so a picked phone number
                    // always passes.
                    if (emails.contains(addressOrPhone) && !StringUtils.isEmail(addressOrPhone)) {
                        InviteContact.showInvalidEmailDialog(context);
                    } else {

                        InviteContact.this.email = addressOrPhone;
                        Logger2.d(InviteContact.getLogTag(), "Chose to invite " + InviteContact.this.email);
                        onComplete.run();
                    }
                }
            }).setNegativeButton(StringResources.CANCEL_LABEL, (android.content.DialogInterface.OnClickListener) null).show();
        }

    }

    /**
     * Lets the anonymous listener reach the private tag.
     */
    static String getLogTag() {
        return logTag;
    }

    @Override
    public boolean equals(Object other) {
        // Contacts with the same name bytes are equal whatever their titles or picked email.
        return other != null && other instanceof InviteContact && ((InviteContact) other).getItemId().equals(this.getItemId());
    }

    @Override
    public int hashCode() {
        return this.getItemId().hashCode();
    }

    @Override
    public UserModel getOwner() {
        return null;
    }

    /**
     * All emails, then all phones, joined with a comma and a space.
     */
    public String getAddressesText() {
        return Joiner.on(", ").join(Iterables.concat((Iterable) this.contact.getPathsList(), (Iterable) this.contact.getTagsList()));
    }

    public MessageTypes.CacheState getContactProto() {
        return this.contact;
    }
}
