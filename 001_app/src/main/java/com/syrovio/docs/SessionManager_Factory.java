/*
 * Dagger factory that builds a SessionManager from a SessionComponent.Factory taken from its
 * provider on each get(), so each call constructs a new SessionManager. create() wraps a provider,
 * and newInstance() builds directly from a given factory instance.
 */
package com.syrovio.docs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

  public SessionManager_Factory(
      Provider<SessionComponent.Factory> sessionComponentFactoryProvider) {
    this.sessionComponentFactoryProvider = sessionComponentFactoryProvider;
  }

  @Override
  public SessionManager get() {
    return newInstance(sessionComponentFactoryProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<SessionComponent.Factory> sessionComponentFactoryProvider) {
    return new SessionManager_Factory(sessionComponentFactoryProvider);
  }

  public static SessionManager newInstance(SessionComponent.Factory sessionComponentFactory) {
    return new SessionManager(sessionComponentFactory);
  }
}
