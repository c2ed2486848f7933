/*
 * Decides whether a user may log in under a company's device-encryption requirement and, on a
 * violation, shows an error dialog whose dismissal signs the user out. The requirement flag comes
 * either from the stored company proto or from a login response. When it is set, the device fails
 * if its storage encryption status is a key of the status map or if the keyguard reports no secure
 * lock. onPolicyViolation repeats both checks to pick its message, so it depends on the same map
 * and keyguard state as violatesPolicy.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.syrovio.core.text.Localization;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbUser;
import com.syrovio.proto.api;
import com.syrovio.view.Dialogs;

import java.util.HashMap;
import java.util.Map;

/**
 * Enforces a device policy where users are required to have an encrypted device in order to login. If the device is
 * not encrypted, or encryption software is not installed, then the user will not be able to login.
 */
public class DevicePolicyEncryption extends DevicePolicy {

  /**
   * Shown whenever the keyguard check fails, and also mapped to the default-key encryption status,
   * where storage is encrypted without a user passcode.
   */
  private static final String PASSCODE_REQUIRED = Localization.__(
      "A device passcode is required in order to access your corporate Quip account. Please set up your device " +
      "passcode and try again. If needed, please contact your Quip administrator for support.");

  private final Application _app;
  private final LoginManager _loginManager;
  /**
   * Keys are the failing encryption statuses and values are their messages, so any status absent
   * here, such as ENCRYPTION_STATUS_ACTIVE, passes isUnencrypted; the default-key entry is added
   * only on M and later, where that status constant exists.
   */
  @SuppressWarnings("unchecked")
  private Map<Integer, String> _statusToErrorMap = new HashMap<Integer, String>() {{
    put(DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED, Localization.__(
        "Device encryption is required in order to access your corporate Quip account. This device does not support " +
        "encryption. Please contact your Quip administrator for support."));
    put(DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE, Localization.__(
        "Active device encryption is required in order to access your corporate Quip account. Encryption is " +
        "supported by this device but not yet enabled. Please contact your Quip administrator for support."));
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      put(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY, PASSCODE_REQUIRED);
    }
  }};

  public DevicePolicyEncryption(Application app, LoginManager loginManager) {
    _app = app;
    _loginManager = loginManager;
  }

  @Override
  public boolean violatesPolicy(DevicePolicyManager devicePolicyManager, DbUser user, DbCompany company) {
    if(!company.getProto().getRequireDeviceEncryption()) {
      return false;
    }

    // Example: storage fully encrypted but no lock screen set on M or later gives isUnencrypted
    // false and isDeviceSecure false, so the policy is violated.
    return isUnencrypted(devicePolicyManager) || !isDeviceSecure();
  }

  @Override
  boolean violatesPolicy(DevicePolicyManager devicePolicyManager, api.LoginResponse response) {
    // Same check as the company-based overload, but the requirement flag is read from the login
    // response.
    if(!response.getRequireDeviceEncryption()) {
      return false;
    }

    return isUnencrypted(devicePolicyManager) || !isDeviceSecure();
  }

  @SuppressWarnings("deprecation")
  private boolean isUnencrypted(DevicePolicyManager devicePolicyManager) {
    int status = devicePolicyManager.getStorageEncryptionStatus();
    return _statusToErrorMap.containsKey(status);
  }

  @SuppressWarnings("deprecation")
  private boolean isDeviceSecure() {
    // KeyguardManager.isDeviceSecure needs API 23, so on older releases this reports secure and
    // only the encryption status decides.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return ((KeyguardManager)_app.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
    }
    return true;
  }

  @Override
  public void onPolicyViolation(DevicePolicyManager devicePolicyManager, final Activity activity) {
    int status = devicePolicyManager.getStorageEncryptionStatus();
    // The missing-passcode message takes priority; otherwise the text is looked up by the current
    // encryption status.
    String message = !isDeviceSecure()
        ? PASSCODE_REQUIRED
        : _statusToErrorMap.get(status);
    Dialogs.showGenericDialog(activity, Localization.__("Device Policy Error"), message,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Dismissing the dialog signs the user out with a policy-violation reason, then closes
            // the activity unless it is already finishing.
            _loginManager.logout(api.SignOutReason.Code.POLICY_VIOLATION);
            if (!activity.isFinishing()) {
              activity.finish();
            }
          }
        });
  }
}
