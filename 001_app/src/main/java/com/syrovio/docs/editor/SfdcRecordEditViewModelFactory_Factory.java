/*
 * A Dagger factory that builds SfdcRecordEditViewModelFactory instances from a repository provider
 * and a dispatchers provider. get queries both providers again on each call and constructs a new
 * instance from whatever they supply. newInstance does the same construction from values already
 * in hand, and create only wraps the two providers into a factory.
 */
package com.syrovio.docs.editor;

import com.syrovio.core.AppDispatchers;
import com.syrovio.sfdc.SfdcRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SfdcRecordEditViewModelFactory_Factory implements Factory<SfdcRecordEditViewModelFactory> {
  private final Provider<SfdcRecordRepository> sfdcRecordRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public SfdcRecordEditViewModelFactory_Factory(
      Provider<SfdcRecordRepository> sfdcRecordRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.sfdcRecordRepositoryProvider = sfdcRecordRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public SfdcRecordEditViewModelFactory get() {
    // The providers are queried in argument order, the repository first and then the dispatchers.
    return newInstance(sfdcRecordRepositoryProvider.get(), appDispatchersProvider.get());
  }

  public static SfdcRecordEditViewModelFactory_Factory create(
      Provider<SfdcRecordRepository> sfdcRecordRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new SfdcRecordEditViewModelFactory_Factory(sfdcRecordRepositoryProvider, appDispatchersProvider);
  }

  public static SfdcRecordEditViewModelFactory newInstance(
      SfdcRecordRepository sfdcRecordRepository, AppDispatchers appDispatchers) {
    return new SfdcRecordEditViewModelFactory(sfdcRecordRepository, appDispatchers);
  }
}
