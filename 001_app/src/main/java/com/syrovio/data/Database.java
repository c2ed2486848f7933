/*
 * Wraps a native database behind DatabaseJni and gives the rest of the app typed table objects
 * plus preference, network-queue, checksum and handler calls, most of which pass straight to
 * native code. The constructor starts the native database, registers a low-memory callback, and
 * then builds the table objects; the native-backed ones also get their wrapper from DatabaseJni.
 * Loaded objects are kept in a soft-reference cache keyed by id, and an identity set holds strong
 * references to cached objects until memory runs low. Native notifications arrive through the
 * DatabaseListener methods: dataChanged updates the cache before forwarding to the Syncer, and the
 * other callbacks forward directly.
 */
package com.syrovio.data;

import android.content.ActivityNotFoundException;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.Api;
import com.syrovio.core.Intents;
import com.syrovio.core.Syncer;
import com.syrovio.core.util.Ids;
import com.syrovio.core.android.AppState;
import com.syrovio.docs.Quip;
import com.google.common.collect.Maps;
import com.syrovio.proto.api;
import com.syrovio.proto.handlers;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class Database implements DatabaseListener {
  /**
   * Callback for transient section updates, with the same signature as the DatabaseListener method
   * of that name.
   */
  public interface TransientSectionsListener {
    void transientSectionsChanged(syncer.TransientSections transientSections);
  }

  private static final String TAG = "Database";

  private final DatabaseJni _databaseJni;
  private final Syncer _syncer;

  /**
   * Soft references let the collector reclaim objects that nothing else holds; entries whose
   * reference has been cleared are pruned lazily when they are looked up.
   */
  private final HashMap<ByteString, SoftReference<DbObject<?>>> _objectCache;
  /**
   * Not final because onLowMemory swaps in a new empty set rather than clearing this one.
   */
  private Set<DbObject<?>> _objectReferences;

  private final ComponentCallbacks2 _callbacks;

  private final Users _users;
  private final Presence _presence;
  private final Contacts _contacts;
  private final Signals _signals;
  private final Threads _threads;
  private final ThreadMembers _threadMembers;
  private final InvitedThreadMembers _invitedThreadMembers;
  private final Messages _messages;
  private final Documents _documents;
  private final Sections _sections;
  private final Folders _folders;
  private final FolderMembers _folderMembers;
  private final InvitedFolderMembers _invitedFolderMembers;
  private final FolderObjects _folderObjects;
  private final Autocomplete _autocomplete;
  private final ServiceImports _serviceImports;

  public Database(Syncer syncer, String clientId, String tmpDirectory, String databaseFile,
      String schemaFile) {
    _databaseJni = new DatabaseJni(clientId, tmpDirectory, this);
    if (!_databaseJni.Start(databaseFile, schemaFile)) {
      // The database could not be started; hand off to an existing task and exit.
      try {
        Log.e(TAG, "Database could not be initialized. Attempting to switch to other existing task.");
        // If startTrampoline throws ActivityNotFoundException, it is turned into a
        // RuntimeException; otherwise the process exits here and the constructor never returns.
        Intents.startTrampoline(AppState.getCurrentActivity());
        System.exit(0);
      } catch (ActivityNotFoundException e) {
        throw new RuntimeException("No existing task; bailing out.");
      }
    }

    _syncer = syncer;
    // The expected size of 100 only presizes the map; it still grows past that.
    _objectCache = Maps.newHashMapWithExpectedSize(100);
    // Uses identity, so two distinct but equal objects each get their own strong reference, and
    // DbObject's equals and hashCode are never consulted.
    _objectReferences = Collections.newSetFromMap(new IdentityHashMap<DbObject<?>, Boolean>(100));
    _callbacks = new ComponentCallbacks2() {
      @Override
      public void onConfigurationChanged(Configuration newConfig) {
      }

      @Override
      public void onLowMemory() {
        Log.i(TAG, "Database.onLowMemory, trimming object references.");
        // Replacing the set drops every strong reference at once, leaving cached objects reachable
        // only through their soft references so the collector may reclaim them; the map entries
        // stay until they are found cleared.
        _objectReferences =
                Collections.newSetFromMap(new IdentityHashMap<DbObject<?>, Boolean>(100));
      }

      @Override
      public void onTrimMemory(int level) {
      }
    };
    // Registered on the application context, so it stays active until close() unregisters it.
    Quip.getAppContext().registerComponentCallbacks(_callbacks);

    // These tables are created only after Start succeeded; each is given this Database, and the
    // native-backed ones also get the matching wrapper from _databaseJni.
    _users = new Users(this, _databaseJni.users());
    _presence = new Presence(this);
    _contacts = new Contacts(this, _databaseJni.contacts());
    _signals = new Signals(this, _databaseJni.signals());
    _threads = new Threads(this, _databaseJni.threads());
    _threadMembers = new ThreadMembers(this, _databaseJni.threadMembers());
    _invitedThreadMembers =
        new InvitedThreadMembers(this, _databaseJni.invitedThreadMembers());
    _messages = new Messages(this, _databaseJni.messages());
    _documents = new Documents(this, _databaseJni.documents());
    _sections = new Sections(this, _databaseJni.sections());
    _folders = new Folders(this, _databaseJni.folders());
    _folderMembers = new FolderMembers(this, _databaseJni.folderMembers());
    _invitedFolderMembers =
        new InvitedFolderMembers(this, _databaseJni.invitedFolderMembers());
    _folderObjects = new FolderObjects(this, _databaseJni.folderObjects());

    _autocomplete = new Autocomplete(this);
    _serviceImports = new ServiceImports(this, _databaseJni.serviceImports());
  }

  long getDatabasePtr() {
    return _databaseJni.databasePtr();
  }

  /**
   * Returns the live cached object for id, or null when the id was never cached or its soft
   * reference has been cleared.
   */
  DbObject<?> getCached(ByteString id) {
    // A null id throws NullPointerException rather than acting as a cache miss.
    Preconditions.checkNotNull(id);
    SoftReference<DbObject<?>> softRef = _objectCache.get(id);
    DbObject<?> object = null;
    if (softRef != null) {
      object = softRef.get();

      // If the cache mapped to a null reference, then remove it.
      if (object == null) {
        _objectCache.remove(id);
      }
    }
    return object;
  }

  /**
   * Caches object under id and replaces any earlier entry for that id; it also joins the
   * strong-reference set, so it survives garbage collection until the next low-memory trim.
   */
  void putCached(ByteString id, DbObject<?> object) {
    Preconditions.checkNotNull(id);
    Preconditions.checkNotNull(object);
    _objectCache.put(id, new SoftReference<DbObject<?>>(object));
    // Maintain a strong reference for MRU objects.
    _objectReferences.add(object);
  }

  /**
   * Runs on each native change batch before the Syncer hears of it. It first moves cached objects
   * from temporary ids to the real ids in the batch, then marks each still-live changed object as
   * not loaded.
   */
  private void updateCachedObjects(syncer.ChangesData changesData) {
    long start = System.currentTimeMillis();
    // Remove temp id to real id mapped objects.
    for (syncer.ChangesData.TempId tempId : changesData.getTempIdsList()) {
      // The temp entry is removed even when its object is gone; only a live object is moved.
      // Example: temp id t1 paired with real id r1 leaves the cache holding r1 mapped to the same
      // soft reference, and no t1.
      SoftReference<DbObject<?>> cached = _objectCache.remove(tempId.getTempIdBytes());
      if (cached != null) {
        DbObject<?> object = cached.get();
        if (object != null) {
          // An entry that already exists for the real id is overwritten by the moved one; the
          // clash is only logged.
          if (_objectCache.containsKey(tempId.getRealIdBytes())) {
            Log.i(TAG, "Already an object mapped for pair: " + tempId);
          }
          _objectCache.put(tempId.getRealIdBytes(), cached);
        }
      }
    }

    // Clear the data of all loaded objects that changed. This will force them to reload the next
    // time they are accessed.
    for (int i = 0; i < changesData.getIdsCount(); ++i) {
      // Changed ids that were never cached are skipped; they load fresh on first access anyway.
      ByteString id = changesData.getIdsBytes(i);
      SoftReference<DbObject<?>> cached = _objectCache.get(id);
      if (cached != null) {
        DbObject<?> object = cached.get();
        if (object != null) {
          object.clearProtoDataLoaded();
        } else {
          // A cleared reference is pruned here, just as getCached does.
          _objectCache.remove(id);
        }
      }
    }

    Logging.d(TAG, "Spent " + (System.currentTimeMillis() - start) + " ms updating cached objects.");
  }

  public String getPreference(String key) {
    // The native value comes back as raw bytes and is decoded as UTF-8.
    return new String(_databaseJni.GetPreference(key), Charsets.UTF_8);
  }

  public void setPreference(String key, String value) {
    _databaseJni.SetPreference(key, value);
  }

  public long getMinUpdatedUsec() {
    String value = getPreference("min_updated_usec");
    // An empty value yields 0, which isInitialized treats as not yet initialized; any other
    // non-numeric text makes parseLong throw NumberFormatException.
    return (value.isEmpty() ? 0 : Long.parseLong(value));
  }

  public boolean getRollout(int rolloutIndex) {
    return _databaseJni.GetRollout(rolloutIndex);
  }

  public String getRolloutDebugString() {
    return _databaseJni.GetRolloutDebugString();
  }

  public syncer.UpdateStatus.Type updateFromNetwork(byte[] mergedPayload, syncer.Source.Type source) {
    // Native code returns the enum's number; valueOf maps it back and gives null for a number the
    // enum doesn't define.
    return syncer.UpdateStatus.Type.valueOf(
        _databaseJni.UpdateFromNetwork(mergedPayload, source.getNumber()));
  }

  public int mergeFromNetwork(byte[] sentPayload, byte[] receivedPayload) {
    return _databaseJni.MergeFromNetwork(sentPayload, receivedPayload);
  }

  public byte[] claimNetworkQueue() {
    return _databaseJni.ClaimNetworkQueue();
  }

  public void revertNetworkQueue(byte[] payload) {
    _databaseJni.RevertNetworkQueue(payload);
  }

  public long delaySendingNetworkQueue(long delayMillis) {
    // DelaySendingNetworkQueue takes and returns its delay in seconds.
    float delaySecs = _databaseJni.DelaySendingNetworkQueue(delayMillis / 1000f);
    // Example: 2500 ms goes to native code as 2.5 s, and a returned 2.5 comes back as 2500 ms; the
    // cast drops any fraction of a millisecond.
    return (long) (delaySecs * 1000);
  }

  public void networkIsOffline() {
    _databaseJni.NetworkIsOffline();
  }

  public api.PartialRequest.Builder getPartialRequest() {
    // Native bytes are merged into a fresh builder, so the caller gets a request it can still
    // modify; malformed bytes become an unchecked RuntimeException.
    api.PartialRequest.Builder request = api.PartialRequest.newBuilder();
    try {
      request.mergeFrom(_databaseJni.GetPartialRequest());
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
    return request;
  }

  public api.BacklogRequest.Builder getBacklogRequest() {
    api.BacklogRequest.Builder request = api.BacklogRequest.newBuilder();
    try {
      request.mergeFrom(_databaseJni.GetBacklogRequest());
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
    return request;
  }

  public byte[] getChecksumFilterRequest() {
    // Each checksum request carries the current device version, serialized to protobuf bytes.
    return _databaseJni.GetChecksumFilterRequest(Api.getDeviceVersion().toByteArray());
  }

  public byte[] getChecksumRequest(List<String> rootIds) {
    // The root-id list is copied into an array of the same order for the native call.
    return _databaseJni.GetChecksumRequest(rootIds.toArray(new String[rootIds.size()]),
        Api.getDeviceVersion().toByteArray());
  }

  public byte[] getSingleChecksumRequest(String rootId) {
    return _databaseJni.GetSingleChecksumRequest(rootId, Api.getDeviceVersion().toByteArray());
  }

  public boolean initializedChecksum() {
    return _databaseJni.InitializedChecksum();
  }

  public boolean needsChecksum() {
    return _databaseJni.NeedsChecksum();
  }

  public void cacheChecksums() {
    _databaseJni.CacheChecksums();
  }

  public boolean rootIdHasMatchedChecksum(String rootId) {
    return _databaseJni.RootIdHasMatchedChecksum(rootId);
  }

  public void setRootIdHasMatchedChecksum(String rootId) {
    _databaseJni.SetRootIdHasMatchedChecksum(rootId);
  }

  public void setAllChecksumsMatch() {
    _databaseJni.SetAllChecksumsMatch();
  }

  public boolean isLoaded() {
    return _databaseJni.Loaded();
  }

  public boolean isInitialized() {
    // Being loaded is not enough on its own: the min_updated_usec preference must also be nonzero.
    return isLoaded() && getMinUpdatedUsec() != 0;
  }

  public void close() {
    // Unregisters the memory callback before closing the native side; afterwards the table
    // wrappers fail their open check.
    Quip.getAppContext().unregisterComponentCallbacks(_callbacks);
    _databaseJni.Close();
  }

  public DbObject<?> get(ByteString objectId, id.Type type) {
    DbObject<?> object = null;
    // Try to determine the type based on the id.
    if (type == null) {
      // When the caller gives no type, it is derived from the id.
      type = Ids.getType(objectId);
    }
    if (type == null) {
      // If neither the caller nor the id yields a type, this logs and returns null.
      Log.e(TAG, "Can't get object " + objectId.toStringUtf8() + " due to type " + type);
    } else {
      // Each known type is routed to its table's get; the returned object is whatever that table
      // gives.
      switch (type) {
        case DOCUMENT:
          object = _documents.get(objectId);
          break;
        case SECTION:
          object = _sections.get(objectId);
          break;
        case THREAD:
          object = _threads.get(objectId);
          break;
        case MESSAGE:
          object = _messages.get(objectId);
          break;
        case THREAD_MEMBER:
          object = _threadMembers.get(objectId);
          break;
        case INVITED_THREAD_MEMBER:
          object = _invitedThreadMembers.get(objectId);
          break;
        case USER:
          object = _users.get(objectId);
          break;
        case CONTACT:
          object = _contacts.get(objectId);
          break;
        case SIGNAL:
          object = _signals.get(objectId);
          break;
        case FOLDER:
          object = _folders.get(objectId);
          break;
        case FOLDER_MEMBER:
          object = _folderMembers.get(objectId);
          break;
        case FOLDER_OBJECT:
          object = _folderObjects.get(objectId);
          break;
        case INVITED_FOLDER_MEMBER:
          object = _invitedFolderMembers.get(objectId);
          break;
        case SERVICE_IMPORT:
          object = _serviceImports.get(objectId);
          break;
        default:
          // Any other type is logged, and the method returns null.
          Log.e(TAG, "Can't get object " + objectId.toStringUtf8() + " due to type " + type);
      }
    }
    return object;
  }

  public Users getUsers() {
    return _users;
  }

  public Presence getPresence() {
    return _presence;
  }

  public Contacts getContacts() {
    return _contacts;
  }

  public Signals getSignals() {
    return _signals;
  }

  public Threads getThreads() {
    return _threads;
  }

  public ThreadMembers getThreadMembers() {
    return _threadMembers;
  }

  public InvitedThreadMembers getInvitedThreadMembers() {
    return _invitedThreadMembers;
  }

  public Messages getMessages() {
    return _messages;
  }

  public Documents getDocuments() {
    return _documents;
  }

  public Sections getSections() {
    return _sections;
  }

  public Folders getFolders() {
    return _folders;
  }

  public FolderMembers getFolderMembers() {
    return _folderMembers;
  }

  public InvitedFolderMembers getInvitedFolderMembers() {
    return _invitedFolderMembers;
  }

  public FolderObjects getFolderObjects() {
    return _folderObjects;
  }

  public ServiceImports getServiceImports() {
    return _serviceImports;
  }

  public ByteString getThreadIdForSecretPath(String urlPath) {
    byte[] threadId = _databaseJni.ThreadIdForSecretPath(urlPath.getBytes(Charsets.UTF_8));
    // The path is sent as UTF-8 bytes; a null native result is passed through as null, and
    // anything else is copied into a ByteString.
    return threadId == null ? null : ByteString.copyFrom(threadId);
  }

  public long getMaxUnseenSignalUsec() {
    return _databaseJni.GetMaxUnseenSignalUsec();
  }

  public int getNumUnseenSignals() {
    return _databaseJni.GetNumUnseenSignals();
  }

  public <I extends MessageLite, O extends MessageLite> O callHandler(
      handlers.Handler handler, I request, Parser<O> responseParser) {
    // The handler is identified to native code by its enum number, and the request travels as
    // serialized bytes.
    byte[] responseBytes = _databaseJni.CallHandler(handler.getNumber(), request.toByteArray());
    if (responseBytes == null) {
      // A null response is parsed as empty bytes, which gives the response type's default message
      // with every field unset.
      responseBytes = new byte[0];
    }
    try {
      return responseParser.parseFrom(responseBytes);
    } catch (InvalidProtocolBufferException ex) {
      // A response that can't be parsed becomes an unchecked RuntimeException.
      throw new RuntimeException(ex);
    }
  }

  public Autocomplete getAutocomplete() {
    return _autocomplete;
  }

  /**
   * Every listener callback except dataChanged forwards unchanged to the Syncer.
   */
  @Override
  public void databaseLoaded(long loadDurationUsec) {
    _syncer.databaseLoaded(loadDurationUsec);
  }

  /**
   * The cache is updated first, so code reached from _syncer.dataChanged that looks up cached
   * objects finds temp ids already remapped and changed data already marked for reload.
   */
  @Override
  public void dataChanged(syncer.ChangesData changesData) {
    // Update cached objects first.
    updateCachedObjects(changesData);

    // Notify listener of the data changed.
    _syncer.dataChanged(changesData);
  }

  @Override
  public void presenceChanged(ByteString[] changedIds) {
    _syncer.presenceChanged(changedIds);
  }

  @Override
  public void transientSectionsChanged(syncer.TransientSections transientSections) {
    _syncer.transientSectionsChanged(transientSections);
  }

  @Override
  public void networkPayloadReady() {
    _syncer.networkPayloadReady();
  }
}
