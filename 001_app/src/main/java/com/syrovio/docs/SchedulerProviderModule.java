package com.syrovio.docs;

import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import dispatch.Scheduler;

/**
 * One stateless instance is shared. Each get() reads the scheduler from AppDependencies.companion
 * through Preconditions.requireProvided.
 */
public final class SchedulerProviderModule implements InstanceFactory {
  public static SchedulerProviderModule create() {
    return InstanceHolder.getInstance();
  }

  public static Scheduler provideScheduler() {
    return (Scheduler) Preconditions.checkNotNullFromProvides(AppDependencies.companion.getScheduler());
  }

  @Override
  public Scheduler get() {
    return provideScheduler();
  }

  private static abstract class InstanceHolder {
    private static final SchedulerProviderModule instance = new SchedulerProviderModule();

    static SchedulerProviderModule getInstance() {
      return instance;
    }
  }
}
