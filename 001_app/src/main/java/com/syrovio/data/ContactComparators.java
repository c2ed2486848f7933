/*
 * Holds comparators that rank contacts. Address-book contacts are ordered either by name or by the
 * quality of the best device contact found through their emails. Device contacts are ordered by a
 * chain of tie-breakers, from worst to best.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;
import com.google.common.primitives.Ints;
import com.syrovio.guava.Ordering;
import com.syrovio.proto.users;

import java.util.Comparator;

import javax.annotation.Nullable;

public final class ContactComparators
{
  /**
   * Static members only; the class is never instantiated.
   */
  private ContactComparators()
  {
  }

  public static final Comparator<users.AddressBookContact> kAddressBookContactQuality
    = new Comparator<users.AddressBookContact>()
  {
    @Override
    public int compare(users.AddressBookContact l, users.AddressBookContact r)
    {
      // Contacts with no emails have a null best and so rank below any contact whose best is
      // non-null.
      return kLocalContactQuality.compare(bestLocalContact(l), bestLocalContact(r));
    }
  };

  public static final Comparator<users.AddressBookContact> kAddressBookContactAlpha
    = new Comparator<users.AddressBookContact>()
  {
    @Override
    public int compare(users.AddressBookContact l, users.AddressBookContact r)
    {
      return kStringAlphaEmptyLast.compare(l.getName(), r.getName());
    }
  };

  public static LocalContacts.LocalContact bestLocalContact(users.AddressBookContact addressBookContact)
  {
    // Starts from null and keeps the better of the running best and each email's device contact,
    // so a contact with no emails returns null.
    LocalContacts.LocalContact best = null;
    for (String email : addressBookContact.getEmailsList()) {
      best = Ordering.max(kLocalContactQuality, best,
                          Syncer.get().getLocalContacts().getByEmail(email));
    }
    return best;
  }

  // Order from worst to best
  public static final Comparator<LocalContacts.LocalContact> kLocalContactQuality
    = new Comparator<LocalContacts.LocalContact>()
  {
    @Override
    public int compare(@Nullable LocalContacts.LocalContact l, LocalContacts.LocalContact r)
    {
      int compare;
      // The same reference, including both null, compares equal; after the null check below both
      // sides are non-null, so the later field reads need no null checks.
      if (l == r) {
        return 0;
      }

      if ((compare = Ints.compare(nullsFirst(l), nullsFirst(r))) != 0) {
        return compare;
      }

      // Later keys apply only on ties: named beats unnamed, starred beats unstarred, and more
      // timesContacted beats fewer.
      if ((compare = nonamesFirst(l) - nonamesFirst(r)) != 0) {
        return compare;
      }

      if ((compare = Ints.compare(unstarredFirst(l), unstarredFirst(r))) != 0) {
        return compare;
      }
      if ((compare = Ints.compare(l.timesContacted, r.timesContacted)) != 0) {
        return compare;
      }
      // The arguments are swapped so an earlier name ranks higher: for "Ann" and "Bob", otherwise
      // tied, Ann compares greater. Equal names fall through to 0.
      if ((compare = kStringAlphaEmptyLast.compare(r.name, l.name)) != 0) {
        return compare;
      }
      return compare;
    }

    // If there's a null, it always comes first.
    private int nullsFirst(Object o) { return (o == null) ? 0 : 1; }
    private int unstarredFirst(LocalContacts.LocalContact lc) { return (!lc.isStarred) ? 0 : 1; }
    private int nonamesFirst(LocalContacts.LocalContact lc) { return (lc.name.isEmpty()) ? 0 : 1; }
  };

  // Case-insensitive alphabetical order; null and empty strings compare as "~"
  // so they sort after letters.
  public static final Comparator<String> kStringAlphaEmptyLast = new Comparator<String>()
  {
    @Override
    public int compare(String l, String r)
    {
      // Null and empty strings tie with each other at 0.
      if (l == null || l.length() == 0) {
        l = "~";
      }
      if (r == null || r.length() == 0) {
        r = "~";
      }
      return l.compareToIgnoreCase(r);
    }
  };
}
