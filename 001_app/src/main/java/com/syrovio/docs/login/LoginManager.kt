package com.syrovio.docs.login

import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.appcompat.app.AlertDialog
import app.fetch.ServerConfig
import com.syrovio.proto.syncer.Session.ShutdownReason
import app.proto.ChangeLog
import com.syrovio.appwidget.Widgets
import com.syrovio.boot.Prefs
import com.syrovio.docs.BackgroundSyncService
import com.syrovio.docs.IntentFactory
import com.syrovio.docs.LoginActivity
import com.syrovio.docs.Registration
import com.syrovio.model.ApiRequester
import com.syrovio.model.ModelStore
import com.syrovio.model.MultiAccount
import com.syrovio.model.UserModel
import com.syrovio.proto.api.SignOutReason
import com.syrovio.push.NotificationActionReceiver
import app.push.PushRegistration
import com.syrovio.quip.R
import timber.log.Timber

class LoginManager(
  private val api: ApiRequester,
  private val multiAccount: MultiAccount,
  private val application: Application
) {

  /**
   * Switches to a different account. If the user has not logged into this account before, a login
   * intent will be sent.
   *
   * @param activity An activity performing the switch. If a login intent is necessary, this
   * activity will be used to send that intent.
   * @param user The user to switch to
   */
  fun switchAccount(
    activity: Activity,
    user: UserModel,
    delegate: LoginActivity.Callback
  ) {
    val userId = user.itemId
    Timber.d("Switching account to %s", userId.toStringUtf8())
    // A known account is switched in place. The foremost user is set before the syncer is
    // destroyed and recreated, and sync is stopped around the swap so it never runs against a
    // half-built syncer.
    if (multiAccount.hasAccountForUserId(userId)) {
      multiAccount.setForemostUserId(userId)
      BackgroundSyncService.stopBackgroundSync()
      ModelStore.shutdown(false, ShutdownReason.SWITCH_ACCOUNT)
      ModelStore.initSyncersDefault(false, api, this)
      com.syrovio.model.SyncerManager.destroy(false, ShutdownReason.SWITCH_ACCOUNT)
      com.syrovio.model.SyncerManager.init(false, api, this)
      BackgroundSyncService.startBackgroundSync()
      delegate.onComplete()
    } else {
      // The first email, if any, prefills the login form. A user with no emails gets null.
      val proto = user.proto2 as ChangeLog.User
      val username = if (proto.hasEmail()) proto.email else null
      multiAccount.updateMultiAccountId(activity)
      val loginIntent = IntentFactory.loginIntent(username, false, false)
      if (proto.companyData.hasId()) {
        loginIntent.putExtra("company_id", proto.companyData.id)
      }
      activity.startActivity(loginIntent)
    }
  }

  fun logout(signOutReason: SignOutReason.Code) {
    val accountManager = AccountManager.get(application)

    val authToken = multiAccount.accessToken
    if (authToken != null) {
      // This invalidates the cached token for Google-type accounts so AccountManager will not hand
      // it out again.
      accountManager.invalidateAuthToken("com.google", authToken)
    }

    BackgroundSyncService.stopBackgroundSync()
    multiAccount.logout(application)
    Prefs.setAnonymousUserId(null)
    Prefs.setAnonymousAccessToken(null)
    Prefs.setLocalAccountName(null)
    Prefs.setLocalAccountType(null)
    Prefs.setPromptToAddContacts(false)

    Registration.reset()

    // Only POLICY_VIOLATION gets its own shutdown reason. Every other sign-out code maps to
    // LOG_OUT.
    val shutdownReason = if (signOutReason === SignOutReason.Code.POLICY_VIOLATION) {
      ShutdownReason.POLICY_VIOLATION
    } else {
      ShutdownReason.LOG_OUT
    }
    when (signOutReason) {
      // EXPIRED_TOKEN is the only code that passes false as the first argument to destroy.
      SignOutReason.Code.EXPIRED_TOKEN -> {
        ModelStore.shutdown(false, shutdownReason)
      }
      else -> {
        ModelStore.shutdown(true, shutdownReason)
      }
    }
    com.syrovio.model.SyncerManager.destroy(signOutReason !== SignOutReason.Code.EXPIRED_TOKEN, shutdownReason)
    Widgets.refreshAllAppWidgets(null)
    PushRegistration.unregister(application)

    // Clear all cookies
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      CookieManager.getInstance().removeAllCookies(null)
    } else {
      CookieSyncManager.createInstance(application).sync()
      CookieManager.getInstance().removeAllCookie()
    }

    ServerConfig.reset()

    // Dismiss any notifications
    val clearNotifications = Intent(application, NotificationActionReceiver::class.java)
      .setAction(NotificationActionReceiver.ACTION_DELETE_ALL_NOTIFICATIONS)
    application.sendBroadcast(clearNotifications)

    // The trampoline starts last, after all account state, cookies and notifications are cleared.
    application.startActivity(IntentFactory.homeIntent())
  }

  /**
   * Checks if the current user is an anonymous user and prompts them to login if so.
   *
   * @param context Login prompt dialog context
   * @param message Message describing the feature that requires a user not be anonymous
   * @return TRUE if there is an anonymous user trying to perform the restricted `action`
   */
  fun maybePromptToLogin(
    context: Activity,
    message: String?
  ): Boolean {
    // Signed-in users get no dialog, and false tells the caller to go ahead with the action.
    if (!ModelStore.getSyncerForContext(context).isEmbeddedMode) {
      return false
    }
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(R.string.sign_in)
    dialog.setMessage(message)
    dialog.setPositiveButton(R.string.sign_in) { _, _ ->
      context.startActivity(IntentFactory.loginIntent(null, false, false))
      context.overridePendingTransition(
        R.anim.slide_in_to_north,
        R.anim.fixed_on_bottom
      )
    }
    dialog.setNegativeButton(R.string.cancel, null)
    dialog.create().show()
    return true
  }
}
