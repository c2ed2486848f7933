package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.proto.ChangeLog;
import app.proto.TargetType;
import com.google.protobuf.ByteString;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.DocumentsHeader;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The folder sections of the documents list and the location picker (DocumentsController), from
 * what a signed-in account's store holds: the personal folder, then the shared folders, each under
 * its header; a section with nothing in it is left out; collapsed, a section is one row and no
 * document is listed; the picker's opened folders flatten into one list, each under its parent.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class DocumentSectionsTest {
  private static final ApiServer server = new ApiServer();
  private static final String PRIVATE = ApiServer.id('C');
  private static final String TEAM = ApiServer.id('C');
  private static final String PLAN = ApiServer.id('A');
  private static final String NOTES = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(account, ChangeLog.User.newBuilder().setId(account.userId).setName(account.name)
        .setEmail(account.email).setPrivateFolderId(PRIVATE).build());
    server.hold(account, folder(PRIVATE, "Private"));
    server.hold(account, folder(TEAM, "Team"));
    server.hold(account, thread(PLAN, "Plan"));
    server.hold(account, thread(NOTES, "Notes"));
    String planEntry = ApiServer.id('I');
    String notesEntry = ApiServer.id('I');
    server.hold(account, folderObject(planEntry, PRIVATE, TargetType.THREAD, PLAN));
    server.hold(account, folderObject(notesEntry, PRIVATE, TargetType.THREAD, NOTES));
    server.index(account, "FolderObject/folder/" + PRIVATE, List.of(planEntry, notesEntry));
    server.index(account, "Folder/standard/shared", List.of(TEAM));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  /** A folder's entry: the folder it is in and the document or folder it holds. */
  static ChangeLog.FolderProto folderObject(String id, String parent, TargetType type, String target) {
    return ChangeLog.FolderProto.newBuilder().setFolderId(id).setParentId(parent)
        .setTargetTypeRaw(type.getNumber()).setTargetId(target).setKey(ByteString.copyFromUtf8(id))
        .build();
  }

  static ChangeLog.RenderRequest thread(String id, String title) {
    return ChangeLog.RenderRequest.newBuilder().setId(id)
        .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder().setTitle(title)).build();
  }

  static ChangeLog.ChatData folder(String id, String title) {
    return ChangeLog.ChatData.newBuilder().setId(id).setTitle(title).setDescriptionText(title).setName(title)
        .setReady(true).build();
  }

  @Test
  public void sectionsInOrderAndOpenedFoldersUnderTheirParents() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    DocumentsController sections = new DocumentsController(main, change -> { }, id -> { }, null, null);
    host.waitFor(server, () -> labels(sections.collectItems(sections.current(), false, true))
        .equals(List.of("My Documents", "Private", "Shared Folders", "Team")));

    // Headed: the personal folder under "My Documents", then the shared folders with their count.
    List<?> headed = sections.collectItems(sections.current(), false, true);
    assertEquals(1, ((DocumentsHeader) headed.get(2)).getCount());
    // Collapsed, as the picker shows it: the shared section is one row, no headers.
    List<?> collapsed = sections.collectItems(sections.current(), true, false);
    assertEquals(List.of("Private", "Shared Folders"), labels(collapsed));
    assertEquals(DbObjectWrapper.WrapperClass.SHARED, ((DbObjectWrapper) collapsed.get(1)).getWrapperClass());
    // Only the sections asked for.
    DocumentsController sharedOnly = new DocumentsController(main, change -> { }, id -> { },
        List.of(DocumentsController.sharedId.toStringUtf8()), null);
    assertEquals(List.of("Shared Folders", "Team"),
        labels(sharedOnly.collectItems(sharedOnly.current(), false, true)));

    // The picker opens the personal folder (row 0): its documents follow it, a level deeper.
    BackStack path = new BackStack((List) collapsed, DocumentsController.allDocumentsId);
    FolderModel2 personal = (FolderModel2) collapsed.get(0);
    ListDataSource opened = sections.update(personal.getItemId(), null);
    host.waitFor(server, () -> labels(opened.getItems()).equals(List.of("Plan", "Notes")));
    path.findAndPush(sections.collectItems(opened, false, false), personal.getItemId(), 0);
    List<?> flat = sections.flattenSections(path.getHistory());
    assertEquals(List.of("Private", "Plan", "Notes", "Shared Folders"), labels(flat));
    assertEquals(1, ((ModelItem) flat.get(1)).getRevision());
  }

  private static List<String> labels(List<?> items) {
    List<String> labels = new ArrayList<>();
    for (Object item : items) {
      if (item instanceof DocumentsHeader) {
        labels.add(((DocumentsHeader) item).getTitle());
      } else if (item instanceof DbObjectWrapper) {
        labels.add(((DbObjectWrapper) item).getTitle());
      } else if (item instanceof FolderModel2) {
        labels.add(((FolderModel2) item).getTitle());
      } else {
        labels.add(((ThreadItem) item).getDisplayName());
      }
    }
    return labels;
  }
}
