/*
 * Round-trips two hand-built messages through the app's reader, Protos: an Archive of ObjectAccess
 * rows and a SettingsProfile with nested view flags. The parse tests write bytes, read them back
 * with Protos.parse and check single fields as well as whole-message equality. The remaining tests
 * cover storage in a Bundle, the JSON debug string and truncated input. update() builds a new,
 * equal message on every call, so tests can compare two separate builds.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.core.util.Protos;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The thread's member update (app.proto.Archive of SharingProto.ObjectAccess rows, written against
 * the e2 names) and its link settings (SettingsProfile with a nested ShareViewSettings), built as
 * ThreadItem.update / updateLinkFlags build them, written, and read back by the app's own reader,
 * core.util.Protos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberUpdateProtoTest {

  @SuppressWarnings("unchecked")
  private static <T> Parser<T> parser(com.google.protobuf.Message prototype) {
    // The cast is unchecked: the caller's T must match the prototype's message type, or a
    // ClassCastException appears where the parsed value is used.
    return (Parser<T>) prototype.getParserForType();
  }

  /** Adds ada as owner, removes a contact (by id bytes) and a label, as ThreadItem.update does. */
  private static Archive update() {
    return (Archive) Archive.newBuilder()
        .setName(e2.g_2.wrap(ByteString.copyFromUtf8("thrAAAA1")))
        .addExtras(SharingProto.ObjectAccess.newBuilder().setText("ada@example.com")
            .setAccessLevel(Role.OWN))
        .addChildren(SharingProto.ObjectAccess.newBuilder()
            .setText(e2.g_2.wrap(ByteString.copyFromUtf8("usrB")))
            .setAccessLevel(Role.NONE))
        .addLabels(SharingProto.ObjectAccess.newBuilder().setText("draft")
            .setAccessLevel(Role.NONE))
        .build();
  }

  @Test
  public void memberUpdateIsReadBackWithItsRemovals() {
    Archive sent = update();
    byte[] bytes = sent.toByteArray();

    Archive read = Protos.parse(parser(Archive.getDefaultInstance()), bytes);
    assertEquals("thrAAAA1", read.getName());
    assertEquals(1, read.getExtrasCount());
    SharingProto.ObjectAccess added = (SharingProto.ObjectAccess) read.getExtrasList().get(0);
    assertEquals("ada@example.com", added.getText());
    assertEquals(Role.OWN, added.getAccessLevel());
    // A removal is Role.NONE, number 0; read back it must stay a removal, not the OWN default.
    SharingProto.ObjectAccess removed = (SharingProto.ObjectAccess) read.getChildrenList().get(0);
    // hasAccessLevel shows that the zero-valued enum was present in the bytes, rather than being
    // an unset field reported through its default.
    assertTrue(removed.hasAccessLevel());
    assertEquals(Role.NONE, removed.getAccessLevel());
    assertEquals("usrB", removed.getText());
    assertEquals(Role.NONE,
        ((SharingProto.ObjectAccess) read.getLabelsList().get(0)).getAccessLevel());

    // Beyond the single fields, the whole message must compare equal, re-serialize to identical
    // bytes and report the same size. Together these catch a field the reader drops or alters.
    assertEquals(sent, read);
    assertArrayEquals(bytes, read.toByteArray());
    assertEquals(bytes.length, read.getSerializedSize());
  }

  @Test
  public void linkSettingsKeepTheNestedFlags() {
    SettingsProfile sent = (SettingsProfile) SettingsProfile.newBuilder()
        .setNameBytes(e2.g_2.wrap(ByteString.copyFromUtf8("thrAAAA1")))
        .setLimitsBuilder(SharingProto.ShareSettings.ShareViewSettings.newBuilder()
            .setBoolOne(true).setBoolTwo(false).setBoolThree(true).setBoolFour(true))
        .build();

    // This call passes a ByteString rather than a byte array, so the second form of input to
    // Protos.parse is exercised too.
    SettingsProfile read =
        Protos.parse(parser(SettingsProfile.getDefaultInstance()), ByteString.copyFrom(sent.toByteArray()));
    // hasLimits confirms the nested message survived. A false flag set among true ones checks that
    // each flag lands in its own field.
    assertTrue(read.hasLimits());
    SharingProto.ShareSettings.ShareViewSettings limits = read.getLimits();
    assertTrue(limits.getBoolOne());
    assertFalse(limits.getBoolTwo());
    assertTrue(limits.getBoolThree());
    assertTrue(limits.getBoolFour());
    assertEquals(sent, read);
  }

  @Test
  public void messageTravelsInABundle() {
    Bundle bundle = new Bundle();
    Protos.putInBundle(bundle, "update", update());
    // Two separate update() builds are compared by equality, so the Bundle path must return a
    // message equal to a fresh build.
    assertEquals(update(), Protos.getFromBundle(bundle, "update", parser(Archive.getDefaultInstance())));
  }

  @Test
  public void debugStringListsTheSetFieldsAndRows() throws Exception {
    // The debug string must parse as JSON keyed by capitalized field names, with repeated rows as
    // arrays and enum values as their names.
    JSONObject json = new JSONObject(Protos.toDebugString(update()));
    assertEquals("thrAAAA1", json.getString("Name"));
    assertEquals("ada@example.com",
        json.getJSONArray("Extras").getJSONObject(0).getString("Text"));
    assertEquals("NONE", json.getJSONArray("Children").getJSONObject(0).getString("AccessLevel"));
    // No "Mode" key may appear, since update() sets nothing under that name and only set fields
    // are listed.
    assertFalse(json.has("Mode"));
  }

  @Test
  public void cutInputIsTheReadersUncheckedError() {
    byte[] bytes = update().toByteArray();
    // Dropping the last three bytes cuts into the final labels row, whose declared length then
    // runs past the end of the input.
    byte[] cut = new byte[bytes.length - 3];
    System.arraycopy(bytes, 0, cut, 0, cut.length);
    try {
      Protos.parse(parser(Archive.getDefaultInstance()), cut);
      fail();
    } catch (Protos.UnsoundProtocolBufferException expected) {
      assertTrue(expected.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException);
    }
  }
}
