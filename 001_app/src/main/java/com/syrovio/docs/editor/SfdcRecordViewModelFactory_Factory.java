/*
 * Supplies SfdcRecordViewModelFactory objects to the injection graph from two providers, a
 * repository and the app dispatchers. create wraps the providers, get resolves them and builds a
 * new instance, and newInstance builds one from values the caller has already resolved.
 */
package com.syrovio.docs.editor;

import com.syrovio.core.AppDispatchers;
import com.syrovio.sfdc.SfdcRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SfdcRecordViewModelFactory_Factory implements Factory<SfdcRecordViewModelFactory> {
  private final Provider<SfdcRecordRepository> sfdcRecordRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public SfdcRecordViewModelFactory_Factory(
      Provider<SfdcRecordRepository> sfdcRecordRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.sfdcRecordRepositoryProvider = sfdcRecordRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public SfdcRecordViewModelFactory get() {
    // Both providers are read at each call rather than in the constructor, so every instance gets
    // whatever the providers hand out at that moment.
    return newInstance(sfdcRecordRepositoryProvider.get(), appDispatchersProvider.get());
  }

  public static SfdcRecordViewModelFactory_Factory create(
      Provider<SfdcRecordRepository> sfdcRecordRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new SfdcRecordViewModelFactory_Factory(sfdcRecordRepositoryProvider, appDispatchersProvider);
  }

  public static SfdcRecordViewModelFactory newInstance(SfdcRecordRepository sfdcRecordRepository,
      AppDispatchers appDispatchers) {
    return new SfdcRecordViewModelFactory(sfdcRecordRepository, appDispatchers);
  }
}
