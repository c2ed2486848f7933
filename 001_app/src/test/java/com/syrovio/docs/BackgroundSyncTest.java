package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.app.Activity;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Process;
import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.syrovio.model.ModelStore;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBinder;

/**
 * Signed in, Android's sync manager runs the app's sync adapter (the SyncService that the manifest
 * declares for android.content.SyncAdapter, bound, then asked to sync the adapter's authority for
 * a device account of its type): BackgroundSyncService's SyncAdapter fetches the syncer's backlog
 * from the server until nothing new comes, and what it fetched is in the store and counted in the
 * result the system gets back.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class BackgroundSyncTest {
  private static final ApiServer server = new ApiServer();
  private static ApiServer.Account ada;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ada = server.signUp("ada@example.com", "Ada", "secret");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void syncFetchesTheBacklog() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    String threadId = ApiServer.id('A');
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(threadId)
        .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder().setTitle("Minutes"))
        .build());
    server.index(ada, "Thread/all", Collections.singletonList(threadId));

    Intent bind = new Intent("android.content.SyncAdapter").setPackage(main.getPackageName());
    String service = main.getPackageManager().resolveService(bind, 0).serviceInfo.name;
    android.app.Service syncService = Robolectric.buildService(
        Class.forName(service).asSubclass(android.app.Service.class), bind).create().get();
    ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(syncService.onBind(bind));
    AtomicReference<SyncResult> finished = new AtomicReference<>();
    ShadowBinder.setCallingUid(Process.SYSTEM_UID);
    adapter.startSync(new ISyncContext.Stub() {
      @Override
      public void sendHeartbeat() {}

      @Override
      public void onFinished(SyncResult result) {
        finished.set(result);
      }
    }, main.getPackageName() + ".provider", new Account("ada@example.com", "com.google"),
        new Bundle());
    host.waitFor(server, () -> finished.get() != null);

    assertEquals(1, finished.get().stats.numEntries);
    assertEquals(2, Collections.frequency(server.calls(), "/2/backlog"));
    assertFalse(ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
  }
}
