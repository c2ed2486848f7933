/*
 * Wraps one linked account's native database. The constructor opens the database for the user's id
 * and prepares it for linked-account use, throwing if the open fails. Reads go through the native
 * Load call and are parsed into protos by id type. onDataChanged gathers the changed protos by id
 * and posts them to the main thread for the owning syncer and the proto listeners.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.boot.Prefs;
import com.syrovio.core.util.Ids;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.Types;
import com.google.common.collect.Maps;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;

import java.util.HashMap;

/**
 * LinkedAccountDatabase wraps the native database of a linked account.
 */
public class LinkedAccountDatabase implements ApplicationDatabase {

  private static final String TAG = "LinkedAccountDatabase";

  private final DatabaseJni _databaseJni;
  private final LinkedAccountSyncer _linkedAccountSyncer;
  private final ByteString _userId;

  public LinkedAccountDatabase(LinkedAccountSyncer linkedAccountSyncer, ByteString userId,
                               String tmpDir, String dbDir) {
    _databaseJni = new DatabaseJni();
    // InitializeForLinkedAccount only runs after a successful open, because a failed open throws
    // here.
    if (!_databaseJni.Open(userId.toStringUtf8(), dbDir, Prefs.getServer().apiBaseUrl, false)) {
      throw new RuntimeException("Failed to open database for " + userId);
    }
    _databaseJni.InitializeForLinkedAccount();
    _userId = userId;
    _linkedAccountSyncer = linkedAccountSyncer;
  }

  public void close() {
    _databaseJni.Close();
  }

  @Override
  public long getDatabasePtr() {
    return _databaseJni.databasePtr();
  }

  public ByteString getUserId() {
    return _userId;
  }

  @Override
  public void onDataChanged(SyncerManager.Token token, final syncer.ChangesData changes) {
    // Null changes produce no notification at all.
    if (changes != null) {
      final HashMap<ByteString, MessageLite> protos = Maps.newHashMap();

      // Blob entries are skipped, so only typed protos, keyed by id, reach the listeners.
      Types.enumerate(changes.getData(), new Types.Action() {
        @Override
        public void apply(id.Type type, ByteString id, MessageLite proto) {
          protos.put(id, proto);
        }

        @Override
        public void applyBlob(ByteString id, ByteString data) {
        }
      });
      // The map is built on the calling thread, while both notifications run later on the main
      // thread in this order.
      Loopers.postMain(new Runnable() {
        @Override
        public void run() {
          _linkedAccountSyncer.onDataChanged(changes);
          Syncer.notifyProtoListeners(_userId, protos);
        }
      });
    }
  }

  private byte[] loadObjectData(ByteString id) {
    return _databaseJni.Load(id.toByteArray(), 0);
  }

  public MessageLite getRawProto(ByteString id) {
    // The native load touches disk, so this must run off the main thread. It returns null when
    // nothing is stored under the id.
    Loopers.checkOffMainThread();
    byte[] objectBytes = loadObjectData(id);
    if (objectBytes == null) {
      return null;
    }

    MessageLite proto;
    id.Type type = Ids.getType(id);
    // Only THREAD ids are parsed; any other type throws.
    switch (type) {
      case THREAD:
        proto = Protos.parse(syncer.Thread.PARSER, objectBytes);
        break;

      default:
        throw new RuntimeException("Object type (" + type +
            ") not yet supported in LinkedAccountDatabase.getRawProto()");
    }
    return proto;
  }

  public int getNumUnseenSignals() {
    return _databaseJni.GetNumUnseenSignals();
  }
}
