/*
 * Dagger Factory that builds ServerLoadRepository from three injected Providers. The constructor
 * and create only store the providers. Each get() asks every provider for a value and constructs a
 * fresh repository, so nothing is cached between calls.
 */
package com.syrovio.model;

import com.syrovio.common.syncer.HandlerApi;
import com.syrovio.core.AppDispatchers;
import com.syrovio.docs.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerLoadRepository_Factory implements Factory<ServerLoadRepository> {
  private final Provider<HandlerApi> handlerApiProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public ServerLoadRepository_Factory(Provider<HandlerApi> handlerApiProvider,
      Provider<Session> sessionProvider, Provider<AppDispatchers> appDispatchersProvider) {
    this.handlerApiProvider = handlerApiProvider;
    this.sessionProvider = sessionProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public ServerLoadRepository get() {
    // Providers are resolved in the order of the constructor's parameters: handler API, then
    // session, then dispatchers.
    return newInstance(handlerApiProvider.get(), sessionProvider.get(), appDispatchersProvider.get());
  }

  public static ServerLoadRepository_Factory create(Provider<HandlerApi> handlerApiProvider,
      Provider<Session> sessionProvider, Provider<AppDispatchers> appDispatchersProvider) {
    return new ServerLoadRepository_Factory(handlerApiProvider, sessionProvider, appDispatchersProvider);
  }

  /**
   * Builds directly from ready values without going through the providers.
   */
  public static ServerLoadRepository newInstance(HandlerApi handlerApi, Session session,
      AppDispatchers appDispatchers) {
    return new ServerLoadRepository(handlerApi, session, appDispatchers);
  }
}
