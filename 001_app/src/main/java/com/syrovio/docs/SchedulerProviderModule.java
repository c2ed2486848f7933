package com.syrovio.docs;

import di.Checks;
import di.InstanceFactory;
import dispatch.Scheduler;

/**
 * One stateless instance is shared. Each get() reads the scheduler from AppDependencies.companion
 * through Checks.requireProvided.
 */
public final class SchedulerProviderModule implements InstanceFactory {
  public static SchedulerProviderModule create() {
    return InstanceHolder.getInstance();
  }

  public static Scheduler provideScheduler() {
    return (Scheduler) Checks.requireProvided(AppDependencies.companion.getScheduler());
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
