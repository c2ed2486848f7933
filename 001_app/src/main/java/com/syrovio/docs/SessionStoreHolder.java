package com.syrovio.docs;

import async.TaskScope;
import delegates.LazyValue;
import delegates.LazyValues;

/**
 * Holds a lazily created {@link TaskScope} for a session.
 */
public final class SessionStoreHolder {
  /**
   * The scope is created by StoreInitializer on the first getStore call and reused after that.
   */
  private final LazyValue storeLazy = LazyValues.create(StoreInitializer.instance);

  /** Returns the lazily created scope of this session. */
  public final TaskScope getStore() {
    return (TaskScope) this.storeLazy.getValue();
  }
}
