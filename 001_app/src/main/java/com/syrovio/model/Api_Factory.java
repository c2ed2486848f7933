/*
 * A Dagger factory for ApiRequester. Each get call asks both providers for a ServerConfig and a
 * DeviceInfo and builds a new ApiRequester from them through newInstance. create wraps the two
 * providers in a factory.
 */
package com.syrovio.model;

import com.syrovio.core.DeviceInfo;
import com.syrovio.core.ServerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Api_Factory implements Factory<ApiRequester> {
    private final Provider<ServerConfig> serverConfigProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    public Api_Factory(Provider<ServerConfig> serverConfigProvider,
            Provider<DeviceInfo> deviceInfoProvider) {
        this.serverConfigProvider = serverConfigProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public ApiRequester get() {
        // The providers are queried on every get, so each call reflects their current values.
        return newInstance(serverConfigProvider.get(), deviceInfoProvider.get());
    }

    public static Api_Factory create(Provider<ServerConfig> serverConfigProvider,
            Provider<DeviceInfo> deviceInfoProvider) {
        return new Api_Factory(serverConfigProvider, deviceInfoProvider);
    }

    public static ApiRequester newInstance(ServerConfig serverConfig, DeviceInfo deviceInfo) {
        return new ApiRequester(serverConfig, deviceInfo);
    }
}
