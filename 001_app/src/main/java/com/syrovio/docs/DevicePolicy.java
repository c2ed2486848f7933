package com.syrovio.docs;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;

import com.syrovio.model.DbCompany;
import com.syrovio.model.DbUser;
import com.syrovio.proto.api;

/**
 * A declarative policy for setting and verifying user/phone settings
 */
public abstract class DevicePolicy {

  // return true if the policy is violated
  abstract boolean violatesPolicy(DevicePolicyManager devicePolicyManager, DbUser user, DbCompany company);
  /**
   * Checks the policy using only the server's login response, before any user or company is
   * loaded. Returns true when it is violated.
   */
  abstract boolean violatesPolicy(DevicePolicyManager devicePolicyManager, api.LoginResponse loginResponse);

  // Called when the policy is violated
  abstract void onPolicyViolation(DevicePolicyManager devicePolicyManager, Activity activity);

  // defaults to the class name
  public String getPolicyName() {
    // Fully qualified class name, used in log lines.
    return getClass().getName();
  }
}
