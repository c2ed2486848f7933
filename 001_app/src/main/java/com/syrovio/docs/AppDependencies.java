package com.syrovio.docs;

import app.fetch.ServerConfig;
import logging.DefaultLogger;
import com.syrovio.boot.Config;
import platform.Logger;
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

        public final Logger createLogger() {
            // Creates a new DefaultLogger on every call; nothing is cached.
            return (Logger) (new DefaultLogger());
        }

        public final Config getConfig() {
            Config config = ServerConfig.getConfig();
            return config;
        }

        public final MultiAccount getDefaults() {
            return MultiAccount.instance();
        }


    }
}
