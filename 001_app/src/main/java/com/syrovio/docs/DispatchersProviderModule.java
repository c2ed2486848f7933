package com.syrovio.docs;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.syrovio.core.DeviceInfo;

/**
 * One stateless instance is shared. Each get() reads the device info from
 * AppDependencies.companion again and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class DispatchersProviderModule implements Factory {
  public static DispatchersProviderModule create() {
    return InstanceHolder.getInstance();
  }

  public static DeviceInfo provideDeviceInfo() {
    return Preconditions.checkNotNullFromProvides(AppDependencies.Companion.deviceInfo());
  }

  @Override
  public DeviceInfo get() {
    return provideDeviceInfo();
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
