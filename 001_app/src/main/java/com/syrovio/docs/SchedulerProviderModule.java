/*
 * Exposes the ServerConfig from AppDependencies.Companion as an injectable factory. Both create()
 * and get() delegate to static members, so callers can also call provideServerConfig() directly.
 */
package com.syrovio.docs;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.syrovio.core.ServerConfig;

/**
 * One stateless instance is shared. Each get() reads the server config from AppDependencies.companion
 * through Preconditions.checkNotNullFromProvides.
 */
public final class SchedulerProviderModule implements Factory {
  public static SchedulerProviderModule create() {
    return InstanceHolder.getInstance();
  }

  public static ServerConfig provideServerConfig() {
    // A null config throws from checkNotNullFromProvides rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppDependencies.Companion.getConfig());
  }

  @Override
  public ServerConfig get() {
    return provideServerConfig();
  }

  private static abstract class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first getInstance
     * call.
     */
    private static final SchedulerProviderModule instance = new SchedulerProviderModule();

    static SchedulerProviderModule getInstance() {
      return instance;
    }
  }
}
