package com.syrovio.model;

import com.syrovio.proto.syncer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners for the change syncer.
 */
public final class ChangeListeners {
  /**
   * The global instance.
   *
   */
  public final static ChangeListeners INSTANCE = new ChangeListeners(new CopyOnWriteArrayList<OnDataChangedListener>());

  /**
   * A copy-on-write list, so add and remove can run during dispatch without
   * ConcurrentModificationException. A running loop sees the list as it was when the loop began.
   */
  private final List<OnDataChangedListener> _onDataChangedListeners;

  private ChangeListeners(List<OnDataChangedListener> onDataChangedListeners) {
    _onDataChangedListeners = onDataChangedListeners;
  }

  /**
   * Adds a listener interested in state change events for all users.
   */
  public void addGlobalOnDataChangedListener(OnDataChangedListener listener) {
    _onDataChangedListeners.add(listener);
  }

  /**
   * Removes a global {@link OnDataChangedListener}.
   */
  public void removeGlobalOnDataChangedListener(OnDataChangedListener listener) {
    _onDataChangedListeners.remove(listener);
  }

  /**
   * Notifies listeners that the data has changed.
   */
  public synchronized void onDataChanged(Syncer syncer, syncer.ChangesData changesData, Database database) {
    // Listeners are called in the order they were added, on the calling thread. The synchronized
    // method keeps two dispatches from overlapping.
    for (OnDataChangedListener listener : _onDataChangedListeners) {
      listener.onDataChanged(syncer, changesData, database);
    }
  }

  /**
   * Listener for on data changed events.
   *
   */
  public interface OnDataChangedListener {
    /**
     * Called when data has changed.
     */
    public void onDataChanged(Syncer syncer, syncer.ChangesData changesData, Database database);
  }
}
