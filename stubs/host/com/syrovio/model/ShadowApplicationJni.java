// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the sync engine
// behind com.syrovio.model.ApplicationJni, as a Robolectric shadow. It keeps one engine per Init,
// bound to the stand-in store of its database, and calls back into Java as the library does.
package com.syrovio.model;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.syrovio.model.ApplicationJni", isInAndroidSdk = false)
public class ShadowApplicationJni {

  /** One engine: the Java object it calls back and the store it writes. */
  static class Engine {
    final Object application;
    final ShadowDatabaseJni.Store store;
    boolean updating;

    Engine(Object application, ShadowDatabaseJni.Store store) {
      this.application = application;
      this.store = store;
    }
  }

  private static final Map<Long, Engine> engines = new HashMap<>();
  private static final AtomicLong nextPtr = new AtomicLong(1);

  @RealObject private Object application;

  @Resetter
  public static synchronized void reset() {
    engines.clear();
  }

  static synchronized Engine engine(long applicationPtr) {
    Engine engine = engines.get(applicationPtr);
    if (engine == null) {
      throw new IllegalStateException("Application " + applicationPtr + " is not running");
    }
    return engine;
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
      engines.put(ptr, new Engine(application, store));
    }
    return ptr;
  }

  @Implementation
  protected void StartUpdating(long applicationPtr, boolean background) {
    engine(applicationPtr).updating = true;
  }

  @Implementation
  protected void StopUpdating(long applicationPtr, boolean continueSavingPayloads) {
    engine(applicationPtr).updating = false;
  }

  @Implementation
  protected void StopAndDelete(long applicationPtr) {
    synchronized (ShadowApplicationJni.class) {
      engines.remove(applicationPtr);
    }
  }
}
