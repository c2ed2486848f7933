/*
 * Dagger factory that builds a RecordCache from four providers: a records service, a record store,
 * a document syncer and the app dispatchers. create() only forwards to the constructor. Each get()
 * asks every provider once and passes the results in that order, so a new cache is made on every
 * call while the parts inside it are shared only if their providers return the same instances.
 */
package app.syncer.cache;

import com.syrovio.core.AppDispatchers;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.RecordStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.proto2.SalesforceRecordsService;

/**
 * Builds a new RecordCache on every get(); sharing is left to the providers it is given.
 */
public final class RecordRepositoryModule implements Factory {
  private final Provider serviceProvider;
  private final Provider storeProvider;
  private final Provider syncerProvider;
  private final Provider dispatchersProvider;

  public RecordRepositoryModule(Provider serviceProvider, Provider storeProvider, Provider syncerProvider, Provider dispatchersProvider) {
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
    this.syncerProvider = syncerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static RecordRepositoryModule create(Provider serviceProvider, Provider storeProvider, Provider syncerProvider, Provider dispatchersProvider) {
    return new RecordRepositoryModule(serviceProvider, storeProvider, syncerProvider, dispatchersProvider);
  }

  @Override
  public RecordCache get() {
    // The casts are unchecked, so a provider that yields another type fails here with a
    // ClassCastException.
    return new RecordCache((SalesforceRecordsService) serviceProvider.get(), (RecordStore) storeProvider.get(), (DocumentSyncer) syncerProvider.get(), (AppDispatchers) dispatchersProvider.get());
  }
}
