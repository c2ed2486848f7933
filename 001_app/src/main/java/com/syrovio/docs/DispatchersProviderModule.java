package com.syrovio.docs;

import di.Checks;
import di.InstanceFactory;
import dispatch.DispatcherSource;

/**
 * One stateless instance is shared. Each get() reads the dispatchers from
 * AppDependencies.companion again and passes them through Checks.requireProvided.
 */
public final class DispatchersProviderModule implements InstanceFactory {
  public static DispatchersProviderModule create() {
    return InstanceHolder.getInstance();
  }

  public static DispatcherSource provideDispatchers() {
    return (DispatcherSource) Checks.requireProvided(AppDependencies.companion.getDispatchers());
  }

  @Override
  public DispatcherSource get() {
    return provideDispatchers();
  }

  /**
   * The holder class defers creating the shared instance until create() is first called.
   */
  private static abstract class InstanceHolder {
    private static final DispatchersProviderModule instance = new DispatchersProviderModule();

    static DispatchersProviderModule getInstance() {
      return instance;
    }
  }
}
