package com.syrovio.docs;

import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import dispatch.DispatcherSource;

/**
 * One stateless instance is shared. Each get() reads the dispatchers from
 * AppDependencies.companion again and passes them through Preconditions.requireProvided.
 */
public final class DispatchersProviderModule implements InstanceFactory {
  public static DispatchersProviderModule create() {
    return InstanceHolder.getInstance();
  }

  public static DispatcherSource provideDispatchers() {
    return (DispatcherSource) Preconditions.checkNotNullFromProvides(AppDependencies.companion.getDispatchers());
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
