package app.ui;

import app.proto.ChangeLog;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.LocalDataStore;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide listeners for the change sets that a local data store applies. Change sets arrive
 * on the syncer's thread, so listeners are called off the main thread.
 */
public final class ListenerRegistry {
  public static final ListenerRegistry INSTANCE = new ListenerRegistry();

  /** Told about each change set before the syncer applies it. */
  public interface Listener {
    void onUpdate(DocumentSyncer syncer, ChangeLog.ChangeSet changeSet, LocalDataStore store);
  }

  private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

  private ListenerRegistry() {}

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  public void notifyListeners(DocumentSyncer syncer, ChangeLog.ChangeSet changeSet,
      LocalDataStore store) {
    for (Listener listener : listeners) {
      listener.onUpdate(syncer, changeSet, store);
    }
  }
}
