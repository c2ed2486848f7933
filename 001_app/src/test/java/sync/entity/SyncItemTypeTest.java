/*
 * Turns literal id strings into UTF-8 ByteStrings and checks which object kind
 * SyncItemType.fromIdBytes picks. The cases cover plain ids, temp ids and Salesforce prefixes.
 */
package sync.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.proto.SyncModel;
import com.google.protobuf.ByteString;
import org.junit.Test;

/** How the sync types read an object id: kind byte, temp ids, Salesforce prefixes. */
public class SyncItemTypeTest {

  /**
   * Returns null when no type matches, so ids without a known kind can be checked with assertNull.
   */
  private static SyncModel.ObjectType kindOf(String id) {
    SyncItemType type = SyncItemType.fromIdBytes(ByteString.copyFromUtf8(id));
    return type == null ? null : type.getKind();
  }

  @Test
  public void theKindByteAtIndexFourPicksTheRootType() {
    // Kind bytes follow id.Type's numbering: THREAD 'A', USER 'E', MESSAGE 'Q'.
    assertEquals(SyncModel.ObjectType.THREAD, kindOf("abcdAxyz123"));
    assertEquals(SyncModel.ObjectType.USER, kindOf("abcdExyz123"));
    assertEquals(SyncModel.ObjectType.MESSAGE, kindOf("abcdQxyz123"));
    assertNull(kindOf("abcd9xyz123"));
  }

  @Test
  public void tempIdsCarryTheirKindByteOnePlaceLater() {
    // 'E' sits at index 5, right after "temp:".
    assertEquals(SyncModel.ObjectType.USER, kindOf("temp:E1234"));
  }

  @Test
  public void salesforcePrefixesWinOverTheKindByte() {
    // Index 4 holds 'A', the THREAD byte, yet the "sr:" prefix decides the kind.
    assertEquals(SyncModel.ObjectType.SALESFORCE_RECORD, kindOf("sr:0Axyz123"));
    assertEquals(SyncModel.ObjectType.SALESFORCE_RECORD_VIEW, kindOf("sr-v:Axyz123"));
    assertEquals(SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_VIEW, kindOf("srd-v:Account"));
    // The same "srd-v:" prefix gives the layouts view when "/layouts/" follows the object name.
    assertEquals(SyncModel.ObjectType.SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW,
        kindOf("srd-v:Account/layouts/1"));
  }
}
