package app.events;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

/**
 * A {@link Provider} of a set that holds the values of the suppliers added to it. The
 * suppliers are queried on the first call to {@link #get()}.
 */
class CompositeSupplier implements Provider {

  private volatile Set pending;
  private volatile Set resolved = null;

  CompositeSupplier(Collection suppliers) {
    Set pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
    pending.addAll(suppliers);
    this.pending = pending;
  }

  static CompositeSupplier of(Collection suppliers) {
    return new CompositeSupplier((Set) suppliers);
  }

  /**
   * The caller must hold the lock and must already have set resolved. pending is dropped
   * afterwards because add() no longer uses it.
   */
  private synchronized void resolve() {
    for (Provider value : (Set<Provider>) pending) {
      resolved.add(value.get());
    }
    pending = null;
  }

  /**
   * Adds a supplier; once the set has been resolved, the supplier's value is added directly.
   */
  synchronized void add(Provider newValue) {
    if (resolved == null) {
      pending.add(newValue);
    } else {
      resolved.add(newValue.get());
    }
  }

  @Override
  public Set get() {
    if (resolved == null) {
      synchronized (this) {
        // resolved is assigned before resolve() fills it. add() synchronizes on the same lock, so
        // it waits until resolve() finishes and then adds values directly.
        if (resolved == null) {
          resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
          resolve();
        }
      }
    }
    // Callers get a read-only view, which also reflects values that add() puts in later.
    return Collections.unmodifiableSet(resolved);
  }
}
