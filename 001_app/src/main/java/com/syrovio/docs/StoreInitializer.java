/*
 * Builds a new TaskScope from a supervisor job combined with the dispatcher from
 * DispatcherProvider. One shared instance serves as the producer for lazily created session
 * scopes.
 */
package com.syrovio.docs;

import async.DispatcherProvider;
import async.Jobs;
import async.TaskScope;
import async.TaskScopes;
import functions.Producer;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the {@link TaskScope} that {@link SessionStoreHolder} holds lazily.
 */
final class StoreInitializer extends Lambda implements Producer {
  public static final StoreInitializer instance = new StoreInitializer();

  @Override
  public final TaskScope createStore() {
    return TaskScopes.create(Jobs.supervisorJob(null, 1, null).plus(DispatcherProvider.get()));
  }

  StoreInitializer() {
    super(0);
  }
}
