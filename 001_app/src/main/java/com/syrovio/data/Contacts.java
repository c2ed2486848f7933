/*
 * Table of DbContact rows parsed with the Contact proto parser, plus factories for contact indexes
 * and a lookup of a user's contact. Each factory returns a new index object on every call.
 * getForUser asks the native table for the contact id and loads that id from the shared database's
 * contacts table. It returns null when the native side has no contact for the user.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.core.SyncerJni;
import com.syrovio.proto.syncer;

import java.util.Comparator;

public class Contacts extends Table<DbContact> {

  static {
    SyncerJni.init();
  }

  Contacts(Database db, ContactsJni contactsJni) { super(db, contactsJni, syncer.Contact.PARSER); }

  @Override
  DbContact newDbObject(ByteString id) { return new DbContact(id); }

  public static AddressBook getAddressBook() { return new AddressBook(); }

  public static FavoriteChats getFavoriteChats() { return new FavoriteChats(); }

  public static RemainingChats getRemainingChats() { return new RemainingChats(); }

  public static FavoriteGroupChats getFavoriteGroupChats() { return new FavoriteGroupChats(); }

  public static RemainingGroupChats getRemainingGroupChats() { return new RemainingGroupChats(); }

  public static DbContact getForUser(ByteString userId) {
    Contacts contacts = Syncer.get().getDatabase().getContacts();
    byte[] contactId = ((ContactsJni)contacts._tableJni).GetForUser(userId.toByteArray());
    return contactId != null ? contacts.get(ByteString.copyFrom(contactId)) : null;
  }

  /**
   * Ranks contacts by how their users rank under Users.kOnlineThenAffinity.
   */
  public static Comparator<DbContact> kOnlineThenAffinity = new Comparator<DbContact>() {
    public int compare(DbContact a, DbContact b) {
      return Users.kOnlineThenAffinity.compare(a.getUser(), b.getUser());
    }
  };
}
