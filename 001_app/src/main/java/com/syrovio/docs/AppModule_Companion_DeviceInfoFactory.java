/*
 * Supplies DeviceInfo to the dependency graph as a Dagger Factory: both get() and the static
 * deviceInfo() call AppModule.Companion.deviceInfo() and reject a null result, while create()
 * returns one shared instance that the holder class builds lazily.
 */
package com.syrovio.docs;

import com.syrovio.core.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_DeviceInfoFactory implements Factory<DeviceInfo> {
  @Override
  public DeviceInfo get() {
    return deviceInfo();
  }

  public static AppModule_Companion_DeviceInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfo deviceInfo() {
    DeviceInfo instance = AppModule.Companion.deviceInfo();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_DeviceInfoFactory INSTANCE = new AppModule_Companion_DeviceInfoFactory();
  }
}
