/*
 * Reads address-book contacts from the native index by id and turns each stored proto into an
 * entity. It also writes device contacts into the same index in one batch.
 */
package com.syrovio.data;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.common.collect.Lists;
import com.syrovio.proto.users;

import java.util.List;

public class AddressBookContacts extends Index<AddressBookContactEntity> {

  public AddressBookContacts() {
    super(Index.kNoId);
  }

  @Override
  long getIndexPtr(IndexesJni indexes, byte[] baseId) {
    return indexes.AddressBookContacts();
  }

  /**
   * Returns null when the index has no entry for the id; stored bytes that fail to parse raise a
   * RuntimeException.
   */
  @Override
  public AddressBookContactEntity doGet(ByteString id) {
    byte[] bytes = _indexes.AddressBookContacts_GetById(_indexPtr, id.toByteArray());
    if (bytes != null) {
      try {
        return new AddressBookContactEntity(users.AddressBookContact.parseFrom(bytes));
      } catch (InvalidProtocolBufferException e) {
        throw new RuntimeException(e);
      }
    } else {
      return null;
    }
  }

  /**
   * A null array yields an empty list and unknown ids are skipped, so the result can be shorter
   * than ids; each string is looked up as its UTF-8 bytes.
   */
  public List<AddressBookContactEntity> getByIds(String[] ids) {
    final List<AddressBookContactEntity> entities = Lists.newArrayList();
    if (ids != null) {
      for (String id : ids) {
        final AddressBookContactEntity c = doGet(ByteString.copyFromUtf8(id));
        if (c != null) {
          entities.add(c);
          // The matched id is used as the invite target
          c.inviteWith = id;
        }
      }
    }
    return entities;
  }

  public void saveDeviceContacts(List<LocalContacts.LocalContact> deviceContacts) {
    // The array matches the list's size and order, one serialized AddressBookContact per device
    // contact, and the native side receives the whole batch in one call.
    final byte[][] serialized = new byte[deviceContacts.size()][];
    int i = 0;
    for (LocalContacts.LocalContact contact : deviceContacts) {
      serialized[i++] = contact.toAddressBookContact().toByteArray();
    }

    _indexes.AddressBookContacts_SaveDeviceContacts(_indexPtr, serialized);
  }
}
