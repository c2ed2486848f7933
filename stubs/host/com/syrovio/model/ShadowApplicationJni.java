// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the sync engine
// behind com.syrovio.model.ApplicationJni, as a Robolectric shadow. One engine per Init, bound to
// the stand-in store of its database. It talks to the server only through the Java bridge, as the
// library does: requests go out through CallApi (PUT <api>/2/<path>), the device version comes from
// DeviceVersion, and what changed comes back to Java through ApplyChanges. Network answers are
// api.SyncerResponse messages whose change set (changes) the engine keeps and passes on.
package com.syrovio.model;

import app.proto.ChangeLog;
import com.google.protobuf.InvalidProtocolBufferException;
import com.syrovio.proto.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "com.syrovio.model.ApplicationJni", isInAndroidSdk = false)
public class ShadowApplicationJni {
  /** The paths the engine asks for: the first sync when updating starts, and the backlog. */
  static final String PARTIAL = "partial";
  static final String BACKLOG = "backlog";

  /** One engine: the Java object it calls back and the store it writes. */
  static class Engine {
    final long ptr;
    final Object application;
    final ShadowDatabaseJni.Store store;
    /** The engine's own thread, as the library runs its network work off the caller's thread. */
    final ExecutorService thread = Executors.newSingleThreadExecutor();
    final List<Future<?>> work = new ArrayList<>();
    final List<Integer> handlerCalls = new ArrayList<>();
    final List<byte[]> handlerRequests = new ArrayList<>();

    Engine(long ptr, Object application, ShadowDatabaseJni.Store store) {
      this.ptr = ptr;
      this.application = application;
      this.store = store;
    }

    /** Sends one request through the Java bridge; null when the bridge got no answer. */
    byte[] callApi(String path) {
      return callApi(path, ptr);
    }

    /**
     * Sends one request under the given request id (the updating's requests go under the
     * engine's pointer, which Start/StopUpdating let through or hold; a background update's under
     * its own id, as it runs while updating is stopped).
     */
    byte[] callApi(String path, long requestId) {
      byte[] deviceVersion = ReflectionHelpers.callInstanceMethod(application, "DeviceVersion");
      return ReflectionHelpers.callInstanceMethod(application, "CallApi",
          ClassParameter.from(long.class, requestId), ClassParameter.from(String.class, path),
          ClassParameter.from(byte[].class, deviceVersion), ClassParameter.from(boolean.class, true));
    }

    /**
     * Keeps what a network answer changed, marks the store as updated and hands the change set to
     * Java. Returns the number of objects it held.
     */
    int receive(byte[] response) {
      api.SyncerResponse parsed;
      try {
        parsed = api.SyncerResponse.parseFrom(response);
      } catch (InvalidProtocolBufferException e) {
        throw new IllegalArgumentException("Not a syncer response", e);
      }
      ChangeLog.ChangeSet changes = parsed.getChanges();
      int count = store.apply(changes);
      store.setPreference("min_updated_usec", String.valueOf(System.currentTimeMillis() * 1000));
      ReflectionHelpers.callInstanceMethod(application, "ApplyChanges",
          ClassParameter.from(byte[].class, changes.toByteArray()));
      return count;
    }

    synchronized void post(Runnable runnable) {
      work.add(thread.submit(runnable));
    }
  }

  private static final Map<Long, Engine> engines = new HashMap<>();
  private static final AtomicLong nextPtr = new AtomicLong(1);

  @RealObject private Object application;

  @Resetter
  public static synchronized void reset() {
    for (Engine engine : engines.values()) {
      engine.thread.shutdownNow();
    }
    engines.clear();
  }

  static synchronized Engine engine(long applicationPtr) {
    Engine engine = engines.get(applicationPtr);
    if (engine == null) {
      throw new IllegalStateException("Application " + applicationPtr + " is not running");
    }
    return engine;
  }

  /** Waits until every engine has finished the work it was given so far. */
  public static void awaitIdle() throws Exception {
    List<Future<?>> pending = new ArrayList<>();
    synchronized (ShadowApplicationJni.class) {
      for (Engine engine : engines.values()) {
        synchronized (engine) {
          pending.addAll(engine.work);
        }
      }
    }
    for (Future<?> future : pending) {
      future.get(30, TimeUnit.SECONDS);
    }
  }

