/*
 * Binds autocomplete calls to native code, passing the database's native pointer as read at the
 * moment of each call. Search results arrive as a serialized proto and JSON results as UTF-8
 * bytes, and the public wrappers decode both. The static block runs SyncerJni.init when the class
 * loads, before any native method here can be called.
 */
package com.syrovio.data;

import com.google.common.base.Charsets;
import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.core.SyncerJni;
import com.syrovio.proto.autocomplete;

public class AutocompleteJni {

  public AutocompleteJni(Database database) { _database = database; }

  public autocomplete.Results Search(byte[] query, int types) {
    try {
      // A malformed result proto is rethrown unchecked as a RuntimeException.
      return autocomplete.Results.parseFrom(Search(_database.getDatabasePtr(), query, types));
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
  }

  private native byte[] Search(long databasePtr, byte[] query, int types);

  public String ContactsToJson(String cdnBaseUrl) {
    return new String(ContactsToJson(_database.getDatabasePtr(), cdnBaseUrl), Charsets.UTF_8);
  }

  public native byte[] ContactsToJson(long databasePtr, String cdnBaseUrl);

  public String DocumentsToJson() {
    return new String(DocumentsToJson(_database.getDatabasePtr()), Charsets.UTF_8);
  }

  public native byte[] DocumentsToJson(long databasePtr);

  public String FoldersToJson() {
    return new String(FoldersToJson(_database.getDatabasePtr()), Charsets.UTF_8);
  }

  public native byte[] FoldersToJson(long databasePtr);

  public void MergeLocalContact(String id, String name) {
    MergeLocalContact(_database.getDatabasePtr(), id, name);
  }

  public native void MergeLocalContact(long databasePtr, String id, String name);

  private final Database _database;

  static {
    SyncerJni.init();
  }
}
