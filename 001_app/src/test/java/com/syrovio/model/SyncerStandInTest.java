package com.syrovio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.proto.ChangeLog;
import app.ui.ListenerRegistry;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The syncer's native library stand-in as the app's own model uses it, from a sign-in: the engine
 * and the store start (Init and InitializeObjects answer non-zero, else the app stops or exits),
 * the change set the engine receives comes back to Java through ApplyChanges into
 * ApplicationBridge and LocalDataStore's listeners, and the store's Load and LoadIndex answer what
 * that change set stored.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SyncerStandInTest {
  private static final ApiServer server = new ApiServer();
  private static final String FOLDER = ApiServer.id('C');
  private static final String DOC = ApiServer.id('A');
  private static ApiServer.Account account;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    account = server.signUp("grace@example.com", "Grace", "secret");
    server.hold(account, ChangeLog.ChatData.newBuilder().setId(FOLDER).setTitle("Plans").build());
    server.index(account, FOLDER, java.util.Arrays.asList(DOC, ApiServer.id('A')));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void changesReachTheModelAndLoadAnswersThem() throws Exception {
    List<ChangeLog.ChangeSet> seen = new CopyOnWriteArrayList<>();
    ListenerRegistry.INSTANCE.addListener((syncer, changes, store) -> seen.add(changes));

    host.signIn(server, "grace@example.com", "secret");
    host.waitFor(server, () -> seen.stream().anyMatch(changes ->
        changes.getObjectIds().getFoldersList().stream().anyMatch(f -> f.getId().equals(FOLDER))));

    DocumentSyncer syncer = ModelStore.getSyncer(ByteString.copyFromUtf8(account.userId));
    assertNotNull(syncer);
    LocalDataStore store = syncer.getConnection();
    host.waitFor(server, store::isPrimed);

    // The store reads on a worker thread, as the app does.
    AtomicReference<MessageLite> folder = new AtomicReference<>();
    AtomicReference<MessageLite> unknown = new AtomicReference<>();
    Thread reader = new Thread(() -> {
      folder.set(store.loadPayload(ByteString.copyFromUtf8(FOLDER)));
      unknown.set(store.loadPayload(ByteString.copyFromUtf8(ApiServer.id('C'))));
    });
    reader.start();
    reader.join(10_000);
    assertTrue(folder.get() instanceof ChangeLog.ChatData);
    assertEquals("Plans", ((ChangeLog.ChatData) folder.get()).getTitle());
    assertNull(unknown.get());
    // The folder's index, as the change set gave it.
    ByteString[] children = store.loadIndex(ByteString.copyFromUtf8(FOLDER));
    assertEquals(2, children.length);
    assertEquals(DOC, children[0].toStringUtf8());
  }
}
