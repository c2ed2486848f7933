/*
 * Wraps one address-book contact proto so lists can show it and invite it to a document, thread or
 * folder. An entity can be invited once inviteWith holds one of its emails or phone numbers, set
 * by chooseEmailOrPhone or by the caller. The static invite splits the chosen entities into an
 * email group and a phone group and picks message text from the target's id type. It then sends
 * one mailto intent and one smsto intent. When no app can take an intent, the same invitees go
 * through the target's inviteMember on the server path instead of through a device app.
 */
package com.syrovio.data;

import static com.syrovio.docs.Localization.__;
import static com.syrovio.docs.Localization.format;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.google.protobuf.ByteString;
import com.syrovio.core.Dialogs;
import com.syrovio.core.text.Strs;
import com.syrovio.core.Syncer;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.Localization;
import com.syrovio.docs.ProfilePictures;
import com.syrovio.core.android.AppState;
import com.syrovio.docs.Quip;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.syrovio.proto.id;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.List;
import java.util.Map;

/**
 * A concrete class for DbObject.Entity, wrapping the protobuf
 * version of AddressBookContact. The contact's data is stored
 * as a proto directly.
 */
public class AddressBookContactEntity implements DbObject.Entity {

  /**
   * Source of the id, name, emails and phone numbers; every accessor reads it directly.
   */
  private users.AddressBookContact proto;

  // Store the chosen email or phone number for a contact when
  // inviting them instead of modifying the AddressBookContact protos
  public String inviteWith;

  public AddressBookContactEntity(users.AddressBookContact proto) {
    this.proto = proto;
  }

  @Override
  public ByteString getId() {
    return proto.getIdBytes();
  }

  @Override
  public String getName() {
    return proto.getName();
  }

  /**
   * Fills a contact row: the title shows the name, and the picture uses the email placeholder when
   * the contact has at least one email.
   */
  @Override
  public void display(View view) {
    ((TextView)view.findViewById(R.id.title)).setText(proto.getName());
    ((ProfilePictures)view.findViewById(R.id.profile_pictures)).setImageResource(
      proto.getEmailsCount() > 0 ? R.drawable.profile_placeholder_email_45 : R.drawable.profile_placeholder_45);
    TextView snippet = ((TextView)view.findViewById(R.id.snippet));
    // Only layouts with a snippet view get the details line; for emails a@x and b@y and phone 555
    // it reads "a@x, b@y, 555", and that layout's presence and device views are hidden.
    if (snippet != null) {
      snippet.setText(Joiner.on(", ").join(Iterables.concat(proto.getEmailsList(),
                                                            proto.getPhoneNumbersList())));
      view.findViewById(R.id.presence_online).setVisibility(View.GONE);
      view.findViewById(R.id.device).setVisibility(View.GONE);
    }
  }

  @Override
  public void undisplay(View view) {
    // Do nothing
  }

  /**
   * Address-book contacts are not backed by a DbUser, so callers get null.
   */
  @Override
  public DbUser getUser() {
    return null;
  }

  public users.AddressBookContact getProto() {
    return proto;
  }

  /**
   * Passes every email and phone number of the contact, whatever inviteWith holds.
   */
  public void inviteTo(DbObject.HasMembers<?, ?> target) {
    DbObject.invite(target, proto.getName(), proto.getEmailsList(), proto.getPhoneNumbersList());
  }

  /**
   * Equality and hashing use only the id bytes, so two entities for the same contact are equal
   * even when their inviteWith choices differ.
   */
  @Override
  public boolean equals(Object that) {
    return that != null &&
      that instanceof AddressBookContactEntity &&
      ((AddressBookContactEntity) that).getId().equals(this.getId());
  }

  @Override
  public int hashCode() {
    return getId().hashCode();
  }

