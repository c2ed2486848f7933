package com.syrovio.docs;

import com.syrovio.model.DocumentSyncer;
import di.Checks;
import di.InstanceFactory;
import dispatch.AppDispatchers;
import inject.InstanceProvider;
import sync.SyncEngine;

/**
 * Builds a new SyncEngine on every get(), pulling the syncer and dispatchers from their providers
 * at call time.
 */
public final class SyncEngineProvider implements InstanceFactory {
  private final SyncEngineModule syncModule;
  private final InstanceProvider syncerProvider;
  private final InstanceProvider dispatchersProvider;

  public SyncEngineProvider(SyncEngineModule syncModule, InstanceProvider syncerProvider, InstanceProvider dispatchersProvider) {
    this.syncModule = syncModule;
    this.syncerProvider = syncerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static SyncEngineProvider create(SyncEngineModule syncModule, InstanceProvider syncerProvider, InstanceProvider dispatchersProvider) {
    return new SyncEngineProvider(syncModule, syncerProvider, dispatchersProvider);
  }

  public static SyncEngine provideSyncEngine(SyncEngineModule syncModule, DocumentSyncer syncer, AppDispatchers appDispatchers) {
    // createSyncEngine null-checks its inputs, and its result then passes through
    // Checks.requireProvided.
    return (SyncEngine) Checks.requireProvided(syncModule.createSyncEngine(syncer, appDispatchers));
  }

  @Override
  public SyncEngine get() {
    // Provider results are cast unchecked, so a wrong type fails here with a ClassCastException.
    return provideSyncEngine(syncModule, (DocumentSyncer) syncerProvider.get(), (AppDispatchers) dispatchersProvider.get());
  }
}
