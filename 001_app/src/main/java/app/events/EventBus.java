package app.events;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import events.Event;
import events.EventListener;
import events.Publisher;
import events.Registry;

/**
 * Bus that delivers posted events to the {@link EventListener}s registered for their class,
 * each on the executor it was registered with.
 */
class EventBus implements Registry, Publisher {

  // Synchronized on intrinsic lock.
  // Maps each event class to a map of its listeners and the executors they run on.
  private final Map listeners = new HashMap();

  // Synchronized on intrinsic lock.
  // Events posted before drainPending() is called are queued here.
  private Queue pendingEvents = new ArrayDeque();

  private final Executor executor;

  EventBus(Executor executor) {
    this.executor = executor;
  }

  // Returns the listeners for the event, paired with their executors.
  private synchronized Set
      listenersFor(Event event) {
    throw null;
  }

  @Override
  public void register(Class eventClass, EventListener eventListener) {
    // Uses the bus's default executor given at construction.
    registerWithExecutor(eventClass, executor, eventListener);
  }

  /**
   * Detaches the queue under the lock, so later posts see null and skip queuing. The detached
   * events are handled outside the lock. A second call finds null and does nothing.
   */
  void drainPending() {
    Collection pending;
    synchronized (this) {
      pending = pendingEvents;
      if (pending != null) {
        pendingEvents = null;
      }
    }

    if (pending != null) {
      for (Object event : pending) {
        android.support.v4.media.session.b_2.a(event);
        post((Event) event);
      }
    }
  }

  public void post(Event event) {
    Preconditions.checkNotNull(event);
    Set subscribers;
    synchronized (this) {
      // While the queue exists, events are held instead of delivered, so nothing reaches a
      // listener before drainPending().
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    // Listeners are looked up after the lock is released. Each listener is handed to its own
    // executor, so handle() may run on another thread after post() returns.
    subscribers = listenersFor(event);
    for (Map.Entry subscriber : (Set<Map.Entry>) subscribers) {
      final Executor executor = (Executor) subscriber.getValue();
      executor.execute(() -> ((EventListener) subscriber.getKey()).handle(event));
    }
  }

  public synchronized void registerWithExecutor(
      Class eventClass,
      Executor executor,
      EventListener eventListener) {
    Preconditions.checkNotNull(eventClass);
    Preconditions.checkNotNull(eventListener);
    Preconditions.checkNotNull(executor);
    // One map per event class. Registering the same listener again replaces its executor rather
    // than adding a second entry.
    if (!listeners.containsKey(eventClass)) {
      listeners.put(eventClass, new ConcurrentHashMap());
    }
    ConcurrentHashMap currentListeners = (ConcurrentHashMap) listeners.get(eventClass);
    currentListeners.put(eventListener, executor);
  }
}
