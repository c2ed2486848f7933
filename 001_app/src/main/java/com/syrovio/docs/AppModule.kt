/*
 * Supplies app-level Dagger bindings for server configuration, device info and multi-account
 * state.
 */
package com.syrovio.docs

import com.syrovio.boot.QuipDeviceInfo
import com.syrovio.core.DeviceInfo
import com.syrovio.core.ServerConfig
import com.syrovio.model.MultiAccount
import dagger.Module
import dagger.Provides

@Module
abstract class AppModule {
  @Module
  companion object {
    @Provides
    fun serverConfig(): ServerConfig {
      // The method is unscoped, so the current config is read again at each injection.
      return app.fetch.ServerConfig.getCurrent()
    }

    @Provides
    fun deviceInfo(): DeviceInfo {
      return QuipDeviceInfo()
    }

    @Provides
    fun multiAccount(): MultiAccount {
      return MultiAccount.instance()
    }
  }
}
