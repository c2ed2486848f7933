/*
 * Orders address-book contacts by the local contacts they match. LOCAL_CONTACT_QUALITY ranks local
 * contacts through a chain of keys. bestLocalContact uses that ranking to pick the highest-ranked
 * local match among a contact's emails, looked up through the syncer. localContactComparator then
 * compares address-book contacts by those picks.
 */
package com.syrovio.model;

import com.google.common.primitives.Ints;
import com.syrovio.proto.users;

import java.util.Comparator;

public final class ContactComparators {

  public static final Comparator<users.AddressBookContact> ADDRESS_BOOK_CONTACT_ALPHA =
      new Comparator<users.AddressBookContact>() {
        @Override
        public int compare(users.AddressBookContact left, users.AddressBookContact right) {
          return ContactComparators.STRING_ALPHA_EMPTY_LAST.compare(left.getName(), right.getName());
        }
      };

  public static final Comparator<LocalContacts.Contact> LOCAL_CONTACT_QUALITY =
      new Comparator<LocalContacts.Contact>() {
        @Override
        public int compare(LocalContacts.Contact left, LocalContacts.Contact right) {
          // Identical references, including two nulls, tie here; a single null is caught by
          // nullsFirst before any field is read.
          if (left == right) return 0;

          int result;
          // Each key is checked only when the ones before it tie, so the higher-ranked contact is
          // non-null, then named, then starred, then more often contacted.
          if ((result = Ints.compare(nullsFirst(left), nullsFirst(right))) == 0
              && (result = Ints.compare(nonamesFirst(left), nonamesFirst(right))) == 0
              && (result = Ints.compare(unstarredFirst(left), unstarredFirst(right))) == 0
              && (result = Ints.compare(left.timesContacted, right.timesContacted)) == 0) {
            // The arguments are swapped, so in a final tie the alphabetically earlier name ranks
            // higher: "Ann" beats "Bob".
            result = ContactComparators.STRING_ALPHA_EMPTY_LAST.compare(right.name, left.name);
          }

          return result;
        }

        private int unstarredFirst(LocalContacts.Contact contact) {
          return contact.starred ? 1 : 0;
        }

        private int nonamesFirst(LocalContacts.Contact contact) {
          return contact.name.isEmpty() ? 0 : 1;
        }


        private int nullsFirst(Object contact) {
          return contact == null ? 0 : 1;
        }

      };

  // Null or empty strings are replaced by "~" so they sort after ordinary text.
  public static final Comparator<String> STRING_ALPHA_EMPTY_LAST = new Comparator<String>() {
    @Override
    public int compare(String left, String right) {
      if (left == null || left.length() == 0) {
        left = "~";
      }
      if (right == null || right.length() == 0) {
        right = "~";
      }
      // For example, "" versus "zoe" compares '~' (126) with 'z' (122) and returns a positive
      // value.
      return left.compareToIgnoreCase(right);
    }
  };

  public static LocalContacts.Contact bestLocalContact(users.AddressBookContact contact, final Syncer syncer) {
    // Null ranks lowest, so the first non-null match replaces it; the result stays null if no
    // email matches.
    LocalContacts.Contact bestLocalContact = null;
    for (String email : contact.getEmailsList()) {
      // Only a strictly better match replaces the current pick, so among equal-ranked matches the
      // earliest email's wins.
      if (ContactComparators.LOCAL_CONTACT_QUALITY.compare(bestLocalContact,
          syncer.getLocalContacts().getByEmail(email)) < 0) {
        bestLocalContact = syncer.getLocalContacts().getByEmail(email);
      }
    }
    return bestLocalContact;
  }

  public static Comparator<users.AddressBookContact> localContactComparator(final Syncer syncer) {
    return new Comparator<users.AddressBookContact>() {
      @Override
      public int compare(users.AddressBookContact left, users.AddressBookContact right) {
        // Both picks are recomputed on every comparison, and contacts with no local match sort
        // first in ascending order.
        return ContactComparators.LOCAL_CONTACT_QUALITY.compare(ContactComparators.bestLocalContact(left, syncer),
            ContactComparators.bestLocalContact(right, syncer));
      }
    };
  }

}
