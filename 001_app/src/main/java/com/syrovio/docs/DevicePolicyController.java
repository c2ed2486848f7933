/*
 * Checks device policies in one of two ways: synchronously against a login response, or
 * asynchronously against a user and that user's company, running the first violated policy's
 * handler. The async path chains two loaders: verifyDevicePoliciesForUser stores the id and starts
 * the user loader, the user result starts the company loader, and the company result runs
 * executeDevicePolicies and reports to the listener. The loaded user and company are kept in
 * fields shared across these callbacks. The policy array is fixed in the constructor and holds one
 * policy, the app component's encryption policy.
 */
package com.syrovio.docs;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import app.ui3.IdentifiedTask;
import com.syrovio.docs.activity.DbObjectLoader;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbUser;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.syncer;

import org.jetbrains.annotations.NotNull;

/**
 * Responsible for verifying device policies against the user/company and taking action against violations
 */

public class DevicePolicyController {
  private static final String TAG = Logging.tag(DevicePolicyController.class);
  private FragmentActivity _activity;
  private ByteString _userId;
  private Loader _userLoader;
  private Loader _companyLoader;
  private DbCompany _company;
  private DbUser _user;
  private DevicePolicy[] _policies;

  public DevicePolicyController(FragmentActivity activity) {
    _activity = activity;
    // Policies are checked in array order, and checking stops at the first violation.
    _policies = new DevicePolicy[]{
        ((App) _activity.getApplication()).getAppComponent()
            .devicePolicyEncryption()
    };
  }

  /**
   * Receives true when no policy is violated, and false after a violation's handler has run.
   */
  interface DevicePolicyListener {
    void onDevicePolicyVerification(boolean success);
  }

  // Asynchronous verification of the policy
  public void verifyDevicePoliciesForUser(@Nullable ByteString userId) {
    verifyDevicePoliciesForUser(userId, getNullListener());
  }

  public void verifyDevicePoliciesForUser(@Nullable ByteString userId, DevicePolicyListener listener) {
    // A null id ends the call at once, and the listener is never called.
    if (userId == null) {
      return;
    }
    // Set before the loader guard and read when the user loader is created.
    _userId = userId;
    initUserLoader(listener);
  }

  public void verifyDevicePoliciesAgainstLoginResponse(api.LoginResponse loginResponse, DevicePolicyListener listener) {
    DevicePolicyManager devicePolicyManager =
        (DevicePolicyManager) _activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
    for (DevicePolicy policy : _policies) {
      // Runs synchronously: at the first violating policy its handler runs and false is reported,
      // and true is reported only once every policy has passed.
      Logging.d(TAG, "Verifying device policy against login response: " + policy.getPolicyName());
      if (policy.violatesPolicy(devicePolicyManager, loginResponse)) {
        Logging.e(TAG, "Violated device policy: " + policy.getPolicyName());
        policy.onPolicyViolation(devicePolicyManager, _activity);
        listener.onDevicePolicyVerification(false);
        return;
      }
    }
    listener.onDevicePolicyVerification(true);
  }

  private DevicePolicyListener getNullListener() {
    // No-op listener for callers that only want the policies' side effects.
    return new DevicePolicyListener() {
      @Override
      public void onDevicePolicyVerification(boolean success) {

      }
    };
  }

  // returns true if all policies passed validation
  private boolean executeDevicePolicies() {
    // need to load both the user and the company to execute device policies
    if (_user == null || _company == null) {
      // If either load left its field null, no policy is checked and the result counts as passing.
      return true;
    }
    DevicePolicyManager devicePolicyManager = getDevicePolicyManager();
    for (DevicePolicy policy : _policies) {
      Logging.i(TAG, "Verifying device policy: " + policy.getPolicyName());
      if (policy.violatesPolicy(devicePolicyManager, _user, _company)) {
        Logging.e(TAG, "Violated device policy: " + policy.getPolicyName());
        policy.onPolicyViolation(devicePolicyManager, _activity);
        return false;
      }
    }
    return true;
  }

  private void initUserLoader(DevicePolicyListener listener) {
    // One user loader per controller, so later calls return here without starting another load or
    // registering their listener.
    if (_userLoader != null) {
      return;
    }
    _userLoader = LoaderManager.getInstance(_activity)
        .initLoader(IdentifiedTask.nextId(), null,
            new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbUser>>() {

              @NotNull
              @Override
              public Loader<DbObjectLoader.Result<DbUser>> onCreateLoader(int id, Bundle args) {
                return new DbObjectLoader<DbUser>(_activity, _userId, SyncerManager.get(_activity));
              }

              @Override
              public void onLoadFinished(@NotNull Loader<DbObjectLoader.Result<DbUser>> loader,
                  DbObjectLoader.Result<DbUser> data) {
                _user = data.getObject();
                // The company load can only start once the user is known, since the company id
                // comes from the user's proto.
                initCompanyLoader(_user, listener);
              }

              @Override
              public void onLoaderReset(@NotNull Loader<DbObjectLoader.Result<DbUser>> loader) {

              }
            });
  }

  private void initCompanyLoader(final DbUser user, DevicePolicyListener listener) {
    // either the user has no company or we already created this loader
    if (!user.getProto().hasCompanyId() || _companyLoader != null) {
      // A user without a company id never reaches executeDevicePolicies, so on that path the
      // listener is not called.
      return;
    }

    _companyLoader = LoaderManager.getInstance(_activity)
        .initLoader(IdentifiedTask.nextId(), null,
            new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbCompany>>() {

              @NotNull
              @Override
              public Loader<DbObjectLoader.Result<DbCompany>> onCreateLoader(int id, Bundle args) {
                return new DbObjectLoader<DbCompany>(_activity, user.getProto().getCompanyIdBytes(),
                    SyncerManager.get(_activity));
              }

              @Override
              public void onLoadFinished(@NotNull Loader<DbObjectLoader.Result<DbCompany>> loader,
                  DbObjectLoader.Result<DbCompany> data) {
                _company = data.getObject();
                // Runs only after the company arrives; if the loader delivers again, the policies
                // are checked again and the listener is called again.
                listener.onDevicePolicyVerification(executeDevicePolicies());
              }

              @Override
              public void onLoaderReset(@NotNull Loader<DbObjectLoader.Result<DbCompany>> loader) {

              }
            });
  }

  private DevicePolicyManager getDevicePolicyManager() {
    return (DevicePolicyManager) _activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
  }
}
