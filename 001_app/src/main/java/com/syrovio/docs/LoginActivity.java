/*
 * Runs the login screen's sign-in paths: email, password, Google, SAML, browser, pending-user and
 * anonymous. handleAccountRequest is the hub. It sends an AccountRequest and, by the reply's type,
 * opens a fragment or dialog, starts a browser or web-dialog flow, or calls completeLogin. Web
 * dialogs report back through onSuccess, custom tabs through the intent data read in onCreate, and
 * Google flows through onActivityResult; each of these feeds back into handleAccountRequest or
 * completeLogin. The email field carries a Google account name across the permission round trip
 * and survives recreation through the saved instance state.
 */
package com.syrovio.docs;

import com.syrovio.docs.login.LoginManager;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.RestrictionsConfig;
import app.config.StringResources;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.text3.LocalizedStrings;
import com.syrovio.docs.auth.AuthDelegate;
import com.syrovio.docs.auth.SignInFragment;
import com.syrovio.docs.auth.SignUpFragment;
import com.syrovio.docs.activity.BackHandler;
import app.fetch.ServerConfig;
import com.syrovio.proto.api;
import app.proto.ChangeLog;
import app.proto.TransferCommand;
import app.push.PushRegistration;
import com.syrovio.model.MultiAccount;
import com.syrovio.appwidget.Widgets;
import app.ui.util.DialogUtils;
import app.ui.util.KeyboardUtils;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;
import com.syrovio.model.ApiRequester;
import com.syrovio.model.ModelStore;

import android.accounts.Account;
import android.animation.LayoutTransition;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Starts login flows and opens the main screen after a successful login.
 */
public class LoginActivity extends BaseActivity implements AuthDelegate, WebDialogFragment.WebDialogCallback {

  private static final String TAG = Logger2.tag(LoginActivity.class);

  /** The fade (LayoutTransition's default appear/disappear) of the login logo's type. */
  static final LayoutTransition kFadeTransition = new LayoutTransition();

  /** The screen a login intent (Intents.createLoginIntent) asks for. */
  public enum Screen { kStartOrAccounts, kAccountsOrEmail }

  /** Signs out through the app's LoginManager. */
  public static void logout(api.SignOutReason.Code reason) {
    App.getInstance().getAppComponent().loginManager().logout(reason);
  }

  /** A sign-out the user asked for. */
  public static void logout(Activity activity) {
    // The activity argument is not used; the sign-out is always sent with the VALID_TOKEN reason.
    logout(api.SignOutReason.Code.VALID_TOKEN);
  }

  /** Switches to another signed-in account through the app's LoginManager (callback may be null). */
  public static void switchAccount(Activity activity, com.syrovio.model.UserModel user, Callback callback) {
    // A null callback is replaced with a no-op, so LoginManager always receives a non-null
    // callback.
    App.getInstance().getAppComponent().loginManager().switchAccount(activity, user,
        callback != null ? callback : () -> { });
  }

  public static boolean maybePromptToLogin(Activity activity, String message) {
    return App.getInstance().getAppComponent().loginManager().maybePromptToLogin(activity, message);
  }

  public static final Set ACTIVATION_URLS = ImmutableSet.of("aea://activate-integ.example");
  /**
   * Maps the server's start folder to the home tab that is persisted for the user; STARRED opens
   * the FAVORITES tab.
   */
  private static final Map<api.LoginResponse.Folder, Prefs.NavTab> START_SCREENS = ImmutableMap.of(
    api.LoginResponse.Folder.UNSPECIFIED,
    Prefs.NavTab.INBOX,
    api.LoginResponse.Folder.INBOX,
    Prefs.NavTab.INBOX,
    api.LoginResponse.Folder.DOCUMENTS,
    Prefs.NavTab.DOCUMENTS,
    api.LoginResponse.Folder.STARRED,
    Prefs.NavTab.FAVORITES
  );
  ApiRequester apiClient;
  LoginManager loginManager;

