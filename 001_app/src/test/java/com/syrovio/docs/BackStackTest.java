package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import app.ui.MenuEntry;
import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The location picker's path of opened folders (BackStack.findAndPush): a folder listed in the
 * deepest open level opens below it; one listed higher up closes the levels below that one first,
 * its list position moved up by the rows they held; one listed nowhere leaves the path as it is.
 */
public class BackStackTest {
  private static final ByteString ROOT = ByteString.copyFromUtf8("root");

  private static MenuEntry entry(String id) {
    return new MenuEntry() {
      public ByteString getItemId() { return ByteString.copyFromUtf8(id); }
      public String getLabel() { return id; }
      public void setState(int state) { }
      public boolean isCheckable() { return true; }
    };
  }

  private static List<MenuEntry> entries(String... ids) {
    List<MenuEntry> list = new ArrayList<>();
    for (String id : ids) {
      list.add(entry(id));
    }
    return list;
  }

  private static List<String> path(BackStack stack) {
    List<String> path = new ArrayList<>();
    for (BackStack.Entry entry : stack.getHistory()) {
      path.add(entry.getFolder().toStringUtf8() + "@" + entry.getIndex());
    }
    return path;
  }

  @Test
  public void opensBelowTheLevelThatListsTheFolder() {
    BackStack stack = new BackStack(entries("work", "home"), ROOT);
    stack.findAndPush(entries("plans", "notes"), ByteString.copyFromUtf8("work"), 0);
    stack.findAndPush(entries("q1"), ByteString.copyFromUtf8("plans"), 1);
    assertEquals(List.of("root@-1", "work@0", "plans@1"), path(stack));
  }

  @Test
  public void aFolderHigherUpClosesTheLevelsBelowAndShiftsItsRow() {
    BackStack stack = new BackStack(entries("work", "home"), ROOT);
    stack.findAndPush(entries("plans", "notes"), ByteString.copyFromUtf8("work"), 0);
    // Flattened, "home" is row 3 (work, plans, notes, home); with work's rows gone it is row 1.
    stack.findAndPush(entries("photos"), ByteString.copyFromUtf8("home"), 3);
    assertEquals(List.of("root@-1", "home@1"), path(stack));
  }

  @Test
  public void aFolderListedNowhereLeavesThePath() {
    BackStack stack = new BackStack(entries("work", "home"), ROOT);
    stack.findAndPush(entries("photos"), ByteString.copyFromUtf8("elsewhere"), 0);
    assertEquals(List.of("root@-1"), path(stack));
  }
}
