package app.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.proto.Role;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelItem;
import com.syrovio.model.UserModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules of picking people to share with (SharingSelectionViewModel) and of changing members'
 * access levels (AccessViewModel), as the add-people and members screens use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharingSelectionTest {

  /** A person as the lists hold them. */
  private static ModelItem.Titled person(String id) {
    return new ModelItem.Titled() {
      @Override
      public String getTitle() {
        return id;
      }

      @Override
      public UserModel getOwner() {
        return null;
      }

      @Override
      public ByteString getItemId() {
        return ByteString.copyFromUtf8(id);
      }
    };
  }

  @Test
  public void pickingAPersonTwiceKeepsOneAndClearsTheQuery() {
    SharingSelectionViewModel selection = new SharingSelectionViewModel();
    ModelItem.Titled bob = person("bob");
    selection.getQuery().setValue("bo");
    selection.addUser(bob);
    assertEquals("", selection.getQuery().getValue());
    // Picked again while searching: nothing changes, the query stays.
    selection.getQuery().setValue("bo");
    selection.addUser(bob);
    assertEquals(Collections.singletonList(bob), selection.getSelectedUsers().getValue());
    assertEquals("bo", selection.getQuery().getValue());
    assertEquals(Role.OWN, selection.getAccessLevel().getValue());
  }

  /** AddMembersFragment passes whether sharing with the person is allowed as fromList. */
  @Test
  public void aRefusedShareLeavesTheSelectionAnAllowedOneStays() {
    SharingSelectionViewModel selection = new SharingSelectionViewModel();
    ModelItem.Titled bob = person("bob");
    ModelItem.Titled eve = person("eve");
    selection.addUser(bob);
    selection.addUser(eve);
    selection.removeAdded(bob, true);
    selection.removeAdded(eve, false);
    assertEquals(Collections.singletonList(bob), selection.getSelectedUsers().getValue());
    assertTrue(((List) selection.getAddedUsers().getValue()).isEmpty());
  }

  /** The search bar's delete key: the first press selects the newest chip, the second removes it. */
  @Test
  public void deleteSelectsThenRemovesTheNewestChip() {
    SharingSelectionViewModel selection = new SharingSelectionViewModel();
    ModelItem.Titled bob = person("bob");
    ModelItem.Titled carl = person("carl");
    selection.addUser(bob);
    selection.addUser(carl);
    selection.selectLast();
    assertEquals(carl, selection.getSelection().getValue());
    selection.removeSelected();
    assertEquals(Collections.singletonList(bob), selection.getSelectedUsers().getValue());
    assertNull(selection.getSelection().getValue());
  }

  @Test
  public void oneAccessLevelPerMemberTheLastChoiceWins() {
    AccessViewModel access = new AccessViewModel();
    List<Object> posted = new ArrayList<>();
    access.getAccessByUser().observeForever(posted::add);
    posted.clear();
    ModelItem.Titled carl = person("carl");
    access.setAccess(carl, Role.EDIT);
    access.setAccess(carl, Role.VIEW);
    access.setAccess(carl, Role.VIEW);
    Map<?, ?> byUser = (Map<?, ?>) access.getAccessByUser().getValue();
    assertEquals(Collections.singletonMap(carl.getItemId(), Role.VIEW), byUser);
    // The repeated choice changes nothing and is not posted again.
    assertEquals(2, posted.size());
    access.clearAll();
    assertTrue(((Map<?, ?>) access.getAccessByUser().getValue()).isEmpty());
    assertNull(access.getPending().getValue());
  }
}
