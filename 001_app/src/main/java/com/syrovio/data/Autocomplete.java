/*
 * Runs native autocomplete searches over the database and groups the resulting ids by result type.
 * getResults goes further: it loads the matching threads, users, local contacts and address-book
 * contacts into one list. The EnumSet constants name common type sets for callers, and the JSON
 * methods pass straight through to the native layer.
 */
package com.syrovio.data;

import com.google.common.base.Charsets;
import com.google.protobuf.ByteString;
import com.syrovio.core.text.Strs;
import com.syrovio.core.Syncer;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.proto.autocomplete;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class Autocomplete {

  public static EnumSet<autocomplete.Type> kAll = EnumSet.allOf(autocomplete.Type.class);
  /**
   * Every type except LOCAL_CONTACT.
   */
  public static EnumSet<autocomplete.Type> kAllNoLocal = EnumSet.complementOf(
          EnumSet.of(autocomplete.Type.LOCAL_CONTACT));
  public static EnumSet<autocomplete.Type> kContacts = EnumSet.of(
          autocomplete.Type.CONTACT,
          autocomplete.Type.ADDRESS_BOOK_CONTACT);

  public static EnumSet<autocomplete.Type> kChats = EnumSet.of(
          autocomplete.Type.CONTACT,
          autocomplete.Type.ADDRESS_BOOK_CONTACT,
          autocomplete.Type.CHAT_THREAD);

  public static EnumSet<autocomplete.Type> kContactsAndFolders = EnumSet.of(
          autocomplete.Type.CONTACT,
          autocomplete.Type.ADDRESS_BOOK_CONTACT,
          autocomplete.Type.FOLDER
  );

  public Autocomplete(Database database) { _autocompleteJni = new AutocompleteJni(database); }

  /**
   * Returns an empty list rather than null when the native search reports nothing for the type.
   */
  public List<ByteString> search(String query, autocomplete.Type type) {
    List<ByteString> results = search(query, EnumSet.of(type)).get(type);
    if (results == null) {
      results = Collections.emptyList();
    }

    return results;
  }

  /**
   * The query goes to native code as UTF-8 bytes and the requested types as one bitmask.
   */
  public Map<autocomplete.Type, List<ByteString>> search(
      String query, EnumSet<autocomplete.Type> types) {
    final autocomplete.Results rawResults =
      _autocompleteJni.Search(query.getBytes(Charsets.UTF_8), typesToMask(types));
    return parseAutocompleteResults(rawResults);
  }

  // Provides shortcut for parsing and retrieving the correct objects for the results.
  public List<DbObject.Entity> getResults(
      String query, EnumSet<autocomplete.Type> types) {
    // The list is built in a fixed order: chat threads first, then users for CONTACT, then local
    // contacts by lookup key, then address-book contacts. The address-book contacts also get
    // inviteWith set from their id.
    Map<autocomplete.Type, List<ByteString>> allIds = search(query, types);
    List<DbObject.Entity> results = Lists.newArrayList();

    List<ByteString> ids = allIds.get(autocomplete.Type.CHAT_THREAD);
    if (ids != null) {
      for (ByteString id : ids) {
        results.add(Syncer.get().getDatabase().getThreads().get(id));
      }
    }

    ids = allIds.get(autocomplete.Type.CONTACT);
    if (ids != null) {
      for (ByteString id : ids) {
        results.add(Syncer.get().getDatabase().getUsers().get(id));
      }
    }

    String[] kStrings = new String[0];
    results.addAll(Syncer.get().getLocalContacts().getByLookupKeys(
        Strs.fromByteStrings(allIds.get(autocomplete.Type.LOCAL_CONTACT)).toArray(kStrings)));
    results.addAll(new AddressBookContacts().getByIds(
        Strs.fromByteStrings(allIds.get(autocomplete.Type.ADDRESS_BOOK_CONTACT)).toArray(kStrings)));

    return results;
  }

  public static Map<autocomplete.Type, List<ByteString>> parseAutocompleteResults(
      autocomplete.Results rawResults) {
    Map<autocomplete.Type, List<ByteString>> results = Maps.newHashMap();
    // Each result becomes an unmodifiable id list under its type; if a type appears twice, the
    // later result replaces the earlier one.
    for (autocomplete.Results.Result result : rawResults.getResultsList()) {
      final List<ByteString> ids = Lists.newArrayList();
      for (int i = 0; i < result.getIdsCount(); i++) {
        ids.add(result.getIdsBytes(i));
      }
      results.put(result.getType(), Collections.unmodifiableList(ids));
    }

    return results;
  }
  
  /**
   * ORs the proto numbers of the chosen types, so the mask identifies the set only when each
   * number is a distinct bit; numbers 1 and 4 would give 5. An empty set gives 0.
   */
  private int typesToMask(EnumSet<autocomplete.Type> types) {
    int mask = 0;
    for (autocomplete.Type type : types) {
      mask |= type.getNumber();
    }
    return mask;
  }

  public String contactsToJson(String cdnBaseUrl) {
    return _autocompleteJni.ContactsToJson(cdnBaseUrl);
  }

  public String documentsToJson() {
    return _autocompleteJni.DocumentsToJson();
  }

  public String foldersToJson() {
    return _autocompleteJni.FoldersToJson();
  }

  public void mergeLocalContact(String id, String name) {
    _autocompleteJni.MergeLocalContact(id, name);
  }

  private final AutocompleteJni _autocompleteJni;
}
