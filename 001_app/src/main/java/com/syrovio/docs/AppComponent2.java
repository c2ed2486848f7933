package com.syrovio.docs;

import android.app.Application;

import com.syrovio.docs.login.LoginManager;
import com.syrovio.docs.sharing.SharingMenuActivity;
import com.syrovio.model.ApiRequester;
import com.syrovio.docs.auth.SignUpFragment;

/** Component that wires application-level dependencies. */
public interface AppComponent2 {

  /** Factory used to create the application component. */
  interface Factory {
    /**
     * Builds the component for the application; it then supplies the getters and inject methods
     * below.
     */
    AppComponent2 create(Application application);
  }

  /**
   * Supplies the LoginManager.
   */
  LoginManager loginManager();

  /**
   * Supplies the ApiRequester.
   */
  ApiRequester api();

  /** Cache of per-user session components. */
  SessionComponentCache getSessionCache();

  /**
   * Supplies the PasscodePolicyChecker.
   */
  PasscodePolicyChecker passcodePolicyChecker();

  /**
   * Supplies the DevicePolicyEncryption.
   */
  DevicePolicyEncryption devicePolicyEncryption();

  /** Injects dependencies into [AccountSwitcherActivity]. */
  void injectAccountSwitcher(AccountSwitcherActivity activity);

  /** Injects dependencies into [DocumentActivity]. */
  void injectDocument(DocumentActivity activity);

  /** Injects dependencies into [LoadingActivity]. */
  void injectLoadingActivity(LoadingActivity activity);

  /** Injects dependencies into [LoginActivity]. */
  void injectLogin(LoginActivity activity);

  /** Injects dependencies into [NavV2Activity]. */
  void injectNavV2(NavV2Activity activity);

  /** Injects dependencies into [NavV3Activity]. */
  void injectNavV3(NavV3Activity activity);

  /** Injects dependencies into [SharingFragment]. */
  void injectSharing(SharingFragment fragment);

  /** Injects dependencies into [WebViewFragment]. */
  void injectWebView(WebViewFragment fragment);

  /** Injects dependencies into [DebugFragment]. */
  void inject(DebugFragment fragment);

  /** Injects dependencies into [DebugSettingsFragment]. */
  void injectDebugSettings(DebugSettingsFragment fragment);

  /** Injects dependencies into [SharingMenuActivity]. */
  void injectSharingMenu(SharingMenuActivity activity);

  /** Injects dependencies into [SignUpFragment]. */
  void injectSignUp(SignUpFragment fragment);

}
