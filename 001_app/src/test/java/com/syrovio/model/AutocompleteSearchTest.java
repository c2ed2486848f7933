/*
 * Builds ResultSets by hand and checks the Map that AutocompleteSearch.groupByType returns:
 * EntityType keys, and lists of id bytes in the order they are met. One test covers entries that
 * carry an entry id; the other covers entries without one, where each match's fragment type
 * decides. Before each test, a new App is attached to Robolectric's application by reflection.
 */
package com.syrovio.model;

import static org.junit.Assert.assertEquals;

import app.proto.SearchResultProto.EntityType;
import app.proto.SearchResultProto.ResultSet;
import app.proto.SearchResultProto.ResultSet.ResultEntry;
import app.proto.SearchResultProto.ResultSet.ResultEntry.ResultFragment;
import com.google.protobuf.ByteString;
import java.util.Arrays;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** AutocompleteSearch.groupByType: the ids its callers (search, mentions) read per entity type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutocompleteSearchTest {

  /** The model's log tags need App's instance (set by its constructor) on the host's context. */
  @Before
  public void appInstance() throws Exception {
    // attachBaseContext is protected in ContextWrapper, so it is reached through reflection and
    // setAccessible.
    java.lang.reflect.Method attach =
        android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
    attach.setAccessible(true);
    // Constructing App runs its constructor; attaching it gives it the host's context.
    attach.invoke(new com.syrovio.docs.App(), RuntimeEnvironment.getApplication());
  }

  private static ResultFragment fragment(String id, EntityType type) {
    // The type is stored as its raw number, as the proto field expects.
    return ResultFragment.newBuilder().setId(id).setType(type.getNumber()).build();
  }

  /**
   * The grouped lists hold ByteStrings, so the expected ids are built the same way.
   */
  private static ByteString bytes(String id) {
    return ByteString.copyFromUtf8(id);
  }

  /** Entries typed by their entry id: all matches of an entry, same-type entries joined in order. */
  @Test
  public void groupsMatchesByEntryType() {
    // Entries CONTACT {c1, c2}, CHANNEL {h1}, CONTACT {c3} give two keys: CONTACT [c1, c2, c3] and
    // CHANNEL [h1]. The two CONTACT entries merge even though CHANNEL lies between them.
    ResultSet set = ResultSet.newBuilder()
        .addEntries(ResultEntry.newBuilder().setEntryId(EntityType.CONTACT.getNumber())
            .addMatches(fragment("c1", EntityType.CONTACT)).addMatches(fragment("c2", EntityType.CONTACT)))
        .addEntries(ResultEntry.newBuilder().setEntryId(EntityType.CHANNEL.getNumber())
            .addMatches(fragment("h1", EntityType.CHANNEL)))
        .addEntries(ResultEntry.newBuilder().setEntryId(EntityType.CONTACT.getNumber())
            .addMatches(fragment("c3", EntityType.CONTACT)))
        .build();
    // A raw Map is enough, since only size and get are used.
    Map groups = AutocompleteSearch.groupByType(set);
    assertEquals(2, groups.size());
    assertEquals(Arrays.asList(bytes("c1"), bytes("c2"), bytes("c3")), groups.get(EntityType.CONTACT));
    assertEquals(Arrays.asList(bytes("h1")), groups.get(EntityType.CHANNEL));
  }

  /** Entries without an entry id: each match goes under its own fragment's type. */
  @Test
  public void groupsMatchesByFragmentType() {
    // Here the first entry mixes types: c1, g1, c2 split into CONTACT [c1, c2] and GROUP_CHAT
    // [g1], and the second entry adds g2, giving GROUP_CHAT [g1, g2].
    ResultSet set = ResultSet.newBuilder()
        .addEntries(ResultEntry.newBuilder()
            .addMatches(fragment("c1", EntityType.CONTACT)).addMatches(fragment("g1", EntityType.GROUP_CHAT))
            .addMatches(fragment("c2", EntityType.CONTACT)))
        .addEntries(ResultEntry.newBuilder().addMatches(fragment("g2", EntityType.GROUP_CHAT)))
        .build();
    Map groups = AutocompleteSearch.groupByType(set);
    assertEquals(2, groups.size());
    assertEquals(Arrays.asList(bytes("c1"), bytes("c2")), groups.get(EntityType.CONTACT));
    assertEquals(Arrays.asList(bytes("g1"), bytes("g2")), groups.get(EntityType.GROUP_CHAT));
  }
}
