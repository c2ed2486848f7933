/*
 * Supplies the dependency graph with a SalesforceRecordsService by combining a SyncEngineModule
 * with providers for a DocumentSyncer and AppDispatchers. get() resolves both providers, casts
 * their raw results and passes them to the static provideRecordsService. provideRecordsService can
 * also be called directly with ready-made values.
 */
package com.syrovio.docs;

import com.syrovio.model.DocumentSyncer;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.syrovio.core.AppDispatchers;
import javax.inject.Provider;
import app.proto2.SalesforceRecordsService;

/**
 * Builds a new SalesforceRecordsService on every get(), pulling the syncer and dispatchers from their providers
 * at call time.
 */
public final class SyncEngineProvider implements Factory {
  private final SyncEngineModule syncModule;
  /**
   * Raw provider; get() casts its result to DocumentSyncer, so any other type fails with
   * ClassCastException.
   */
  private final Provider syncerProvider;
  /**
   * Raw provider; get() casts its result to AppDispatchers.
   */
  private final Provider dispatchersProvider;

  public SyncEngineProvider(SyncEngineModule syncModule, Provider syncerProvider, Provider dispatchersProvider) {
    this.syncModule = syncModule;
    this.syncerProvider = syncerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static SyncEngineProvider create(SyncEngineModule syncModule, Provider syncerProvider, Provider dispatchersProvider) {
    return new SyncEngineProvider(syncModule, syncerProvider, dispatchersProvider);
  }

  public static SalesforceRecordsService provideRecordsService(SyncEngineModule syncModule, DocumentSyncer syncer, AppDispatchers appDispatchers) {
    // createRecordsService null-checks its inputs, and its result then passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(syncModule.createRecordsService(syncer, appDispatchers));
  }

  @Override
  public SalesforceRecordsService get() {
    return provideRecordsService(syncModule, (DocumentSyncer) syncerProvider.get(), (AppDispatchers) dispatchersProvider.get());
  }
}
