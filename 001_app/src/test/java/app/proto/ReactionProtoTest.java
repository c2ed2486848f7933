/*
 * Tests generated messages against protobuf-java's runtime entry points. A Reaction built with its
 * builder must serialize to the fixed LIKE bytes and parse back to an equal message. It must also
 * keep fields it does not declare, fail on truncated input and merge through the generic
 * Message.Builder. A Place with a nested location is parsed, written back and merged field by
 * field.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import org.junit.Test;

/**
 * The like that DocumentSyncer sends (app.proto.Reaction, a message written against the obfuscated
 * e2 names) and a Place with its nested Coordinates, through protobuf-java's own entry points.
 */
public class ReactionProtoTest {
  // name "id1" (field 1), flag true (field 2), icon "thumbsup" (field 3)
  private static final byte[] LIKE = {
      0x0a, 3, 'i', 'd', '1', 0x10, 1, 0x1a, 8, 't', 'h', 'u', 'm', 'b', 's', 'u', 'p'};

  /**
   * The runtime hands the parser back typed for any Message, so the narrowing cast to
   * Parser<Reaction> is unchecked. The first three tests parse through this helper.
   */
  @SuppressWarnings("unchecked")
  private static Parser<Reaction> parser() {
    return (Parser<Reaction>) Reaction.getDefaultInstance().getParserForType();
  }

  @Test
  public void likeIsWrittenAndReadBackByTheRuntime() throws Exception {
    Reaction like = Reaction.newBuilder()
        .setName(e2.g_2.wrap(ByteString.copyFromUtf8("id1"))).setFlag(true).setIcon("thumbsup").a();
    // The size reported before writing must equal the length of the bytes actually written, 17 for
    // LIKE.
    assertEquals(LIKE.length, like.getSerializedSize());
    assertArrayEquals(LIKE, like.toByteArray());

    Reaction read = parser().parseFrom(LIKE);
    assertEquals("id1", read.getName());
    assertTrue(read.getFlag());
    assertEquals("thumbsup", read.getIcon());
    // A built message and one parsed from the same bytes must be equal and hash alike.
    assertEquals(like, read);
    assertEquals(like.hashCode(), read.hashCode());
    assertArrayEquals(LIKE, read.toByteArray());
  }

  @Test
  public void unknownFieldsAreKeptAndWrittenBack() throws Exception {
    byte[] withUnknown = new byte[LIKE.length + 3];
    System.arraycopy(LIKE, 0, withUnknown, 0, LIKE.length);
    withUnknown[LIKE.length] = (byte) 0xa0; // field 100, varint
    withUnknown[LIKE.length + 1] = 0x06;
    withUnknown[LIKE.length + 2] = 42;
    Reaction read = parser().parseFrom(withUnknown);
    assertEquals(42L, (long) read.getUnknownFields().getField(100).getVarintList().get(0));
    // Writing back includes the kept unknown field, so the output matches the extended input byte
    // for byte.
    assertArrayEquals(withUnknown, read.toByteArray());
    // Unknown fields take part in equality, so the extended message differs from the plain like.
    assertFalse(read.equals(parser().parseFrom(LIKE)));
  }

  @Test
  public void truncatedInputFailsAsTheRuntimeDoes() {
    // Cutting the last two bytes leaves the icon's declared length pointing past the end of the
    // input, so parsing must throw.
    byte[] cut = new byte[LIKE.length - 2];
    System.arraycopy(LIKE, 0, cut, 0, cut.length);
    try {
      parser().parseFrom(cut);
      fail();
    } catch (InvalidProtocolBufferException expected) {
      // The exception carries what was parsed before the failure, typed as the generated message.
      assertTrue(expected.getUnfinishedMessage() instanceof Reaction);
    }
  }

  @Test
  public void runtimeBuilderMergesIntoTheGeneratedOne() throws Exception {
    // Only the generic Message.Builder interface is used here, so build returns Message and needs
    // the cast back to Reaction.
    Message.Builder builder = Reaction.getDefaultInstance().toBuilder();
    builder.mergeFrom(LIKE);
    Reaction built = (Reaction) builder.build();
    assertEquals("thumbsup", built.getIcon());
    assertTrue(built.isInitialized());
    assertEquals("Reaction", built.getDescriptorForType().getName());
  }

  @Test
  public void nestedMessagesAreReadWrittenAndMerged() throws Exception {
    // location {latitude 1.5, longitude -2.0} (field 1), title "Home" (field 2)
    byte[] home = {0x0a, 18, 0x09, 0, 0, 0, 0, 0, 0, (byte) 0xf8, 0x3f, 0x11, 0, 0, 0, 0, 0, 0, 0,
        (byte) 0xc0, 0x12, 4, 'H', 'o', 'm', 'e'};
    Place place = (Place) Place.getDefaultInstance().getParserForType().parseFrom(home);
    assertEquals(1.5, place.getLocation().getLatitude(), 0);
    assertEquals(-2.0, place.getLocation().getLongitude(), 0);
    assertEquals("Home", place.getTitle());
    assertArrayEquals(home, place.toByteArray());

    // a second location carrying only a latitude merges into the first one
    byte[] moved = {0x0a, 9, 0x09, 0, 0, 0, 0, 0, 0, 0, 0x40};
    // Merging a singular nested message combines it field by field: the latitude is replaced and
    // the longitude kept. The title is absent from moved, so it stays as it was.
    Place merged = (Place) place.toBuilder().mergeFrom(moved).build();
    assertEquals(2.0, merged.getLocation().getLatitude(), 0);
    assertEquals(-2.0, merged.getLocation().getLongitude(), 0);
    assertEquals("Home", merged.getTitle());
  }
}
