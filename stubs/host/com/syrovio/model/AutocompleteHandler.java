// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the sync
// engine's local SEARCH_AUTOCOMPLETE handler that ApplicationJni.CallHandler reaches, for people.
// It answers from the stand-in store: when the request's type mask (the OR of the EntityType
// numbers, as AutocompleteSearch writes it) holds CONTACT, the users that the account's contacts
// (index "Contact/affinity") name, whose name has a word that starts with the query. Other types
// get no matches. The answer is an app.proto.ComponentEntry whose details (field 2) is the
// SearchResultProto.ResultSet that AutocompleteSearch groups by type.
package com.syrovio.model;

import app.proto.ChangeLog;
import app.proto.SearchResultProto.EntityType;
import app.proto.SearchResultProto.ResultSet;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.proto.handlers;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AutocompleteHandler {
  private static final ByteString CONTACTS = ByteString.copyFromUtf8("Contact/affinity");

  private AutocompleteHandler() {}

  static byte[] answer(ShadowDatabaseJni.Store store, byte[] request) {
    handlers.SearchAutocomplete.Request query;
    try {
      query = handlers.SearchAutocomplete.Request.parseFrom(request);
    } catch (InvalidProtocolBufferException e) {
      throw new IllegalArgumentException("Unreadable autocomplete request", e);
    }
    ResultSet.Builder results = ResultSet.newBuilder();
    int contact = EntityType.CONTACT.getNumber();
    if ((query.getTypes() & contact) == contact) {
      List<ByteString> userIds = new ArrayList<>();
      for (ChangeLog.Contact person
          : store.changeSet(store.index(CONTACTS), false).getObjectIds().getContactsList()) {
        userIds.add(ByteString.copyFromUtf8(person.getUserId()));
      }
      ResultSet.ResultEntry.Builder people = ResultSet.ResultEntry.newBuilder().setEntryId(contact);
      for (ChangeLog.User user : store.changeSet(userIds, false).getObjectIds().getUsersList()) {
        if (matches(user.getName(), query.getQuery())) {
          people.addMatches(ResultSet.ResultEntry.ResultFragment.newBuilder()
              .setId(user.getId()).setType(contact));
        }
      }
      if (people.getMatchesCount() > 0) {
        results.addEntries(people);
      }
    }
    ByteString.Output answer = ByteString.newOutput();
    try {
      CodedOutputStream out = CodedOutputStream.newInstance(answer);
      out.writeBytes(2, results.build().toByteString());
      out.flush();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return answer.toByteString().toByteArray();
  }

  /** Whether a word of the name starts with the query (ignoring case); an empty query matches. */
  private static boolean matches(String name, String query) {
    String prefix = query.trim().toLowerCase(Locale.ROOT);
    for (String word : name.toLowerCase(Locale.ROOT).split("\\s+")) {
      if (word.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }
}
