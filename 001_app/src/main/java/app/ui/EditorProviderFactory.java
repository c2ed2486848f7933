/*
 * Dagger factory that builds a RecordStore.Loader from a records service, a session and the app
 * dispatchers. of() only forwards to the constructor, and each get() calls every provider once and
 * makes a new loader, whose parts are shared only when their providers hand back the same
 * instances.
 */
package app.ui;

import com.syrovio.core.AppDispatchers;
import com.syrovio.docs.Session;
import com.syrovio.model.RecordStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.proto2.SalesforceRecordsService;

/**
 * Builds the session's object loader on every get(); sharing is left to the providers it is given.
 */
public final class EditorProviderFactory implements Factory {
  private final Provider serviceProvider;
  private final Provider sessionProvider;
  private final Provider dispatchersProvider;

  public EditorProviderFactory(Provider serviceProvider, Provider sessionProvider, Provider dispatchersProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static EditorProviderFactory of(Provider serviceProvider, Provider sessionProvider, Provider dispatchersProvider) {
    return new EditorProviderFactory(serviceProvider, sessionProvider, dispatchersProvider);
  }

  @Override
  public RecordStore.Loader get() {
    // The providers are read in constructor order and cast unchecked, so one of the wrong type
    // fails here with a ClassCastException.
    return new RecordStore.Loader((SalesforceRecordsService) serviceProvider.get(), (Session) sessionProvider.get(), (AppDispatchers) dispatchersProvider.get());
  }
}
