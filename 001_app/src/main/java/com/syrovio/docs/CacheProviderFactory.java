/*
 * Dependency-injection factory that builds a new SessionComponentCache around whatever
 * SessionComponentFactory its provider returns, once per get() call.
 */
package com.syrovio.docs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheProviderFactory implements Factory {
  private final Provider provider;

  public CacheProviderFactory(Provider provider) {
    this.provider = provider;
  }

  public static CacheProviderFactory create(Provider provider) {
    return new CacheProviderFactory(provider);
  }

  public static SessionComponentCache provideCache(SessionComponent.SessionComponentFactory factory) {
    return new SessionComponentCache(factory);
  }

  @Override
  public SessionComponentCache get() {
    // The provider is raw, so its result is cast here; any other type fails with
    // ClassCastException.
    return provideCache((SessionComponent.SessionComponentFactory) provider.get());
  }
}
