// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the syncer's
// local object store behind com.syrovio.model.DatabaseJni, as a Robolectric shadow. A small
// in-memory store per (user, directory, host) opened in this run: objects by id, indexes by index
// key, preferences by name. It is filled by the change sets that the ApplicationJni stand-in
// receives, read with the app's own ChangeLog messages, and answers from what it holds.
package com.syrovio.model;

import static java.nio.charset.StandardCharsets.UTF_8;

import app.proto.ChangeLog;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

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

  /** One stored object: the payload list it came in (its type) and its bytes. */
  private static final class Entry {
    final FieldDescriptor list;
    final byte[] bytes;

    Entry(FieldDescriptor list, byte[] bytes) {
      this.list = list;
      this.bytes = bytes;
    }
  }

  /** What one database holds. Guarded by its own monitor. */
  public static class Store {
    final Map<ByteString, Entry> objects = new LinkedHashMap<>();
    final Map<ByteString, List<ByteString>> indexes = new LinkedHashMap<>();
    final Map<String, byte[]> preferences = new HashMap<>();

    /**
     * Keeps the objects and index contents of a change set and returns how many objects it held.
     * An object is filed under its "id" field (a folder entry, which has none, under its
     * folder_id, as the app keys it), in the payload list it came in.
     */
    synchronized int apply(ChangeLog.ChangeSet changes) {
      int count = 0;
      ChangeLog.Changes payload = changes.getObjectIds();
      for (FieldDescriptor list : payload.getDescriptorForType().getFields()) {
        if (!list.isRepeated() || list.getJavaType() != FieldDescriptor.JavaType.MESSAGE) {
          continue;
        }
        for (int i = 0; i < payload.getRepeatedFieldCount(list); i++) {
          Message object = (Message) payload.getRepeatedField(list, i);
          FieldDescriptor id = object.getDescriptorForType().findFieldByName(
              object instanceof ChangeLog.FolderProto ? "folder_id" : "id");
          if (id == null || !object.hasField(id)) {
            continue;
          }
          Object value = object.getField(id);
          ByteString key = value instanceof ByteString
              ? (ByteString) value : ByteString.copyFromUtf8((String) value);
          objects.put(key, new Entry(list, object.toByteArray()));
          count++;
        }
      }
      for (ChangeLog.ChangeSet.FolderListener index : changes.getFoldersList()) {
        indexes.put(index.getObjectId(), new ArrayList<>(index.getIdsList()));
      }
      return count;
    }

    /** A change set with the given objects (those held) and all indexes, as InitializeObjects gives. */
    synchronized ChangeLog.ChangeSet changeSet(Iterable<ByteString> ids, boolean withIndexes) {
      ChangeLog.Changes.Builder payload = ChangeLog.Changes.newBuilder();
      ChangeLog.ChangeSet.Builder changes = ChangeLog.ChangeSet.newBuilder();
      for (ByteString id : ids) {
        Entry entry = objects.get(id);
        if (entry == null) {
          continue;
        }
        Message.Builder object = payload.newBuilderForField(entry.list);
        try {
          object.mergeFrom(entry.bytes);
        } catch (InvalidProtocolBufferException e) {
          throw new IllegalStateException(e);
        }
        payload.addRepeatedField(entry.list, object.build());
        changes.addObjectIdAt(id);
      }
      changes.setUnsetCount(changes.getObjectIdAtCount());
      if (withIndexes) {
        for (Map.Entry<ByteString, List<ByteString>> index : indexes.entrySet()) {
          changes.addFolders(ChangeLog.ChangeSet.FolderListener.newBuilder()
              .setObjectId(index.getKey()).addAllIds(index.getValue()));
        }
        changes.setIndexCount(indexes.size());
      }
      return changes.setObjectIds(payload).build();
    }

    public synchronized byte[] object(ByteString id) {
      Entry entry = objects.get(id);
      return entry == null ? null : entry.bytes;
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

  /**
   * Stores that a run before this one left on the device, by user id (the library keeps its store
   * on disk): the first Open for that user in this run starts from it.
   */
  private static final Map<String, Store> kept = new HashMap<>();

  /**
   * Leaves a store for the user as an earlier run's sync did: it holds that sync's change set and
   * the time of the update, as the ApplicationJni stand-in keeps them. Call before the app starts.
   */
  public static synchronized void keep(String userId, ChangeLog.ChangeSet earlierSync) {
    Store store = new Store();
    store.apply(earlierSync);
    store.setPreference("min_updated_usec", String.valueOf(System.currentTimeMillis() * 1000));
    kept.put(userId, store);
  }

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
        Store earlier = kept.remove(userId);
        store = earlier != null && !wipeDb ? earlier : new Store();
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
  protected long InitializeObjects(String rootId, byte[][] objects) {
    Store store = store();
    synchronized (store) {
      objects[0] = store.changeSet(store.objects.keySet(), true).toByteArray();
    }
    return ptr;
  }

  @Implementation
  protected void InitializeIndexes(long sequence, byte[][] indexes) {
    // The indexes came with InitializeObjects' change set: nothing more to report.
  }

  @Implementation
  protected byte[] Load(byte[] key, long flags) {
    return store().object(ByteString.copyFrom(key));
  }

  @Implementation
  protected byte[] LoadIndex(byte[] indexKey) {
    List<ByteString> items = store().index(ByteString.copyFrom(indexKey));
    return ChangeLog.IndexValues.newBuilder().addAllItem(items).setCount(items.size()).build()
        .toByteArray();
  }

  @Implementation
  protected byte[] LoadIndexWithTempCache(byte[] indexKey, long[] cachePtrOut) {
    // No temporary cache is made: 0 tells the Java side that there is nothing to free.
    cachePtrOut[0] = 0;
    return LoadIndex(indexKey);
  }

  @Implementation
  protected void GetChangesDataForIds(byte[][] ids, byte[][] changesOut) {
    List<ByteString> keys = new ArrayList<>();
    for (byte[] id : ids) {
      keys.add(ByteString.copyFrom(id));
    }
    changesOut[0] = store().changeSet(keys, false).toByteArray();
  }

  /**
   * The rollouts on for this device's user, filled by a test before the app starts. The library
   * evaluates a rollout against the user state that the Java side hands over; that evaluation is
   * not rebuilt here: the stand-in answers from this set and ignores the user state.
   */
  public static final java.util.Set<Integer> rollouts =
      java.util.concurrent.ConcurrentHashMap.newKeySet();

  @Implementation
  protected boolean GetRollout(byte[] userState, int rollout) {
    return rollouts.contains(rollout);
  }

  @Implementation
  protected byte[] GetPreference(String key) {
    String value = store().preference(key);
    return value == null ? new byte[0] : value.getBytes(UTF_8);
  }
}
