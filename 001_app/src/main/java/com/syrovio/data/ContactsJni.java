/*
 * Adds a native lookup, on this table's pointer, from a user id to that user's contact id.
 */
package com.syrovio.data;

public abstract class ContactsJni extends TableJni {

  ContactsJni(DatabaseJni databaseJni) { super(databaseJni); }

  public byte[] GetForUser(byte[] userId) { return GetForUser(getTablePtr(), userId); }
  private native byte[] GetForUser(long tablePtr, byte[] userId);
}
