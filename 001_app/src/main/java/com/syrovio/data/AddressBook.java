/*
 * Exposes the contacts table through the native address-book index, with no base id, and reports
 * at most 100 entries.
 */
package com.syrovio.data;

import com.syrovio.core.Syncer;

public class AddressBook extends TableIndex<DbContact> {

  AddressBook() {
    super(Syncer.get().getDatabase().getContacts(), Index.kNoId);
  }

  @Override
  long getIndexPtr(IndexesJni indexes, byte[] baseId) {
    return indexes.AddressBook();
  }

  @Override
  int size() {
    return Math.min(super.size(), 100); // Only return first 100
  }
}
