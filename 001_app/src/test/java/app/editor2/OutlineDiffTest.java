package app.editor2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.proto.ExportProto.Envelope.EntryList.Entry;
import org.junit.Test;

/**
 * The outline dialog's list (MainScreenContentBinding) diffs its rows, the outline entries that
 * OutlineDialogFragment binds, with ItemDiffCallback: a row is its section, rebound when its level
 * changes.
 */
public class OutlineDiffTest {
  private static Entry entry(String section, int level) {
    return Entry.newBuilder().setSectionId(section).setLevel(level).build();
  }

  @Test
  public void rowsAreTheirSections() {
    ItemDiffCallback diff = ItemDiffCallback.instance;
    assertTrue(diff.areItemsTheSame(entry("s1", 1), entry("s1", 2)));
    assertFalse(diff.areContentsTheSame(entry("s1", 1), entry("s1", 2)));
    assertTrue(diff.areContentsTheSame(entry("s1", 1), entry("s1", 1)));
    assertFalse(diff.areItemsTheSame(entry("s1", 1), entry("s2", 1)));
  }
}