  // Call callback after asking the user whether to invite via email
  // or SMS, and record which method the user chose in inviteWith.
  public void chooseEmailOrPhone(final Runnable callback) {
    // With no email and no phone the error is logged and callback never runs; a lone email or a
    // lone phone is chosen without asking.
    final List<String> emails = proto.getEmailsList();
    final List<String> phones = proto.getPhoneNumbersList();
    if (emails.isEmpty() && phones.isEmpty()) {
      Log.e(TAG, "Bug! AddressBookContact " + getId() +
            " has no email addresses or phone numbers!");
    } else if (emails.size() == 1 && phones.size() == 0) {
      inviteWith = emails.get(0);
      callback.run();
    } else if (emails.size() == 0 && phones.size() == 1) {
      inviteWith = phones.get(0);
      callback.run();
    } else { // non-singleton emails and/or phones need disambiguation
      // Emails come first, then phones, so for two emails and one phone the dialog shows three
      // items and tapping index 2 picks the phone number.
      final String[] items = Iterables.toArray(Iterables.concat(emails, phones), String.class);
      final String title = Localization.format(
          Localization.__("How would you like to invite %(name)s?"),
          ImmutableMap.of("name", getName()));
      // Cancelling dismisses the dialog without running callback, which leaves inviteWith as it
      // was.
      new AlertDialog.Builder(AppState.getCurrentActivity())
        .setTitle(title)
        .setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
              inviteWith = items[which];
              Log.i(TAG, "Chose to invite " + inviteWith);
              callback.run();
            }
          })
        .setNegativeButton(R.string.cancel, null) // Dismiss by default
        .show();
    }
  }

  /**
   * Each invitee must already have inviteWith set; those without it are logged and left out. The
   * rest go by email when Strs.isEmail accepts the value and by phone otherwise. Email recipients
   * share one intent and phone recipients another, and either intent is skipped when its list is
   * empty.
   */
  public static void invite(final Context context, Iterable<AddressBookContactEntity> invitees,
                            final DbObject inviteTo) {
    final List<AddressBookContactEntity> byEmail = Lists.newArrayList();
    final List<AddressBookContactEntity> byPhone = Lists.newArrayList();
    final List<String> emails = Lists.newArrayList();
    final List<String> phones = Lists.newArrayList();
    for (AddressBookContactEntity invitee : invitees) {
      if (invitee.inviteWith == null) {
        Log.e(TAG, "Bug! Can't invite " + invitee.getId().toStringUtf8() +
              "; haven't chosen email or phone number yet!");
      } else if (Strs.isEmail(invitee.inviteWith)) {
        byEmail.add(invitee);
        emails.add(invitee.inviteWith);
      } else { // assume phone number
        byPhone.add(invitee);
        phones.add(invitee.inviteWith);
      }
    }

    // Defaults are the current user's own invite link and the generic subject and body text, used
    // unchanged when the target still has a temporary id.
    String link = Syncer.get().getUser().getInviteLink();
    String subject = __("Start using Quip with me");
    String emailBodyPattern = __(
      "I'm using Quip, an app for writing documents together that works on mobile and desktop. " +
      "I'd like to try using it with you. To start, visit this link:\n\n%(link)s");
    String smsBodyPattern = __("I'd like to write with you on Quip. To start, visit: %(link)s");

    // Here is where we adjust the body of the email and SMS to say to
    // join a chat thread or folder, or to check out a document.
    String docTitle = "";

    if (!inviteTo.isTempId()) {
      // Only objects with a real id get a specific message and link.
      final id.Type type = Ids.getType(inviteTo.getId());
      // A thread with an attached document gets the document wording; the DbThread cast runs only
      // after the type check has seen THREAD.
      if ((type == id.Type.DOCUMENT) || (type == id.Type.THREAD && ((DbThread) inviteTo).getDocument() != null)) {
        emailBodyPattern = __(
          "I'm using Quip, an app for writing documents together that works on mobile and desktop. " +
          "I wrote a document called \"%(name)s\" that I wanted to share with you:\n\n%(link)s");
        smsBodyPattern = __(
                "I wrote a document on Quip that I wanted to share with you: %(link)s");
      } else if (type == id.Type.THREAD) {
        emailBodyPattern = __(
          "I'm using Quip, an app for writing documents together that works on mobile and desktop. " +
          "I started a chat thread I want you to join:\n\n%(link)s");
        smsBodyPattern = __("Join the chat thread I started on Quip: %(link)s");
      } else if (type == id.Type.FOLDER) {
        emailBodyPattern = __(
          "I'm using Quip, an app for writing documents together that works on mobile and desktop. " +
          "I created a shared folder called \"%(name)s\" that I wanted you to join so we can work together:\n\n%(link)s");
        smsBodyPattern = __("I want you to join my shared folder on Quip: %(link)s");
      } else {
        // An unrecognised type keeps the generic text but still takes the target's own invite link
        // below.
        Log.e(TAG, "Don't know how to invite to " + type + " " + inviteTo.getId().toStringUtf8() +
              "! Using generic invite message and link.");
      }
      link = inviteTo.getInviteLink();
      // A non-empty name becomes both the email subject and the %(name)s value; otherwise %(name)s
      // stays empty and the generic subject is kept.
      final String title = ((DbObject.Entity) inviteTo).getName();
      if (title != null && !title.isEmpty()) {
        subject = title;
        docTitle = title;
      }
    }

    // One substitution map serves both bodies, supplying %(link)s and %(name)s.
    Map<String, String> substitutions = ImmutableMap.of(
      "link", link,
      "name", docTitle);
    // Invite emails and phone numbers using separate intents
    // because email and SMS want to be invoked differently.
    if (!emails.isEmpty()) {
      final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
      // All addresses go into one URI, e.g. "mailto:a@x,b@y", so the mail app opens a single
      // message to every recipient.
      emailIntent.setData(Uri.parse("mailto:" + Joiner.on(",").join(emails)));
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
      emailIntent.putExtra(Intent.EXTRA_TEXT,
                           format(emailBodyPattern, substitutions));
      startActivityOrInviteByServer(context, emailIntent, inviteTo, byEmail);
    }

    if (!phones.isEmpty()) {
      final Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
      smsIntent.setData(Uri.parse("smsto:" + Joiner.on(",").join(phones)));
      // The SMS text is sent in the "sms_body" extra rather than EXTRA_TEXT.
      smsIntent.putExtra("sms_body", format(smsBodyPattern, substitutions));
      startActivityOrInviteByServer(context, smsIntent, inviteTo, byPhone);
    }
  }

  // Starts the intent if an app can handle it. Otherwise invites through the
  // server, building a confirmation dialog first if target is null.
  private static void startActivityOrInviteByServer(
          Context context, Intent intent,
          final DbObject target, final List<AddressBookContactEntity> invitees) {
    // When an installed app resolves the intent, the intent is started and each invitee is passed
    // to the target's inviteMember with its last argument true; the return skips the server path.
    // A missing app, seen either through resolveActivity or through ActivityNotFoundException,
    // falls through to the server path, which passes false instead.
    try {
      // Prefer an installed app that handles the URI.
      if (intent.resolveActivity(Quip.getAppContext().getPackageManager()) != null) {
        context.startActivity(intent);
        for (AddressBookContactEntity invitee : invitees) {
          ((DbObject.HasMembers)target).inviteMember(invitee.getName(), invitee.inviteWith, true);
        }
        return;
      }
    } catch (ActivityNotFoundException e) {
    } // on the off chance that the user's phone has no *-to: app

    // Invites through the server instead.
    DialogInterface.OnClickListener onInviteByServer = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        for (AddressBookContactEntity invitee : invitees) {
          ((DbObject.HasMembers)target).inviteMember(invitee.getName(), invitee.inviteWith, false);
        }
      }
    };

    // With no target, a confirmation is built whose Send button runs the server invites; its
    // message names the single invitee or counts them, e.g. "3 contacts". invitees is never empty
    // here, because invite calls this only with a non-empty group.
    if (target == null) {
      Dialogs.buildDialog(context, __("Send Invitation"),
              invitees.size() > 1 ?
                  format(__("Send an invitation to %(count)s contacts?"), ImmutableMap.of("count", String.valueOf(invitees.size()))):
                  format(__("Send an invitation to %(name)s?"), ImmutableMap.of("name", invitees.get(0).getName())))
          .setPositiveButton(__("Send"), onInviteByServer)
          .setNegativeButton(__("Cancel"), null);
    } else {
      // With a target, the server invites run at once without asking.
      onInviteByServer.onClick(null, 0);
    }
  }

  private static final String TAG = "AddressBookContactEntity";
}
