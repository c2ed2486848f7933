/*
 * Builds SfdcRecordRepository instances for Dagger from four providers: a handler API, a syncer
 * object repository, a syncer and app dispatchers. create wraps the providers in a factory, get
 * pulls one value from each provider and hands them to newInstance, and newInstance passes them to
 * the repository constructor in that order.
 */
package com.syrovio.sfdc;

import com.syrovio.common.syncer.HandlerApi;
import com.syrovio.core.AppDispatchers;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerObjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SfdcRecordRepository_Factory implements Factory<SfdcRecordRepository> {
  private final Provider<HandlerApi> handlerApiProvider;

  private final Provider<SyncerObjectRepository> syncerObjectRepositoryProvider;

  private final Provider<Syncer> syncerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public SfdcRecordRepository_Factory(Provider<HandlerApi> handlerApiProvider,
      Provider<SyncerObjectRepository> syncerObjectRepositoryProvider,
      Provider<Syncer> syncerProvider, Provider<AppDispatchers> appDispatchersProvider) {
    this.handlerApiProvider = handlerApiProvider;
    this.syncerObjectRepositoryProvider = syncerObjectRepositoryProvider;
    this.syncerProvider = syncerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public SfdcRecordRepository get() {
    // Each call asks every provider again, so whether repositories share their dependencies
    // depends on how those providers are scoped.
    return newInstance(handlerApiProvider.get(), syncerObjectRepositoryProvider.get(), syncerProvider.get(), appDispatchersProvider.get());
  }

  public static SfdcRecordRepository_Factory create(Provider<HandlerApi> handlerApiProvider,
      Provider<SyncerObjectRepository> syncerObjectRepositoryProvider,
      Provider<Syncer> syncerProvider, Provider<AppDispatchers> appDispatchersProvider) {
    return new SfdcRecordRepository_Factory(handlerApiProvider, syncerObjectRepositoryProvider, syncerProvider, appDispatchersProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a repository without going through
   * providers.
   */
  public static SfdcRecordRepository newInstance(HandlerApi handlerApi,
      SyncerObjectRepository syncerObjectRepository, Syncer syncer,
      AppDispatchers appDispatchers) {
    return new SfdcRecordRepository(handlerApi, syncerObjectRepository, syncer, appDispatchers);
  }
}
