/*
 * Dagger Factory that builds SyncerObjectRepository from Providers of a Syncer, dispatchers and a
 * ServerLoadRepository. The constructor and create store the providers, and each get() resolves
 * all three and constructs a new repository. Nothing is reused between calls.
 */
package com.syrovio.model;

import com.syrovio.core.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncerObjectRepository_Factory implements Factory<SyncerObjectRepository> {
  private final Provider<Syncer> syncerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ServerLoadRepository> serverLoadRepositoryProvider;

  public SyncerObjectRepository_Factory(Provider<Syncer> syncerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ServerLoadRepository> serverLoadRepositoryProvider) {
    this.syncerProvider = syncerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.serverLoadRepositoryProvider = serverLoadRepositoryProvider;
  }

  @Override
  public SyncerObjectRepository get() {
    // Providers are resolved in the order of the constructor's parameters, so the Syncer is
    // fetched first.
    return newInstance(syncerProvider.get(), appDispatchersProvider.get(), serverLoadRepositoryProvider.get());
  }

  public static SyncerObjectRepository_Factory create(Provider<Syncer> syncerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<ServerLoadRepository> serverLoadRepositoryProvider) {
    return new SyncerObjectRepository_Factory(syncerProvider, appDispatchersProvider, serverLoadRepositoryProvider);
  }

  /**
   * Lets callers construct from values they already hold, skipping the providers.
   */
  public static SyncerObjectRepository newInstance(Syncer syncer, AppDispatchers appDispatchers,
      ServerLoadRepository serverLoadRepository) {
    return new SyncerObjectRepository(syncer, appDispatchers, serverLoadRepository);
  }
}