  /** The handler (RpcOperations) numbers that Java called through CallHandler, in order. */
  public static synchronized List<Integer> handlerCalls() {
    List<Integer> calls = new ArrayList<>();
    for (Engine engine : engines.values()) {
      calls.addAll(engine.handlerCalls);
    }
    return calls;
  }

  /** The request bodies that Java sent through CallHandler to the given handler, in order. */
  public static synchronized List<byte[]> handlerRequests(int handler) {
    List<byte[]> requests = new ArrayList<>();
    for (Engine engine : engines.values()) {
      for (int i = 0; i < engine.handlerCalls.size(); i++) {
        if (engine.handlerCalls.get(i) == handler) {
          requests.add(engine.handlerRequests.get(i));
        }
      }
    }
    return requests;
  }

  @Implementation
  protected static void JniInitOnce() {}

  @Implementation
  protected long Init(long databasePtr, String cdnUrl, String resourcesDir) {
    ShadowDatabaseJni.Store store = ShadowDatabaseJni.storeFor(databasePtr);
    if (store == null) {
      return 0;
    }
    long ptr = nextPtr.getAndIncrement();
    synchronized (ShadowApplicationJni.class) {
      engines.put(ptr, new Engine(ptr, application, store));
    }
    return ptr;
  }

  @Implementation
  protected void StartUpdating(long applicationPtr, boolean background) {
    final Engine engine = engine(applicationPtr);
    ReflectionHelpers.callInstanceMethod(application, "ResumeAcceptingRequests",
        ClassParameter.from(long.class, applicationPtr));
    engine.post(() -> {
      byte[] response = engine.callApi(PARTIAL);
      if (response != null) {
        engine.receive(response);
      }
    });
  }

  @Implementation
  protected void StartBackgroundUpdating(long applicationPtr) {
    StartUpdating(applicationPtr, true);
  }

  @Implementation
  protected void StopUpdating(long applicationPtr, boolean continueSavingPayloads) {
    engine(applicationPtr);
    ReflectionHelpers.callInstanceMethod(application, "StopAcceptingRequests",
        ClassParameter.from(long.class, applicationPtr));
  }

  @Implementation
  protected boolean UpdateInbox(long applicationPtr) {
    return engine(applicationPtr).store.preference("min_updated_usec") != null;
  }

  @Implementation
  protected boolean UpdateFromNetwork(long applicationPtr, byte[] response, int source,
      byte[] extra) {
    engine(applicationPtr).receive(response);
    return true;
  }

  @Implementation
  protected boolean BackgroundUpdate(long applicationPtr, byte[] data, long[] results) {
    Engine engine = engine(applicationPtr);
    byte[] response = engine.callApi(BACKLOG, -applicationPtr);
    if (response == null) {
      return false;
    }
    results[0] = engine.receive(response);
    return true;
  }

  @Implementation
  protected void CallHandler(long applicationPtr, int handler, byte[] request,
      boolean[] statusOut, byte[][] responseOut, byte[][] extraOut) {
    // Each call is recorded; the library's local handlers that are not stood in fail, so the Java
    // side takes its no-answer path.
    Engine engine = engine(applicationPtr);
    synchronized (ShadowApplicationJni.class) {
      engine.handlerCalls.add(handler);
      engine.handlerRequests.add(request);
    }
    // The local handlers that the stand-in does answer (LocalHandlers) write the store and report
    // their changes as the library does.
    byte[][] answer = LocalHandlers.answer(engine.store, handler, request);
    if (answer != null) {
      statusOut[0] = true;
      responseOut[0] = answer[0];
      extraOut[0] = answer[1];
      return;
    }
    // People's autocomplete is answered from the store (AutocompleteHandler); it changes nothing,
    // so it reports no change set.
    if (handler == app.proto.RpcOperations.Operation.SEARCH_AUTOCOMPLETE.getNumber()) {
      statusOut[0] = true;
      responseOut[0] = AutocompleteHandler.answer(engine.store, request);
      return;
    }
    statusOut[0] = false;
  }

  @Implementation
  protected static int GetSignOutReason(byte[] response) {
    try {
      return api.SignOutReason.parseFrom(response).getCode().getNumber();
    } catch (InvalidProtocolBufferException e) {
      return api.SignOutReason.Code.VALID_TOKEN.getNumber();
    }
  }

  @Implementation
  protected void StopAndDelete(long applicationPtr) {
    Engine engine;
    synchronized (ShadowApplicationJni.class) {
      engine = engines.remove(applicationPtr);
    }
    if (engine != null) {
      engine.thread.shutdown();
    }
  }
}
