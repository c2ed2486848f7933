/*
 * Dagger factory that builds a RecordStore from a document syncer, the app dispatchers and a
 * RecordStore.Loader. of() only forwards to the constructor. Each get() calls every provider once
 * and makes a new store, though the syncer, dispatchers and loader it holds may be shared if their
 * providers return the same instances.
 */
package app.ui;

import com.syrovio.core.AppDispatchers;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.RecordStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the session's RecordStore on every get(); sharing is left to the providers it is given.
 */
public final class ThreadProviderFactory implements Factory {
  private final Provider syncerProvider;
  private final Provider dispatchersProvider;
  private final Provider loaderProvider;

  public ThreadProviderFactory(Provider syncerProvider, Provider dispatchersProvider, Provider loaderProvider) {
    this.syncerProvider = syncerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loaderProvider = loaderProvider;
  }

  public static ThreadProviderFactory of(Provider syncerProvider, Provider dispatchersProvider, Provider loaderProvider) {
    return new ThreadProviderFactory(syncerProvider, dispatchersProvider, loaderProvider);
  }

  @Override
  public RecordStore get() {
    // Arguments go in the order syncer, dispatchers, loader; the casts are unchecked and fail with
    // a ClassCastException on a mismatched provider.
    return new RecordStore((DocumentSyncer) syncerProvider.get(), (AppDispatchers) dispatchersProvider.get(), (RecordStore.Loader) loaderProvider.get());
  }
}
