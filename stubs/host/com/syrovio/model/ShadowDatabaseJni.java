// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the syncer's
// local object store behind com.syrovio.model.DatabaseJni, as a Robolectric shadow. A small
// in-memory store per (user, directory, host) opened in this run: objects by id, indexes by index
// key, preferences by name, filled by the change sets that the ApplicationJni stand-in applies.
package com.syrovio.model;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "com.syrovio.model.DatabaseJni", isInAndroidSdk = false)
public class ShadowDatabaseJni {

  /** What one database holds. Guarded by its own monitor. */
  public static class Store {
    final Map<ByteString, byte[]> objects = new LinkedHashMap<>();
    final Map<ByteString, List<ByteString>> indexes = new LinkedHashMap<>();
    final Map<String, byte[]> preferences = new HashMap<>();

    public synchronized byte[] object(ByteString id) {
      return objects.get(id);
    }

    public synchronized List<ByteString> index(ByteString key) {
      List<ByteString> items = indexes.get(key);
      return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public synchronized String preference(String key) {
      byte[] value = preferences.get(key);
      return value == null ? null : new String(value, UTF_8);
    }

    synchronized void setPreference(String key, String value) {
      preferences.put(key, value.getBytes(UTF_8));
    }
  }

  private static final Map<String, Store> stores = new HashMap<>();
  private static final Map<Long, Store> open = new HashMap<>();
  private static final AtomicLong nextPtr = new AtomicLong(1);

  @RealObject private Object database;
  private long ptr;

  @Resetter
  public static synchronized void reset() {
    stores.clear();
    open.clear();
  }

  /** The store opened by the database with this pointer, or null. */
  public static synchronized Store storeFor(long databasePtr) {
    return open.get(databasePtr);
  }

  /** The store kept for this user, directory and host, or null if none was opened. */
  public static synchronized Store storeFor(String userId, String dbDir, String host) {
    return stores.get(key(userId, dbDir, host));
  }

  private static String key(String userId, String dbDir, String host) {
    return userId + "\n" + dbDir + "\n" + host;
  }

  private Store store() {
    Store store = storeFor(ptr);
    if (store == null) {
      throw new IllegalStateException("Database " + ptr + " used before Open");
    }
    return store;
  }

  @Implementation
  protected static void JniInitOnce() {}

  @Implementation
  protected void Ctor() {
    ptr = nextPtr.getAndIncrement();
    ReflectionHelpers.setField(database, "_databasePtr", ptr);
  }

  @Implementation
  protected String Open(String userId, String dbDir, String host, boolean wipeDb,
      boolean createEncrypted) {
    // The store is keyed by the user, as the library's encrypted store is: it asks Java for the
    // key first and cannot open without one.
    byte[] key = ReflectionHelpers.callStaticMethod(database.getClass(), "GetEncryptionKey",
        ClassParameter.from(byte[].class, userId.getBytes(UTF_8)));
    if (key == null) {
      return "No encryption key for " + userId;
    }
    synchronized (ShadowDatabaseJni.class) {
      if (wipeDb) {
        stores.remove(key(userId, dbDir, host));
      }
      Store store = stores.get(key(userId, dbDir, host));
      if (store == null) {
        store = new Store();
        stores.put(key(userId, dbDir, host), store);
      }
      open.put(ptr, store);
    }
    return null;
  }

  @Implementation
  protected boolean Delete() {
    synchronized (ShadowDatabaseJni.class) {
      open.remove(ptr);
    }
    ReflectionHelpers.setField(database, "_databasePtr", 0L);
    return true;
  }

  @Implementation
  protected static boolean WipeDatabase(String userId, String dbDir, String host) {
    synchronized (ShadowDatabaseJni.class) {
      stores.remove(key(userId, dbDir, host));
    }
    return true;
  }

  @Implementation
  protected byte[] Load(byte[] key, long flags) {
    return store().object(ByteString.copyFrom(key));
  }

  @Implementation
  protected byte[] LoadIndex(byte[] indexKey) {
    return new byte[0];
  }

  @Implementation
  protected byte[] LoadIndexWithTempCache(byte[] indexKey, long[] cachePtrOut) {
    // No temporary cache is made: 0 tells the Java side that there is nothing to free.
    cachePtrOut[0] = 0;
    return LoadIndex(indexKey);
  }

  @Implementation
  protected void FreeIndexTempCache(long cachePtr) {}

  @Implementation
  protected byte[] GetPreference(String key) {
    byte[] value;
    Store store = store();
    synchronized (store) {
      value = store.preferences.get(key);
    }
    return value == null ? new byte[0] : value;
  }

  @Implementation
  protected long InitializeObjects(String rootId, byte[][] objects) {
    objects[0] = new byte[0];
    return ptr;
  }
}
