/*
 * Supplies ServerConfig as a Dagger Factory: get() and the static serverConfig() both call
 * AppModule.Companion.serverConfig() and fail on a null result, while create() returns the single
 * instance that the holder class builds lazily.
 */
package com.syrovio.docs;

import com.syrovio.core.ServerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ServerConfigFactory implements Factory<ServerConfig> {
  @Override
  public ServerConfig get() {
    return serverConfig();
  }

  public static AppModule_Companion_ServerConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerConfig serverConfig() {
    ServerConfig instance = AppModule.Companion.serverConfig();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_ServerConfigFactory INSTANCE = new AppModule_Companion_ServerConfigFactory();
  }
}
