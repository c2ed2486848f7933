package com.syrovio.docs.login

import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.appcompat.app.AlertDialog
import com.syrovio.appwidget.Widgets
import com.syrovio.boot.Prefs
import app.fetch.ServerConfig
import com.syrovio.docs.AbstractSyncService
import com.syrovio.core.Intents
import com.syrovio.docs.LoginActivity
import com.syrovio.docs.Registration
import com.syrovio.model.Api
import com.syrovio.model.DbUser
import com.syrovio.model.MultiAccount
import com.syrovio.model.SyncerManager
import com.syrovio.proto.api.SignOutReason
import com.syrovio.proto.syncer.Session.ShutdownReason
import com.syrovio.push.NotificationActionReceiver
import com.syrovio.push.PushRegistrar
import com.syrovio.quip.R
import timber.log.Timber

class LoginManager(
  private val api: Api,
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
    user: DbUser,
    delegate: LoginActivity.Delegate
  ) {
    val userId = user.id
    Timber.d("Switching account to %s", userId.toStringUtf8())
    // A known account is switched in place. The foremost user is set before the syncer is
    // destroyed and recreated, and sync is stopped around the swap so it never runs against a
    // half-built syncer.
    if (multiAccount.hasAccountForUserId(userId)) {
      multiAccount.setForemostUserId(userId)
      AbstractSyncService.stop()
      SyncerManager.destroy(false, ShutdownReason.SWITCH_ACCOUNT)
      SyncerManager.init(false, api, this)
      AbstractSyncService.start()
      delegate.onAccountSwitch()
    } else {
      // The first email, if any, prefills the login form. A user with no emails gets null.
      val username = if (user.proto.emailsCount > 0) user.proto.getEmails(0).address else null
      multiAccount.updateMultiAccountId(activity)
      val loginIntent = Intents.createLoginIntent(username, false, false)
      if (user.proto.companyData.hasId()) {
        loginIntent.putExtra("company_id", user.proto.companyData.id)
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

    AbstractSyncService.stop()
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
        SyncerManager.destroy(false, shutdownReason)
      }
      else -> {
        SyncerManager.destroy(true, shutdownReason)
      }
    }
    Widgets.refreshAllAppWidgets(null)
    PushRegistrar.unregister(application)

    // Clear all cookies
    if (Build.VERSION.SDK_INT >= 22) {
      CookieManager.getInstance().removeAllCookies(null)
    } else {
      CookieSyncManager.createInstance(application).sync()
      CookieManager.getInstance().removeAllCookie()
    }

    ServerConfig.reset()

    // Dismiss any notifications
    val clearNotifications = Intent(application, NotificationActionReceiver::class.java)
      .setAction(NotificationActionReceiver.DELETE_ALL_ACTION)
    application.sendBroadcast(clearNotifications)

    // The trampoline starts last, after all account state, cookies and notifications are cleared.
    application.startActivity(Intents.createTrampolineIntent())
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
    if (!SyncerManager.get(context).isAnonymous) {
      return false
    }
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(R.string.sign_in)
    dialog.setMessage(message)
    dialog.setPositiveButton(R.string.sign_in) { _, _ ->
      context.startActivity(Intents.createLoginIntent(null, false, false))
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
