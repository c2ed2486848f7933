package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Messages written against com.google.protobuf (TextMessage3) and against e2's real-name spelling
 * (RecordMessage, which writes itself in writeTo): read from bytes and written back by the runtime;
 * an access request's action (ItemProto.Item) read from bytes, then hashed and printed by it.
 */
public class RealSpelledProtoTest {
  @Test
  public void realSpelledMessageRoundTripsWithItsRuntimeDescriptor() throws Exception {
    byte[] text = {0x12, 2, 'h', 'i'}; // text "hi" (field 2)
    TextMessage3 read = (TextMessage3) TextMessage3.getDefaultInstance().getParserForType().parseFrom(text);
    assertEquals("hi", read.getText());
    assertArrayEquals(text, read.toByteArray());
    assertEquals("TextMessage3", read.getDescriptorForType().getName());
    assertEquals(read, TextMessage3.getDefaultInstance().getParserForType().parseFrom(text));
  }

  @Test
  public void messageWritingItselfInWriteToIsSerializedByTheRuntime() throws Exception {
    byte[] record = {0x0a, 5, 'T', 'i', 't', 'l', 'e'}; // title "Title" (field 1)
    RecordMessage read = (RecordMessage) RecordMessage.getDefaultInstance().getParserForType().parseFrom(record);
    assertEquals("Title", read.getTitle());
    assertArrayEquals(record, read.toByteArray());
  }

  @Test
  public void accessRequestActionIsPrintedAndHashedByTheRuntime() throws Exception {
    byte[] accept = {0x08, 1}; // type ACCEPT (field 1), as a request's actions carry it
    ItemProto.Item read =
        (ItemProto.Item) ItemProto.Item.getDefaultInstance().getParserForType().parseFrom(accept);
    ItemProto.Item built =
        ItemProto.Item.newBuilder().setType(ItemProto.Item.ItemAction.ACCEPT).build();
    assertEquals(built, read);
    assertEquals(built.hashCode(), read.hashCode());
    assertEquals(built.toString(), read.toString());
    assertEquals("Item", read.getDescriptorForType().getName());
  }
}