  /**
   * Google account name kept while the user grants token permissions (request code 100), so
   * onActivityResult can rebuild the Account.
   */
  private String email;
  private View progressView;
  /**
   * Restriction settings read in initSessionStore; VERIFY_SAML replies read them to choose between
   * custom tabs and the web dialog.
   */
  private RestrictionsConfig sessionStore;


  public interface Callback {
    void onComplete();
  }


  /**
   * Falls back to INBOX for any folder that is missing from START_SCREENS, for example a new
   * server value. DOCUMENTS maps to DOCUMENTS, and an unmapped value such as null maps to INBOX.
   */
  private static Prefs.NavTab mapStartScreen(api.LoginResponse.Folder inFolder) {
    Prefs.NavTab outFolder = START_SCREENS.get(inFolder);
    if (outFolder == null) {
      outFolder = Prefs.NavTab.INBOX;
    }
    return outFolder;
  }


  /**
   * Checks if a URL supports custom tabs.
   *
   * @param url URL to test for custom tab support.
   * @return Whether the URL supports custom tabs.
   */
  private boolean supportsCustomTabs(String url) {
    PackageManager pm = getApplicationContext().getPackageManager();

    // Get default VIEW intent handler.
    Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

    // Get all apps that can handle VIEW intents.
    List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);

