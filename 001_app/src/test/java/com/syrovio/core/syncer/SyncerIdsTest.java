/*
 * Tests how syncer object types map to the single type byte inside an id and back. A plain id
 * carries that byte at index 4, a temp: id one place later, and a custom prefix overrides both. It
 * also checks that a type reads ids only from its own message class, and how contains searches for
 * bytes.
 */
package com.syrovio.core.syncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import org.junit.Test;

/** How the syncer reads object ids: type byte, temp ids, custom prefixes, and id lookup. */
public class SyncerIdsTest {

  private static ByteString id(String text) {
    return ByteString.copyFromUtf8(text);
  }

  /** An id whose type byte (at index 4) is the one of the given type. */
  private static ByteString idOf(id.Type type) {
    // Four filler characters put the type byte at index 4, where getForIdOrNull looks in a plain
    // id.
    return id("abcd" + (char) SyncerObjectTypeKt.syncerTypeToIdTypeByte(type) + "xyz123");
  }

  @Test
  public void typeNumbersMapOntoLettersThenDigits() {
    assertEquals('A', SyncerObjectTypeKt.syncerTypeToIdTypeByte(id.Type.THREAD));
    // Numbers 25 and 26 straddle the end of the upper-case letters: 25 gives 'Z' and 26 gives 'a'.
    assertEquals('Z', SyncerObjectTypeKt.syncerTypeToIdTypeByte(id.Type.forNumber(25)));
    assertEquals('a', SyncerObjectTypeKt.syncerTypeToIdTypeByte(id.Type.forNumber(26)));
    assertEquals('b', SyncerObjectTypeKt.syncerTypeToIdTypeByte(id.Type.WORKGROUP_MEMBER));
  }

  @Test
  public void typeByteOfAnIdPicksItsType() {
    assertEquals(id.Type.USER, SyncerObjectType.getForIdOrNull(idOf(id.Type.USER)).getTypeId());
    assertEquals(id.Type.MESSAGE,
        SyncerObjectType.getForIdOrNull(idOf(id.Type.MESSAGE)).getTypeId());
    // A type byte that no type uses gives no type.
    assertNull(SyncerObjectType.getForIdOrNull(id("abcd9xyz")));
  }

  @Test
  public void tempIdsCarryTheirTypeByteOnePlaceLater() {
    char user = (char) SyncerObjectTypeKt.syncerTypeToIdTypeByte(id.Type.USER);
    // After the five-character prefix "temp:", the type byte sits at index 5.
    assertEquals(id.Type.USER,
        SyncerObjectType.getForIdOrNull(id("temp:" + user + "1234")).getTypeId());
  }

  @Test
  public void customPrefixesWinOverTheTypeByte() {
    char thread = (char) SyncerObjectTypeKt.syncerTypeToIdTypeByte(id.Type.THREAD);
    // Index 4 holds THREAD's byte, yet the "sr:" prefix decides the type.
    assertEquals(id.Type.SALESFORCE_RECORD,
        SyncerObjectType.getForIdOrNull(id("sr:0" + thread + "0011223344")).getTypeId());
  }

  @Test
  public void anIdTooShortForItsTypeByteThrows() {
    try {
      // A three-byte id has no index 4, so the lookup throws rather than returning null.
      SyncerObjectType.getForIdOrNull(id("abc"));
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
  }

  @Test
  public void aTypeReadsTheIdOfItsOwnMessagesOnly() {
    SyncerObjectType<?> users = SyncerObjectType.getForIdOrNull(idOf(id.Type.USER));
    // The user type turns the message's string id "u-1" into the same bytes.
    assertEquals(id("u-1"), users.getId(syncer.User.newBuilder().setId("u-1").build()));
    try {
      // A message of another class is rejected by a cast inside getId.
      users.getId(syncer.Thread.newBuilder().build());
      fail();
    } catch (ClassCastException expected) {
    }
  }

  @Test
  public void containsFindsAByteSequenceAnywhere() {
    assertTrue(SyncerObjectTypeKt.contains(id("folder/abc/def"), id("abc/")));
    // An empty sequence is found in any id.
    assertTrue(SyncerObjectTypeKt.contains(id("abc"), ByteString.EMPTY));
    assertFalse(SyncerObjectTypeKt.contains(id("abc"), id("abcd")));
    // A match must fit entirely: "abd " would need a seventh byte after the "abd" that ends
    // "abcabd".
    assertFalse(SyncerObjectTypeKt.contains(id("abcabd"), id("abd ")));
  }
}
