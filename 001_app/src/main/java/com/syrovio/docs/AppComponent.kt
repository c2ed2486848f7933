/*
 * Declares the app-level Dagger graph: it is built from an Application through its factory, hands
 * out the API, login, session and device-policy objects, and fills injected fields in each listed
 * screen.
 */
package com.syrovio.docs

import android.app.Application
import com.syrovio.docs.auth.SignUpFragment
import com.syrovio.docs.login.LoginManager
import com.syrovio.docs.sharing.SharingMenuActivity
import com.syrovio.model.Api
import dagger.BindsInstance
import dagger.Component

/**
 * Dagger component for the application.
 */
@Component
interface AppComponent {
  fun api(): Api

  fun loginManager(): LoginManager
  fun sessionManager(): SessionManager
  fun devicePolicyEncryption(): DevicePolicyEncryption

  @Component.Factory
  interface Factory {
    /**
     * The Application is bound as an instance, so any provider in this graph can request it.
     */
    fun create(@BindsInstance application: Application): AppComponent
  }

  fun inject(target: LoginActivity)
  fun inject(target: SignUpFragment)
  fun inject(target: WebViewFragment)
  fun inject(target: NavV3Activity)
  fun inject(target: NavV2Activity)
  fun inject(target: SharingMenuActivity)
  fun inject(target: AccountSwitcherActivity)
  fun inject(target: SharingMenu)
  fun inject(target: DebugFragment)
  fun inject(target: ActivityLogActivity)
  fun inject(target: LoadingActivity)
}