    // Returns true as soon as one VIEW handler's package also answers the custom tabs service
    // action. With no such handler, the browser flow falls back to the web dialog.
    for (ResolveInfo info : resolvedActivityList) {
      Intent serviceIntent = new Intent();
      serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
      serviceIntent.setPackage(info.activityInfo.packageName);
      if (pm.resolveService(serviceIntent, 0) != null) {
        return true;
      }
    }
    return false;
  }


  /**
   * The host switch is global through ServerConfig, so later requests go to the redirected
   * cluster.
   */
  private void applyClusterRedirect(api.AccountResponse reply, String email) {
    // Switch to the redirected server.
    ServerConfig.useCustomHost(reply.getClusterRedirect().getServerBase());
    // Retry authentication.
    if (email != null) {
      api.AccountRequest.Builder request = api.AccountRequest.newBuilder();
      request.setEmailLogin(api.AccountRequest.EmailLogin.newBuilder().setEmail(email));
      handleAccountRequest(email, request);
    }
  }


  private void applyWindowFlags() {
    SystemBarUtils.setNavigationBarColor(this, Color.WHITE);
  }


  /**
   * Installs a complete session and, if device policy allows it, swaps the data layer over to the
   * new account before opening home.
   */
  private void completeLogin(final api.LoginResponse message) {
    // The session must be complete.
    Preconditions.checkArgument(
      message.hasUserId() && message.hasSessionId() && message.hasDesktopFolderId() && message.hasWebsocketUrl());

    // The host config is set before the account is added, so account setup and later syncing use
    // the session's server.
    ServerConfig.setConfig(message.getHost());
    MultiAccount
      .instance()
      .addAccount(this, message.getMultiAccountId(), message.getUserId(), message.getEmployee(), message.getSessionId(), message.getDesktopFolderId(), message.getWebsocketUrl());
    Prefs.setPromptToAddContacts(Registration.shouldPromptToAddContacts());

    // Registration state and background sync are stopped before the policy check. This means they
    // are reset even when policy then rejects the login.
    Registration.reset();
    BackgroundSyncService.stopBackgroundSync();

    DevicePolicyChecker policyChecker = new DevicePolicyChecker(this);
    policyChecker.verifyLoginResponse(message, new DevicePolicyChecker.PolicyCallback() {
      @Override
      public void onResult(boolean isAllowed) {
        if (isAllowed) {
          // Clears any anonymous identity, so an anonymous session upgraded to a real account does
          // not keep its old credentials.
          Prefs.setAnonymousUserId(null);
          Prefs.setAnonymousAccessToken(null);
          Prefs.setPersistedTab(message.getUserId(), mapStartScreen(message.getStartScreen()));
          // The old store and syncer are shut down before the new ones open, so the previous
          // account's data is never served under the new session.
          ModelStore.shutdown(false, com.syrovio.proto.syncer.Session.ShutdownReason.SWITCH_ACCOUNT);
          ModelStore
            .openWithBootstrap(
              Objects.equal(Prefs.getServer(), "Local") && message.getHost().getLocal(),
              apiClient,
              message.getBootstrap(),
              loginManager);
          com.syrovio.model.SyncerManager.destroy(false, com.syrovio.proto.syncer.Session.ShutdownReason.SWITCH_ACCOUNT);
          com.syrovio.model.SyncerManager.init(false, apiClient, loginManager);
          Widgets.refreshAllAppWidgets(MultiAccount.instance().getUserId());
          PushRegistration.register(App.getInstance());
          BackgroundSyncService.startBackgroundSync();

          // Finishing first removes the login screen from the back stack, so back from home does
          // not return here.
          finish();
          startActivity(IntentFactory.homeIntent());
        }
      }
    });
  }


  /**
   * Turns the SAML redirect's "code" query parameter into a SAML AccountRequest. A missing code
   * shows an error and sends no request.
   */
  private void handleSamlCallback(Uri url) {
    String code = url.getQueryParameter("code");
    if (code != null) {
      handleAccountRequest(
        null,
        api.AccountRequest.newBuilder().setSamlLogin(
          api.AccountRequest.SamlLogin.newBuilder().setCode(code)));
    } else {
      DialogUtils.showNetworkError(this, new RuntimeException("Could not log in with SAML."));
    }
  }


  /**
   * Applies an app login host from the restriction settings; an empty or null value keeps the
   * default server.
   */
  private void initSessionStore() {
    sessionStore = RestrictionsConfig.getInstance(getApplicationContext());
    String serverBase = sessionStore.getAppLoginHost();
    if (!Strings.isNullOrEmpty(serverBase)) {
      ServerConfig.useCustomHost(serverBase);
    }
  }


  @Override
  public void onError(Exception error) {
    DialogUtils.showNetworkError(this, error);
  }


  @Override
  protected boolean requiresSession() {
    return false;
  }


  @Override
  public void openSignIn(boolean isNew) {
    // If the sign-in fragment is already showing, only its password field is toggled; this avoids
    // replacing it and losing what the user typed.
    Fragment currentFragment =
      getSupportFragmentManager().findFragmentById(ResourceIds.fragmentContainer);
    if (currentFragment instanceof SignInFragment) {
      ((SignInFragment) currentFragment).enablePassword(!isNew);
      return;
    }

    SignInFragment fragment = SignInFragment.newInstance(isNew, null);
    getSupportFragmentManager()
      .beginTransaction()
      .replace(ResourceIds.fragmentContainer, fragment)
      .commit();
  }


  @Override
  public void handleAccountRequest(String label, api.AccountRequest.Builder request) {
    setLoading(true);
    Prefs.addDebugInfoToKey("debug_user_emails", label);

    Registration.sendRequest(apiClient, request, new com.syrovio.core.util.Callback<api.AccountResponse>() {
      public void onResult(api.AccountResponse reply) {
        // The reply can arrive after the activity has closed; touching views or dialogs then would
        // fail, so the reply is dropped.
        if (isFinishing()) {
          return;
        }

        setLoading(false);

        if (reply.hasError()) {
          api.Error.Code desktopCode = reply.getError().getCode();
          // The server may say the account must use Google, which redirects to Google sign-in
          // instead of showing an error.
          if (desktopCode == api.Error.Code.SHOULD_USE_GOOGLE_ACCOUNT) {
            openGoogleSignIn(label);
          } else {
            Logger2.e(
                TAG,
                "Login error: " + desktopCode);
            DialogUtils.showError(LoginActivity.this, reply.getError());
          }
          return;
        }

        switch (reply.getType()) {
          // These four reply types share one check. A full session completes login; otherwise a
          // pending email verification shows the dialog; anything else is an error.
          case DONE:
          case VERIFY_EMAIL:
          case VERIFY_EMAIL_AND_IMPORT_CONTACTS:
          case IMPORT_CONTACTS:
            api.LoginResponse message = reply.getLogin();
            if (message.hasUserId() && message.hasSessionId() && message.hasDesktopFolderId() && message.hasWebsocketUrl()) {
              completeLogin(message);
            } else if (reply.hasVerifyEmail()) {
              String address = reply.getVerifyEmail().getEmail();
              showVerifyEmailDialog(label, address);
            } else {
              DialogUtils.showNetworkError(LoginActivity.this, new RuntimeException("Unhandled exception."));
            }
            break;
          case BROWSER_LOGIN:
            startDesktopLogin(reply.getBrowserLogin().getUrl());
            break;
          case CLUSTER_REDIRECT:
            // Passes the label so that email logins are retried on the new host.
            applyClusterRedirect(reply, label);
            break;
          case CREATE_ACCOUNT_FORM:
            openSignUp(label);
            break;
          case VERIFY_GOOGLE:
            openGoogleSignIn(label);
            break;
          case VERIFY_PASSWORD:
            openSignIn(false);
            break;
          case VERIFY_SAML:
            // A custom tab is used when the server requires a real browser or the restriction
            // settings enable it; startBrowserLogin still falls back to the web dialog if no
            // browser supports custom tabs.
            if (reply.getBrowserRequired() || sessionStore.isCustomTabSamlLoginEnabled()) {
              startBrowserLogin(reply.getSamlUrl());
            } else {
              startSamlLogin(reply.getSamlUrl());
            }
            break;
          default:
            break;
        }
      }


      @Override
      public void onException(Exception error) {
        setLoading(false);

        // Invalidate the Google token if one was sent.
        if (request.hasGoogleLogin() && request.getGoogleLogin().hasToken()) {
          String token = request.getGoogleLogin().getToken();
          AccountManager.get(LoginActivity.this)
            .invalidateAuthToken("com.google", token);
        }

        DialogUtils.showNetworkError(LoginActivity.this, error);
      }
    },
        getIntent().getStringExtra("company_id"));
  }


  /**
   * Requests a Google auth token for the account and logs in with it.
   *
   * @param account Google account.
   */
  private void fetchAuthToken(final Account account) {
    // Requests profile and email OAuth scopes without the notify flag; the callback runs
    // asynchronously.
    Prefs.addDebugInfoToKey("debug_user_emails", account.name);

    // Request token.
    AccountManager.get(this)
      .getAuthToken(
        account,
        "oauth2:" +
          "https://www.googleapis.com/auth/userinfo.profile " +
          "https://www.googleapis.com/auth/userinfo.email ",
        false,
        new AccountManagerCallback<Bundle>() {
          @Override
          public void run(AccountManagerFuture<Bundle> future) {
            try {
              Bundle bundle = future.getResult();
              // A KEY_INTENT result means the user must grant access first. The account name is
              // kept in the email field, and the grant screen returns with request code 100 so the
              // fetch can be repeated.
              if (bundle.containsKey(AccountManager.KEY_INTENT)) {
                // Request permissions.
                email = account.name;
                Intent intent = (Intent) bundle.getParcelable(AccountManager.KEY_INTENT);
                startActivityForResult(intent, 100);
              } else {
                // Complete login.
                String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
                // The Google account used is remembered in prefs before the login request is sent.
                Prefs.setLocalAccountName(account.name);
                Prefs.setLocalAccountType(account.type);
                api.AccountRequest.Builder request = api.AccountRequest.newBuilder().setGoogleLogin(api.AccountRequest.GoogleLogin.newBuilder().setToken(token));
                handleAccountRequest(account.name, request);
              }
            } catch (Exception e) {
              // Any failure in getResult, such as a cancelled or failed request, is logged and
              // shown as a network error.
              Logger2.e(
                TAG,
                new RuntimeException(e));
              DialogUtils.showNetworkError(LoginActivity.this, e);
            }
          }
        },
        null);
  }


  /**
   * Launches the login flow for a desktop client.
   *
   * @param label Base URL of the login page
   */
  private void startDesktopLogin(String label) {
    // The "browser" method tag makes onSuccess parse the returned URL as a desktop-login result.
    Bundle data = new Bundle();
    data.putString("method", "browser");
    String[] slackUrl = new String[] {"slack.com/app"};

    // The dialog finishes when the page reaches the desktop-login complete path. The single URL in
    // slackUrl is passed as the illegal-URL list.
    WebDialogFragment.newInstanceWithIllegalUrls(
          label,
          "/account/desktop-login/complete",
          Collections.<String, String>emptyMap(),
          data,
          this,
          slackUrl)
        .showDialog(this);
  }


  /**
   * Launches the browser-based login flow.
   *
   * @param url Login url
   */
  private void startBrowserLogin(String url) {
    // With no custom tabs browser, the same URL is opened in the in-app web dialog instead.
    if (!supportsCustomTabs(url)) {
      startSamlLogin(url);
      return;
    }

    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    CustomTabsIntent customTabsIntent = builder.build();
    // NO_HISTORY keeps the tab out of the back stack. The login result comes back as intent data
    // that onCreate handles.
    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    customTabsIntent.launchUrl(this, Uri.parse(url));
  }


  /**
   * Launches the SAML login flow.
   *
   * @param url SAML login url
   */
  private void startSamlLogin(String url) {
    // The "saml" method tag routes the completed dialog's URL to handleSamlCallback.
    Bundle data = new Bundle();
    data.putString("method", "saml");

    WebDialogFragment.newInstance(
            url, "quip-web-dialog://login", Collections.<String, String>emptyMap(), data, this)
        .showDialog(this);
  }


  /**
   * The label becomes EmailVerifyCallback's email field and the address becomes its address field,
   * which lets the resend flow show this dialog again with the same values.
   */
  private void showVerifyEmailDialog(final String label, final String email) {
    final app.fetch.Callback callback = new EmailVerifyCallback(this, label, email);
    DialogInterface.OnClickListener listener =
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            switch (which) {
              case DialogInterface.BUTTON_POSITIVE:
                // Opens an app that can view mail by using the message/rfc822 type. If no app
                // handles it, the error is only logged and the dialog closes.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("message/rfc822");
                try {
                  startActivity(intent);
                } catch (ActivityNotFoundException e) {
                  Logger2.e(TAG, e);
                }
                break;
              case DialogInterface.BUTTON_NEGATIVE:
                // Loading stays on until EmailVerifyCallback clears it on success or failure.
                setLoading(true);
                apiClient.resendVerification(email, callback);
                break;
              case DialogInterface.BUTTON_NEUTRAL:
                // Clears the registration state so that onResume does not resume the pending
                // login, and the user can enter another address.
                Registration.reset();
                break;
              default:
                break;
            }
          }
        };

    new AlertDialog.Builder(this)
        .setTitle(LocalizedStrings.localize("Verify Email"))
        .setMessage(
            LocalizedStrings.format(
                LocalizedStrings.localize(
                    "Continue by following the link we just sent to \n%(email)s."),
                ImmutableMap.of("email", email)))
        .setPositiveButton(LocalizedStrings.localize("Open Mail app"), listener)
        .setNegativeButton(LocalizedStrings.localize("Resend"), listener)
        .setNeutralButton(LocalizedStrings.localize("Use different email"), listener)
        .show();
  }

  /**
   * Shows the sign up screen.
   *
   * @param email Email address.
   */

  @Override
  public void openSignUp(String email) {
    // Replaces whatever fragment is showing; unlike openSignIn, there is no check for an existing
    // sign-up fragment.
    getSupportFragmentManager()
      .beginTransaction()
      .replace(ResourceIds.fragmentContainer, SignUpFragment.newInstance(email))
      .commit();
  }



  @Override
  public void handleAnonymousLogin(api.AnonymousLoginResponse reply) {
    // Anonymous sessions have no multi-account id and are never employee accounts. Their id and
    // token are stored so that completeLogin can clear them on a later real login.
    api.LoginResponse message = reply.getLogin();

    MultiAccount
      .instance()
      .addAccount(this, null, message.getUserId(), false, message.getSessionId(), message.getDesktopFolderId(), message.getWebsocketUrl());
    Prefs.setAnonymousUserId(message.getUserId());
    Prefs.setAnonymousAccessToken(message.getAnonymousAccountSecurityToken());
    Prefs.setPersistedTab(message.getUserId(), mapStartScreen(message.getStartScreen()));

    Registration.reset();

    // Unlike completeLogin, there is no device-policy check here and no explicit store shutdown
    // before the syncers start.
    ModelStore.initSyncersDefault(false, apiClient, loginManager);

    // Apply the included changes, if any.
    if (reply.hasChanges()) {
      // The syncer is keyed by the user id's UTF-8 bytes, and the bundled changes are applied as a
      // partial update.
      ModelStore.getSyncerForAccount(ByteString.copyFromUtf8(message.getUserId())).applyUpdateWithoutId(reply.getChanges().toByteArray(), TransferCommand.PARTIAL, null);
    }

    PushRegistration.register(App.getInstance());

    finish();
    startActivity(IntentFactory.homeIntent());
  }


  @Override
  public void openGoogleSignIn(String email) {
    // With a known email, a confirmation dialog names the address in bold first. Without one, the
    // Google flow starts at once.
    if (email != null) {
      LayoutInflater inflater = getLayoutInflater();
      final View layout = inflater.inflate(IdResources.googleSignInDialog, null);

      TextView message = (TextView) layout.findViewById(ResourceIds.googleSignInMessage);
      String formatString = getResources().getString(StringResources.googleSignInPrompt, email);

      SpannableString formattedString = new SpannableString(formatString);
      int boldStart = formatString.indexOf(email);
      StyleSpan bold = new StyleSpan(Typeface.BOLD);
      formattedString.setSpan(
          bold, boldStart, boldStart + email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      message.setText(formattedString);

      // The Google icon is set only when Play Services is present, matching the path that
      // startGoogleSignIn will take.
      if (AdvertisingIdFetcher.isPlayServicesInstalled()) {
        ImageView image = (ImageView) layout.findViewById(ResourceIds.googleSignInImage);
        image.setImageResource(DrawableIds.googleSignInIcon);
      }

      final AlertDialog dialog =
          new AlertDialog.Builder(this).setView(layout).show();

      View signInButton = layout.findViewById(ResourceIds.googleSignInButton);
      signInButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Sign-in starts before the dialog is dismissed; both run on the click.
              startGoogleSignIn();
              dialog.dismiss();
            }
          });
    } else {
      startGoogleSignIn();
    }
  }


  /**
   * Kick off login flow, with the Google Sign-In API when available, otherwise
   *   with the account chooser.
   */
  private void startGoogleSignIn() {
    // Signing out of the client first clears its remembered account, so the picker is shown again
    // rather than reusing the last choice.
    if (AdvertisingIdFetcher.isPlayServicesInstalled()) {
      GoogleSignInClient client =
          GoogleSignIn.getClient(
              this,
              new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
      client.signOut();
      Intent intent = client.getSignInIntent();
      startActivityForResult(intent, 102);
    } else {
      // Without Play Services, the system account chooser is limited to Google accounts; its
      // result returns with request code 101.
      Intent intent =
          AccountManager.newChooseAccountIntent(
              null, null, new String[] {"com.google"}, true, null, null, null, null);
      startActivityForResult(intent, 101);
    }
  }


  /**
   * Called from ResendClickListener to show the verify-email dialog again after a successful
   * resend.
   */
  void onVerifyEmailRequested(String label, String email) {
    showVerifyEmailDialog(label, email);
  }


  @Override
  public void onSuccess(Uri url, Bundle data) {
    // The method tag set by startSamlLogin or startDesktopLogin decides how the returned URL is
    // read; any other tag is ignored.
    String mode = data.getString("method");
    if ("saml".equals(mode)) {
      handleSamlCallback(url);
    } else if ("browser".equals(mode)) {
      String email = url.getQueryParameter("user_id");
      String token = url.getQueryParameter("oauth_token");
      String desktop = url.getQueryParameter("desktop_folder_id");
      String host = url.getQueryParameter("websocket_url");
      String title = url.getQueryParameter("multi_account_id");
      String startScreen = url.getQueryParameter("start_screen");
      String hostProto = url.getQueryParameter("host");

      api.LoginResponse.Folder folder = null;
      // Only all-digit values are parsed. For example, "2" becomes forNumber(2), which gives null
      // for an unknown number, so the start screen stays unset.
      if (startScreen != null && startScreen.matches("\\d+")) {
        folder = api.LoginResponse.Folder.forNumber(Integer.parseInt(startScreen));
      }

      // user_id is the only parameter checked here. The login response is built straight from the
      // query parameters and still goes through completeLogin's precondition.
      if (email != null) {
        api.LoginResponse.Builder mailMessageBuilder = api.LoginResponse.newBuilder()
        .setUserId(email)
        .setSessionId(token)
        .setDesktopFolderId(desktop)
        .setWebsocketUrl(host);

        if (null != hostProto) {
          // host is a base64-encoded Metadata proto; if it fails to parse, the login goes on
          // without a host and only a warning is logged.
          try {
            mailMessageBuilder.setHost(ChangeLog.Metadata.parseFrom(Base64.decode(hostProto, Base64.DEFAULT)));
          } catch (InvalidProtocolBufferException x) {
            Logger2.w(TAG, "Invalid Host Proto");
          }
        }

        // An empty multi_account_id is treated the same as a missing one.
        if (title != null && title.length() > 0) {
          mailMessageBuilder.setMultiAccountId(title);
        }

        if (folder != null) {
          mailMessageBuilder.setStartScreen(folder);
        }

        completeLogin(
            mailMessageBuilder.build());
      } else {
        DialogUtils.showNetworkError(this, new RuntimeException("Could not log in with browser."));
      }
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes: 100 is the token permission grant, 101 the account chooser, and 102 the
    // Google Sign-In API. Each one leads back to fetchAuthToken.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        // Uses the account name saved in the email field when the permission screen was launched.
        Account account = new Account(email, "com.google");
        fetchAuthToken(account);
      }
    } else if (requestCode == 101) {
      if (resultCode == Activity.RESULT_OK) {
        // The chooser returns the account name in the "authAccount" extra.
        String label = data.getStringExtra("authAccount");
        Account account = new Account(label, "com.google");
        fetchAuthToken(account);
      }
    } else if (requestCode == 102) {
      // Result of the Google Sign-In API.
      Task<GoogleSignInAccount> result = GoogleSignIn.getSignedInAccountFromIntent(data);
      try {
        // A failed or cancelled sign-in throws ApiException; it is logged, and the user stays on
        // the login screen.
        GoogleSignInAccount account = result.getResult(ApiException.class);
        Account coreAccount = new Account(account.getEmail(), "com.google");
        fetchAuthToken(coreAccount);
      } catch (ApiException e) {
        Logger2.w(TAG, "Failed to use Google sign in.", e);
      }
    }
  }


  @Override
  public void onBackPressed() {
    Fragment currentFragment =
      getSupportFragmentManager().findFragmentById(ResourceIds.fragmentContainer);
    // The current fragment can consume back (for example, to step back within its own flow) before
    // the activity handles it.
    if (currentFragment instanceof BackHandler) {
      BackHandler interceptor = (BackHandler) currentFragment;
      if (interceptor.handleBack()) {
        return;
      }
    }

    super.onBackPressed();
    // Registration state is cleared only when back actually closes the login screen.
    if (isFinishing()) {
      Registration.reset();
    }
  }


  /**
   * Lets a view's click handler act as the back action.
   */
  public void onClick(View view) {
    onBackPressed();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((App) getApplication()).getAppComponent().injectLogin(this);

    setContentView(IdResources.loginActivity);
    // On recreation the fragment manager restores the fragment, so only the email is restored and
    // no new fragment is added.
    if (savedInstanceState != null) {
      email = savedInstanceState.getString("LoginActivity.EXTRA_EMAIL");
    } else {
      Fragment defaultFragment = null;
      String tag = null;
      if (getIntent().getBooleanExtra("LoginActivity.EXTRA_SIGN_UP", false)) {
        defaultFragment = new SignUpFragment();
        tag = SignUpFragment.TAG;
      } else {
        defaultFragment = SignInFragment.newInstance(true, getIntent().getStringExtra("LoginActivity.EXTRA_EMAIL"));
        tag = SignInFragment.TAG;
        boolean googleSignIn = getIntent().getBooleanExtra("LoginActivity.EXTRA_GOOGLE_SIGN_IN", false);
        if (googleSignIn) {
          // Google sign-in is launched over the default sign-in fragment, so the user lands on
          // sign-in if they back out of Google.
          openGoogleSignIn(null);
        }
      }

      getSupportFragmentManager()
        .beginTransaction()
        .replace(ResourceIds.fragmentContainer, defaultFragment, tag)
        .commit();
    }

    // progressView must be set before any request runs, because handleAccountRequest calls
    // setLoading. The SAML callback below can send a request during onCreate.
    progressView = findViewById(ResourceIds.progress);

    applyWindowFlags();
    // The restriction host and sessionStore are set up before the SAML callback below sends a
    // request that may read them.
    initSessionStore();

    Intent intent = getIntent();
    // A custom tab SAML login returns to this activity with the web-dialog login URL as its data.
    if (intent != null && intent.getData() != null &&
        intent.getData().toString().startsWith("quip-web-dialog://login")) {
      handleSamlCallback(Uri.parse(intent.getData().toString()));
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    applyWindowFlags();
    String deviceId = Registration.getLastEmail();
    String passive = Registration.getLastPendingUserToken();
    // Resumes a pending-user login whenever registration holds both a last email and a pending
    // token. This runs on every resume until Registration.reset clears them.
    if (deviceId != null && passive != null) {
      api.AccountRequest.Builder request = api.AccountRequest.newBuilder()
        .setPendingUserLogin(api.AccountRequest.PendingUserLogin.newBuilder().setToken(passive));
      handleAccountRequest(deviceId, request);
    }
  }


  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putString("LoginActivity.EXTRA_EMAIL", email);
  }


  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The navigation bar colour is reapplied when focus returns, since dialogs or other windows
    // may have changed it.
    if (hasFocus) {
      applyWindowFlags();
    }
  }


  @Override
  public void setLoading(boolean loading) {
    // Hiding the keyboard while loading keeps the progress view visible.
    progressView.setVisibility(ViewUtils.toVisibility(loading));
    if (loading) {
      KeyboardUtils.hideKeyboard(progressView);
    }
  }
}
