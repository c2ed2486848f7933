package com.syrovio.docs;

import app.fetch.ServerConfig;
import com.syrovio.boot.QuipDeviceInfo;
import com.syrovio.core.DeviceInfo;
import com.syrovio.model.MultiAccount;

/**
 * Dependency provider for app-wide infrastructure components.
 *
 * Provides access to logging, configuration, and settings via a companion factory.
 */
public abstract class AppDependencies {
    /**
     * The private constructor makes this the only provider instance.
     */
    public static final AppDependenciesProvider Companion = new AppDependenciesProvider();

    /**
     * Companion object for creating app dependencies.
     */
    public static final class AppDependenciesProvider {
        private AppDependenciesProvider() {}

        public final DeviceInfo deviceInfo() {
            // Creates a new QuipDeviceInfo on every call; nothing is cached.
            return (DeviceInfo) (new QuipDeviceInfo());
        }

        public final com.syrovio.core.ServerConfig getConfig() {
            return ServerConfig.getCurrent();
        }

        public final MultiAccount multiAccount() {
            return MultiAccount.instance();
        }


    }
}
